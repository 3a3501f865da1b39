/*
 * Declares how an app is liked by its integer id, with success or failure reported through
 * separate callback methods.
 */
package com.dorlerel.gays.interactors.interfaces

import com.reticode.framework.interactors.Interactor
import com.reticode.framework.interactors.interfaces.BaseCallbacks

interface LikeAppInteractor : Interactor {

    fun execute(appId: Int, callbacks: Callbacks)

    interface Callbacks : BaseCallbacks {

        fun onSuccess()

        // Failure carries no error detail, only that the like did not succeed.
        fun onFailure()

    }
}
