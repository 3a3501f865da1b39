/*
 * Sends a vote for one app on a worker thread. execute stores the app id and callbacks, then
 * queues this Runnable. run calls the vote endpoint and reports one of three outcomes through the
 * post-execution thread. onSuccess means a 2xx reply whose body has result true. onFailure means
 * any other 2xx reply. onError means a non-2xx status or an exception.
 */
package com.dorlerel.gays.interactors

import com.dorlerel.gays.interactors.interfaces.LikeAppInteractor
import com.dorlerel.gays.net.ApiClientEndpointsService
import com.reticode.framework.executors.PostExecutionThread
import com.reticode.framework.executors.ThreadExecutor

class LikeAppInteractorImpl(
        private val threadExecutor: ThreadExecutor,
        private val postExecutionThread: PostExecutionThread) : Runnable, LikeAppInteractor {

    var callbacks: LikeAppInteractor.Callbacks? = null
    /**
     * Stays 0 until execute sets it; a second execute before run reads it replaces both fields.
     */
    var appId: Int = 0

    val client: ApiClientEndpointsService by lazy {
        ApiClientEndpointsService.create()
    }


    override fun execute(appId: Int, callbacks: LikeAppInteractor.Callbacks) {
        this.callbacks = callbacks
        this.appId = appId

        threadExecutor.execute(this)
    }

    override fun run() {
        try {
            val jsonResponse = client.voteApp(appId).execute()
            if (jsonResponse.isSuccessful) {
                val response = jsonResponse.body()
                // A 2xx reply with a null body or result false, such as a rejected vote, goes to
                // onFailure rather than onError.
                if (response != null && response.result)
                    postExecutionThread.post { callbacks!!.onSuccess() }
                else
                    postExecutionThread.post { callbacks!!.onFailure() }
            }
            else
                throw Exception()
        } catch (e: Exception) {
            postExecutionThread.post { callbacks!!.onError() }
        }

    }
}
