/*
 * Declares how AdmobParams are fetched: execute returns nothing, so callers receive the result
 * only through Callbacks.onComplete.
 */
package com.dorlerel.gays.interactors.interfaces

import com.dorlerel.gays.models.AdmobParams
import com.reticode.framework.interactors.Interactor
import com.reticode.framework.interactors.interfaces.BaseCallbacks

interface GetAdmobParamsInteractor : Interactor {

    fun execute(callbacks: Callbacks)

    interface Callbacks : BaseCallbacks {

        fun onComplete(admobParams: AdmobParams)

    }
}
