/*
 * View contract the splash screen implements to learn that the ad parameters have been loaded.
 */
package com.dorlerel.gays.ui.views

import com.reticode.framework.ui.views.BaseView

interface SplashView : BaseView {
   fun admobParamsLoaded()
}
