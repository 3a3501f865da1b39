/*
 * Loads the app list for the main screen. getApps shows a loading indicator and runs the apps
 * interactor. When the interactor answers, the indicator is hidden and either the apps or a
 * generic error is shown.
 */
package com.dorlerel.gays.ui.presenters

import com.dorlerel.gays.R
import com.dorlerel.gays.interactors.interfaces.GetAppsInteractor
import com.dorlerel.gays.models.App
import com.dorlerel.gays.ui.views.MainView
import com.reticode.framework.ui.presenters.BasePresenter

class MainPresenter(internal var getAppsInteractor: GetAppsInteractor) : BasePresenter<MainView>() {

    /**
     * Holds the last list delivered by onComplete, stored before the view check. It is null before
     * any successful load and is not cleared on error.
     */
    private var apps: List<App>? = null

    override fun onViewAttached() {
        if (view != null) {
            view!!.initUi()
        }
    }

    fun getApps() {
        if (view != null) {
            view!!.showLoading()
        }
        val callbacks = object : GetAppsInteractor.Callbacks {
            override fun onComplete(apps: List<App>) {
                this@MainPresenter.apps = apps
                if (view != null) {
                    view!!.hideLoading()
                    view!!.showApps(apps)
                }
            }

            override fun onError() {
                if (view != null) {
                    view!!.hideLoading()
                    view!!.showError(R.string.error)
                }
            }
        }
        getAppsInteractor.execute(callbacks)
    }

}
