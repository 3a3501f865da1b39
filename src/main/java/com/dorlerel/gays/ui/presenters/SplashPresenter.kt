/*
 * Fetches ad parameters for the splash screen and signals the view when the fetch ends. On
 * success, the parameters are saved through AdmobHelper before admobParamsLoaded is called. On
 * error, admobParamsLoaded is still called, so a failed fetch does not stop the view from
 * continuing.
 */
package com.dorlerel.gays.ui.presenters

import com.dorlerel.gays.interactors.interfaces.GetAdmobParamsInteractor
import com.dorlerel.gays.models.AdmobParams
import com.dorlerel.gays.ui.views.SplashView
import com.dorlerel.gays.utils.AdmobHelper
import com.reticode.framework.ui.presenters.BasePresenter

class SplashPresenter(private val getAdmobParamsInteractor: GetAdmobParamsInteractor) : BasePresenter<SplashView>() {

    override fun onViewAttached() {
        if (view != null) {
            view!!.initUi()
        }
    }

    fun getAdmobParams() {
        val callbacks = object : GetAdmobParamsInteractor.Callbacks {
            override fun onComplete(admobParams: AdmobParams) {
                if (view != null) {
                    // Saving needs the view's context, so parameters that arrive with no view
                    // attached are not stored.
                    AdmobHelper.saveAdmobParams(view!!.viewContext, admobParams)
                    view!!.admobParamsLoaded()
                }
            }

            override fun onError() {
                if (view != null) {
                    view!!.admobParamsLoaded()
                }
            }
        }
        getAdmobParamsInteractor.execute(callbacks)
    }


}
