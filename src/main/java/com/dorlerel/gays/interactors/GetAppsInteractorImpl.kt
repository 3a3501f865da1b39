/*
 * Loads the app list on a worker thread in the device language. execute saves the callbacks and
 * queues this Runnable on the thread executor. run performs a blocking request and hands the
 * result to the post-execution thread. That thread gets onComplete with the list or onError.
 * Callbacks must be set by execute before run dereferences them.
 */
package com.dorlerel.gays.interactors

import com.dorlerel.gays.interactors.interfaces.GetAppsInteractor
import com.dorlerel.gays.net.ApiClientEndpointsService
import com.reticode.framework.executors.PostExecutionThread
import com.reticode.framework.executors.ThreadExecutor

import java.util.Locale

class GetAppsInteractorImpl(
        private val threadExecutor: ThreadExecutor,
        private val postExecutionThread: PostExecutionThread) : Runnable, GetAppsInteractor {

    var callbacks: GetAppsInteractor.Callbacks? = null


    val client: ApiClientEndpointsService by lazy {
        ApiClientEndpointsService.create()
    }


    override fun execute(callbacks: GetAppsInteractor.Callbacks) {
        this.callbacks = callbacks

        threadExecutor.execute(this)
    }

    override fun run() {
        try {
            // Only the language code is sent, so a default locale of es_ES requests the list with
            // "es".
            val lang = Locale.getDefault().language
            val jsonResponse = client.getApps(lang).execute()
            if (jsonResponse.isSuccessful) {
                val apps = jsonResponse.body()
                postExecutionThread.post { callbacks!!.onComplete(apps!!) }
            }
            else
                throw Exception()
        } catch (e: Exception) {
            // A non-2xx status is thrown above, so it and any request exception both end here.
            postExecutionThread.post { callbacks!!.onError() }
        }

    }
}
