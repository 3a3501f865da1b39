/*
 * Declares how guide articles are loaded; the list is not returned by execute but handed back
 * through the Callbacks it receives.
 */
package com.dorlerel.gays.interactors.interfaces

import com.dorlerel.gays.models.GuideArticle
import com.reticode.framework.interactors.Interactor
import com.reticode.framework.interactors.interfaces.BaseCallbacks

interface GetGuideInteractor : Interactor {

    fun execute(callbacks: Callbacks)

    interface Callbacks : BaseCallbacks {

        fun onComplete(guide: List<GuideArticle>)

    }
}
