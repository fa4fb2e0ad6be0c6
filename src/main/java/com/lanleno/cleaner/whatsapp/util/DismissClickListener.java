/*
 * An empty click handler; AlertDialog closes the dialog itself after a button press.
 */
package com.lanleno.cleaner.whatsapp.util;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick (DialogInterface dialog, int which){
    }
}
