/*
 * Builds one OkHttp client and two Retrofit instances sharing it, each on its own base URL from
 * BuildConfig.URL_ARRAY, and creates typed service proxies from either. Every request passes a
 * header interceptor adding a JSON content type and Bearer token, then a logging interceptor.
 * userManager is lateinit and read only inside that interceptor, so it must be set before the
 * first request, not at construction.
 */
package com.alriza.vpn.data.remote.controller

import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.alriza.vpn.BuildConfig
import com.alriza.vpn.model.UserManager

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ServiceGenerator {

    lateinit var userManager: UserManager

    private val okHttpBuilder = OkHttpClient.Builder()
    private var headerInterceptor: Interceptor

    private val firstRetrofit: Retrofit
    private val secondRetrofit: Retrofit

    init {
        headerInterceptor = Interceptor { chain ->
            val request = chain.request()
            val newRequestBuilder = request.newBuilder()
            newRequestBuilder.header("Content-Type", "application/json")
            newRequestBuilder.method(request.method, request.body)
            // The token is read per request, so a changed accessToken applies without rebuilding
            // the client.
            val newToken = "Bearer " + userManager.currentUser.accessToken
            // addHeader appends, so any authorization header already present stays beside this
            // one, whereas header above replaces Content-Type.
            newRequestBuilder.addHeader("authorization", newToken)
            chain.proceed(OkHttp3Instrumentation.build(newRequestBuilder))
        }
        okHttpBuilder.interceptors().add(headerInterceptor)
        okHttpBuilder.interceptors().add(logger)
        okHttpBuilder.connectTimeout(60, TimeUnit.SECONDS)
        okHttpBuilder.readTimeout(60, TimeUnit.SECONDS)
        okHttpBuilder.writeTimeout(60, TimeUnit.SECONDS)
        val httpClient = okHttpBuilder.build()
        // URL_ARRAY needs at least two entries, because secondRetrofit reads index 1.
        firstRetrofit = Retrofit.Builder()
            .baseUrl(BuildConfig.URL_ARRAY[0])
            .client(httpClient)
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .build()
        secondRetrofit = Retrofit.Builder()
            .baseUrl(BuildConfig.URL_ARRAY[1])
            .client(httpClient)
            .addConverterFactory(
                GsonConverterFactory.create()
            )
            .build()
    }


    /**
     * With no backing field, this getter works in init although declared below it; each read makes
     * a new interceptor.
     */
    private val logger: HttpLoggingInterceptor
        get() {
            return HttpLoggingInterceptor()
        }

    fun <S> createFirstService(serviceClass: Class<S>): S {
        return firstRetrofit.create(serviceClass)
    }

    fun <S> createSecondService(serviceClass: Class<S>): S {
        return secondRetrofit.create(serviceClass)
    }
}
