/*
 * Loads the guide content on a worker thread in the device language. execute saves the callbacks
 * and queues this Runnable on the thread executor. run makes a blocking request and posts either
 * onComplete with the guide or onError through the post-execution thread. The callbacks field
 * stays null until execute runs, so run depends on that order.
 */
package com.dorlerel.gays.interactors

import com.dorlerel.gays.interactors.interfaces.GetGuideInteractor
import com.dorlerel.gays.net.ApiClientEndpointsService
import com.reticode.framework.executors.PostExecutionThread
import com.reticode.framework.executors.ThreadExecutor

import java.util.Locale

class GetGuideInteractorImpl(
        private val threadExecutor: ThreadExecutor,
        private val postExecutionThread: PostExecutionThread) : Runnable, GetGuideInteractor {

    var callbacks: GetGuideInteractor.Callbacks? = null


    val client: ApiClientEndpointsService by lazy {
        ApiClientEndpointsService.create()
    }


    override fun execute(callbacks: GetGuideInteractor.Callbacks) {
        this.callbacks = callbacks

        threadExecutor.execute(this)
    }

    override fun run() {
        try {
            // getLanguage drops the country, so a default locale of fr_CA sends "fr" as the guide
            // language.
            val lang = Locale.getDefault().language
            val jsonResponse = client.getGuide(lang).execute()
            if (jsonResponse.isSuccessful) {
                val guide = jsonResponse.body()
                postExecutionThread.post { callbacks!!.onComplete(guide!!) }
            }
            else
                throw Exception()
        } catch (e: Exception) {
            postExecutionThread.post { callbacks!!.onError() }
        }

    }
}
