/*
 * Loads the articles for the guide screen. getGuide shows a loading indicator, then runs the guide
 * interactor. Its callback hides the indicator and shows either the articles or a generic error.
 */
package com.dorlerel.gays.ui.presenters

import com.dorlerel.gays.R
import com.dorlerel.gays.interactors.interfaces.GetGuideInteractor
import com.dorlerel.gays.models.GuideArticle
import com.dorlerel.gays.ui.views.GuideView
import com.reticode.framework.ui.presenters.BasePresenter

class GuidePresenter(internal var getGuideInteractor: GetGuideInteractor) : BasePresenter<GuideView>() {

    /**
     * Holds the last list passed to onComplete, even if no view was attached then. It stays null
     * until the first successful load, and an error leaves it unchanged.
     */
    private var guide: List<GuideArticle>? = null

    override fun onViewAttached() {
        if (view != null) {
            view!!.initUi()
        }
    }

    fun getGuide() {
        if (view != null) {
            view!!.showLoading()
        }
        val callbacks = object : GetGuideInteractor.Callbacks {
            override fun onComplete(guide: List<GuideArticle>) {
                this@GuidePresenter.guide = guide
                if (view != null) {
                    view!!.hideLoading()
                    view!!.showGuide(guide)
                }
            }

            override fun onError() {
                if (view != null) {
                    view!!.hideLoading()
                    view!!.showError(R.string.error)
                }
            }
        }
        getGuideInteractor.execute(callbacks)
    }
}
