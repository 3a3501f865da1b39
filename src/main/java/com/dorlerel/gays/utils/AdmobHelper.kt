/*
 * Stores ad settings in the private "admob_preference" shared preferences and reads them back with
 * defaults. saveAdmobParams writes every field of an AdmobParams in one edit, and each getter
 * fetches the same preferences to read one key. The SHOW_ADS flag gates the interstitial check and
 * all three id getters. Until a save stores showAds as true, these return false or an empty
 * string, whatever else is stored. The constants are the key names shared by the writer and the
 * readers.
 */
package com.dorlerel.gays.utils

import android.content.Context

import com.dorlerel.gays.models.AdmobParams

class AdmobHelper {

    companion object {

        /**
         * Each key overwrites the value from any earlier save. apply updates the in-memory
         * preferences at once and writes to disk in the background, so reads made right afterwards
         * see the new values.
         */
        fun saveAdmobParams(context: Context, admobParams: AdmobParams) {

            val sharedPreferences = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE)

            val editor = sharedPreferences.edit()
            editor.putInt(ADS_NETWORK, admobParams.adsNetwork)
            editor.putBoolean(SHOW_ADS, admobParams.showAds)

            editor.putBoolean(SHOW_INTERSTITIAL_SPLASH, admobParams.showSplashInterstitial)
            editor.putBoolean(SHOW_INTERSTITIAL_APP_DETAIL, admobParams.showAppDetailInterstitial)
            editor.putInt(APP_DETAIL_INTERSTITIAL_CONST, admobParams.appDetailInterstitialConst)
            editor.putBoolean(SHOW_INTERSTITIAL_GUIDE_DETAIL, admobParams.showGuideDetailInterstitial)
            editor.putInt(GUIDE_DETAIL_INTERSTITIAL_CONST, admobParams.guideDetailInterstitialConst)
            editor.putBoolean(SHOW_INTERSTITIAL_LOVE_GAME, admobParams.showLoveGameInterstitial)

            editor.putString(APP_ID, admobParams.appId)
            editor.putString(SPLASH_INTERSTITIAL_ID, admobParams.splashInterstitialId)
            editor.putString(MAIN_INTERSTITIAL_ID, admobParams.mainInterstitialId)
            editor.putString(GUIDE_INTERSTITIAL_ID, admobParams.guideInterstitialId)
            editor.putString(APP_LIST_BANNER_ID, admobParams.appListBannerId)
            editor.putString(APP_DETAIL_BANNER_ID, admobParams.appDetailBannerId)
            editor.putString(GUIDE_LIST_BANNER_ID, admobParams.guideListBannerId)
            editor.putString(GUIDE_DETAIL_BANNER_ID, admobParams.guideDetailBannerId)
            editor.putString(LOVE_GAME_BANNER_ID, admobParams.loveGameBannerId)
            editor.apply()
        }

        /**
         * Falls back to ADMOB_NETWORK when nothing has been saved.
         */
        fun getAdsNetwork(context: Context): Int {
            val sharedPreferences = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE)
            return sharedPreferences.getInt(ADS_NETWORK, ADMOB_NETWORK)
        }

        fun showAds(context: Context): Boolean {
            val sharedPreferences = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE)
            return sharedPreferences.getBoolean(SHOW_ADS, false)
        }

        /**
         * interstitialKey should be one of the SHOW_INTERSTITIAL_* keys. If ads are on but that
         * key was never saved, the answer is true. A key that holds a non-boolean value makes
         * getBoolean throw ClassCastException.
         */
        fun showInterstitial(context: Context, interstitialKey: String): Boolean {
            if (AdmobHelper.showAds(context)) {
                val sharedPreferences = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE)
                return sharedPreferences.getBoolean(interstitialKey, true)
            }
            return false
        }

        fun getAppDetailInterstitialConst(context: Context): Int {
            val sharedPreferences = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE)
            // Returns 2 when no value has been saved.
            return sharedPreferences.getInt(APP_DETAIL_INTERSTITIAL_CONST, 2)
        }

        fun getGuideDetailInterstitialConst(context: Context): Int {
            val sharedPreferences = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE)
            // Uses the same default of 2 as the app detail counterpart.
            return sharedPreferences.getInt(GUIDE_DETAIL_INTERSTITIAL_CONST, 2)
        }

        fun getAppId(context: Context): String {
            if (showAds(context)) {
                val sharedPreferences = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE)
                return sharedPreferences.getString(APP_ID, "")!!
            }
            return ""
        }


        /**
         * interstitialKey here names an id key such as SPLASH_INTERSTITIAL_ID, not a
         * SHOW_INTERSTITIAL_* flag. Reading a boolean key with getString throws
         * ClassCastException.
         */
        fun getInterstitialId(context: Context, interstitialKey: String): String {
            if (showAds(context)) {
                val sharedPreferences = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE)
                return sharedPreferences.getString(interstitialKey, "")!!
            }
            return ""
        }

        /**
         * bannerKey is one of the *_BANNER_ID keys. A key that was never saved yields an empty
         * string even when ads are on.
         */
        fun getBannerId(context: Context, bannerKey: String): String {
            if (showAds(context)) {
                val sharedPreferences = context.getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE)
                return sharedPreferences.getString(bannerKey, "")!!
            }

            return ""
        }

        /**
         * These are values stored under ADS_NETWORK, and only ADMOB_NETWORK is used here, as the
         * default.
         */
        const val ADMOB_NETWORK = 1
        const val FACEBOOK_NETWORK = 2

        const val PREFERENCE_FILE = "admob_preference"

        /**
         * saveAdmobParams writes each of these keys and the getters read them back, so renaming
         * one leaves values already saved on the device unreachable.
         */
        const val ADS_NETWORK = "adsNetwork"
        const val SHOW_ADS = "showAds"
        const val SHOW_INTERSTITIAL_SPLASH = "showSplashInterstitial"
        const val SHOW_INTERSTITIAL_APP_DETAIL = "showAppDetailInterstitial"
        const val APP_DETAIL_INTERSTITIAL_CONST = "appDetailInterstitialConst"
        const val SHOW_INTERSTITIAL_GUIDE_DETAIL = "showGuideDetailInterstitial"
        const val GUIDE_DETAIL_INTERSTITIAL_CONST = "guideDetailInterstitialConst"
        const val SHOW_INTERSTITIAL_LOVE_GAME = "showLoveGameInterstitial"


        const val APP_ID = "appId"
        const val SPLASH_INTERSTITIAL_ID = "splashInterstitialId"
        const val MAIN_INTERSTITIAL_ID = "mainInterstitialId"
        const val GUIDE_INTERSTITIAL_ID = "guideInterstitialId"
        const val APP_LIST_BANNER_ID = "appListBannerId"
        const val APP_DETAIL_BANNER_ID = "appDetailBannerId"
        const val GUIDE_LIST_BANNER_ID = "guideListBannerId"
        const val GUIDE_DETAIL_BANNER_ID = "guideDetailBannerId"
        const val LOVE_GAME_BANNER_ID = "loveGameBannerId"

    }
}
