/*
 * Declares how a list of App models is loaded; execute returns nothing, so the list arrives
 * through Callbacks.onComplete.
 */
package com.dorlerel.gays.interactors.interfaces

import com.dorlerel.gays.models.App
import com.reticode.framework.interactors.Interactor
import com.reticode.framework.interactors.interfaces.BaseCallbacks

interface GetAppsInteractor : Interactor {

    fun execute(callbacks: Callbacks)

    interface Callbacks : BaseCallbacks {

        fun onComplete(apps: List<App>)

    }
}
