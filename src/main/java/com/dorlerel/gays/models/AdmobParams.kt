/*
 * Holds ad settings as an immutable data class: switches for showing ads in general and at each
 * placement, plus string ids for each interstitial and banner placement.
 */
package com.dorlerel.gays.models

data class AdmobParams(
    val adsNetwork: Int,
    val showAds: Boolean,
    val showSplashInterstitial: Boolean,
    val showAppDetailInterstitial: Boolean,
    val appDetailInterstitialConst: Int,
    val showGuideDetailInterstitial: Boolean,
    val guideDetailInterstitialConst: Int,
    val showLoveGameInterstitial: Boolean,
    val appId: String,
    val splashInterstitialId: String,
    val mainInterstitialId: String,
    val guideInterstitialId: String,
    val appListBannerId: String,
    val appDetailBannerId: String,
    val guideListBannerId: String,
    val guideDetailBannerId: String,
    val loveGameBannerId: String
)
