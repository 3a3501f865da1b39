/*
 * View contract for the guide screen: it switches a loading state on and off and displays the
 * loaded articles.
 */
package com.dorlerel.gays.ui.views

import com.dorlerel.gays.models.GuideArticle
import com.reticode.framework.ui.views.BaseView

interface GuideView : BaseView {

    fun showLoading()

    fun hideLoading()

    fun showGuide(guide: List<GuideArticle>)

}
