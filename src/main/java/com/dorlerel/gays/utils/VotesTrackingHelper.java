/*
 * Remembers which app ids were voted on by storing a true boolean for each in one private
 * preferences file; saving and checking open that file by name, so they share state.
 */
package com.dorlerel.gays.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class VotesTrackingHelper {
    private final static String PREFERENCE_FILE = "app_votes_preference";

    public static boolean isAppAlreadyVoted(int appId, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                PREFERENCE_FILE, Context.MODE_PRIVATE);
        // The key is the app id in decimal; an id never saved reads as not voted.
        return sharedPref.getBoolean(String.valueOf(appId), false);
    }

    public static void saveVotedApp(Context context, int appId){
        SharedPreferences sharedPref = context.getSharedPreferences(
                PREFERENCE_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(String.valueOf(appId), true);
        // apply writes to disk in the background, but a check made right after already sees the
        // new value.
        editor.apply();
    }

}
