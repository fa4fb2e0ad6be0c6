/*
 * One helper uses a counter in default shared preferences to decide whether an interstitial ad
 * should show now. The other shows a message dialog with an OK button and keeps it in a static
 * field.
 */
package com.lanleno.cleaner.whatsapp.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.lanleno.cleaner.whatsapp.R;

public class DialogHelper
{


   public static AlertDialog dialog;

    public static Boolean shouldShowInterstitial(Context context){

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        int interval = preferences.getInt("PREF_KEY_INTERVAL_INTERSTITIAL_ADS",2);
        Log.e("PREF interstitial ADS",""+interval);
        // The counter defaults to 2, so the first call returns true and stores 0. The next two
        // calls store 1 and then 2 and return false, and the call after that returns true again.
        if(interval>=2)
        {


            preferences.edit().putInt("PREF_KEY_INTERVAL_INTERSTITIAL_ADS",0).apply();

            return true;
        }

        preferences.edit().putInt("PREF_KEY_INTERVAL_INTERSTITIAL_ADS",interval+1).apply();

      return false;

    }



    public static void showDialog( Activity activity,String text)
    {
        dialog =
         new AlertDialog.Builder(activity).create();

        dialog.setMessage(text);

        dialog.setButton(activity.getString(R.string.title_button_ok), new DismissClickListener());
        dialog.show();
    }
}
