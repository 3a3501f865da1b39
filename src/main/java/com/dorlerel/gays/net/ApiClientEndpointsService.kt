/*
 * Declares the Retrofit endpoints that fetch the app list, guide articles and ad settings as JSON,
 * and that record a vote for an app. create() builds an OkHttp client and a Retrofit instance with
 * a Gson converter, so each call returns a Call whose body is parsed into the model types. The
 * base URL comes from the api.url system property, with a built-in default when it is unset.
 */
package com.dorlerel.gays.net

import com.dorlerel.gays.Constants
import com.dorlerel.gays.models.AdmobParams
import com.dorlerel.gays.models.App
import com.dorlerel.gays.models.GuideArticle
import com.dorlerel.gays.models.Result
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiClientEndpointsService {

    /**
     * Retrofit appends the language as a lang query parameter, so the same path serves every
     * language.
     */
    @GET(Constants.APPS_JSON_PATH)
    fun getApps(@Query("lang") language: String): Call<List<App>>

    /**
     * Voting is a GET carrying the app id as appId, and its JSON reply is parsed into Result.
     */
    @GET(Constants.VOTE_APP_URL)
    fun voteApp(@Query("appId") appId: Int): Call<Result>

    @GET(Constants.GUIDE_JSON_PATH)
    fun getGuide(@Query("lang") language: String): Call<List<GuideArticle>>

    @GET(Constants.ADMOB_JSON_PATH)
    fun getAdmobParams(): Call<AdmobParams>

    companion object {
        // The getter reads the property again on every access, so a change takes effect on the
        // next create().
        val API_URL: String get() = System.getProperty("api.url", "https://api.example")


        // Each call builds a new client and Retrofit instance.
        fun create(): ApiClientEndpointsService {

            val client = OkHttpClient().newBuilder()

            val retrofit = Retrofit.Builder()
                    .baseUrl(API_URL)
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

            return retrofit.create(ApiClientEndpointsService::class.java)
        }
    }
}
