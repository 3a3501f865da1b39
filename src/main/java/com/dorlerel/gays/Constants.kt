/*
 * Shared compile-time values: relative endpoint paths for the ads config, the app list, voting and
 * the guide, plus a cookies page address, an auto-promo dialog count and an ads flag.
 */
package com.dorlerel.gays

class Constants {
    companion object {
        const val ADMOB_JSON_PATH = "/apps/gays/android_ads.json"
        const val APPS_JSON_PATH = "/apps/gays/apps/getAppsList.php"
        const val VOTE_APP_URL = "/apps/gays/apps/voteApp.php"

        const val GUIDE_JSON_PATH = "/apps/gays/guide/getGuide.php"

        const val COOKIES_URL = "https://cookies-host.example/cookies.html"

        const val AUTOPROMO_DIALOG_COUNT = 2;

        const val SHOW_ADS = false
    }
}
