/*
 * Loads ad parameters off the calling thread. execute stores the callbacks and hands this Runnable
 * to the thread executor. Its worker then calls run, which waits 500 ms and makes a blocking
 * request. It posts onComplete with the body or onError back through the post-execution thread.
 * execute must come first, because callbacks starts null.
 */
package com.dorlerel.gays.interactors

import com.dorlerel.gays.interactors.interfaces.GetAdmobParamsInteractor
import com.dorlerel.gays.net.ApiClientEndpointsService
import com.reticode.framework.executors.PostExecutionThread
import com.reticode.framework.executors.ThreadExecutor

class GetAdmobParamsInteractorImpl(
        private val threadExecutor: ThreadExecutor,
        private val postExecutionThread: PostExecutionThread) : Runnable, GetAdmobParamsInteractor {

    var callbacks: GetAdmobParamsInteractor.Callbacks? = null


    /**
     * Built on first access, which happens inside run, so the HTTP client is created on the worker
     * thread.
     */
    val client: ApiClientEndpointsService by lazy {
        ApiClientEndpointsService.create()
    }


    override fun execute(callbacks: GetAdmobParamsInteractor.Callbacks) {
        this.callbacks = callbacks

        threadExecutor.execute(this)
    }

    override fun run() {
        try {
            Thread.sleep(500)
            val jsonResponse = client.getAdmobParams().execute()
            if (jsonResponse.isSuccessful) {
                val params = jsonResponse.body()
                postExecutionThread.post { callbacks!!.onComplete(params!!) }
            }
            else
                throw Exception()
        } catch (e: Exception) {
            // A non-2xx status is thrown above, so it shares this single onError path with any
            // exception raised by the request.
            postExecutionThread.post { callbacks!!.onError() }
        }

    }
}
