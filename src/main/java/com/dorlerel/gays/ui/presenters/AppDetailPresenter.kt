/*
 * Drives an app's detail screen. When a view is attached, the presenter asks it to build its UI.
 * likeApp passes an app id to the like interactor and reports the outcome back to the view.
 * Success marks the app as liked, and failure and error both show the same generic error text.
 */
package com.dorlerel.gays.ui.presenters

import com.dorlerel.gays.R
import com.dorlerel.gays.interactors.interfaces.LikeAppInteractor
import com.dorlerel.gays.ui.views.AppDetailView
import com.reticode.framework.ui.presenters.BasePresenter

class AppDetailPresenter(internal var likeAppInteractor: LikeAppInteractor) : BasePresenter<AppDetailView>() {

    override fun onViewAttached() {
        if (view != null) {
            view!!.initUi()
        }
    }

    /**
     * Each callback checks view again when it runs, so a result that arrives with no view attached
     * is dropped.
     */
    fun likeApp(appId: Int) {
        val callbacks = object : LikeAppInteractor.Callbacks {
            override fun onSuccess() {
                if (view != null) {
                    view!!.appLiked()
                }
            }

            override fun onFailure() {
                if (view != null) {
                    view!!.showError(R.string.error)
                }
            }

            override fun onError() {
                if (view != null) {
                    view!!.showError(R.string.error)
                }
            }
        }
        likeAppInteractor.execute(appId, callbacks)
    }
}
