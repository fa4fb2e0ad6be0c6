/*
 * Reads and writes a boolean under ratingKey in the private preferences file named by
 * prefsFileName, which the constructor opens.
 */
package com.lanleno.cleaner.whatsapp.util;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPreferences
{
    public static String prefsFileName="UserDetail";
    public static String ratingKey="ratingchanged";
    public static String firstUseKey="first_use";

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    Context context;
    public boolean rated=false;
    public UserPreferences(Context c)
    {
        context=c;
        prefs=context.getSharedPreferences(prefsFileName,Context.MODE_PRIVATE);
    }


    public void setRated(boolean value){
        // editor stays null until openEditor runs, so that call must come first. commit writes
        // synchronously before the rated field is updated.
        openEditor();
        editor.putBoolean(ratingKey,value).commit();
        rated=value;
    }

    public boolean isRated()
    {

        // Reads storage, not the rated field.
        return  prefs.getBoolean(ratingKey,false);

    }


    public void openEditor()
    {
        editor=prefs.edit();
    }








}
