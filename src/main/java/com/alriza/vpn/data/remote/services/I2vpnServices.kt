/*
 * Declares the Retrofit HTTP endpoints the app calls on its backend: app data, guest-user creation
 * and login, feedback, purchase and restore, boosting, purchase verification and a status probe.
 * Each method is a suspend function returning Response<T>, so a non-2xx status comes back as a
 * Response for the caller to inspect instead of an exception; network failures still throw.
 */
package com.alriza.vpn.data.remote.services

import com.alriza.vpn.data.remote.requests.AppDataRequest
import com.alriza.vpn.data.remote.requests.FeedBackRequest
import com.alriza.vpn.data.remote.requests.GuestUserRequest
import com.alriza.vpn.data.remote.requests.LoginRequest
import com.alriza.vpn.data.remote.requests.SubscribeProductRequest
import com.alriza.vpn.data.remote.responses.ApplicationDataResponse
import com.alriza.vpn.data.remote.responses.CheckSubscriptionResponse
import com.alriza.vpn.data.remote.responses.GuestUserResponse
import com.alriza.vpn.data.remote.responses.LoginResponse
import com.alriza.vpn.data.remote.responses.MessageResponse
import com.alriza.vpn.data.remote.responses.StatusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves each one relative to the base URL it was built
 * with.
 */
interface I2vpnServices {

    @POST("api/client/application-data")
    suspend fun getAppData(@Body body: AppDataRequest): Response<ApplicationDataResponse>

    @POST("api/auth/generate-guest-user")
    suspend fun getGuestUser(@Body body: GuestUserRequest): Response<GuestUserResponse>

    @POST("api/auth/login")
    suspend fun login(@Body body: LoginRequest): Response<LoginResponse>

    @POST("api/client/feedback/add")
    suspend fun sendFeedBack(@Body body: FeedBackRequest): Response<MessageResponse>

    @POST("api/client/google-pay/purchase")
    suspend fun subscribeProduct(@Body body: SubscribeProductRequest): Response<MessageResponse>

    /**
     * Both values go into the URL as query parameters; the Kotlin parameter product is sent under
     * the key product_id.
     */
    @GET("api/client/google-pay/restore-purchase")
    suspend fun restorePurchase(@Query("token") token: String, @Query("product_id") product: String): Response<MessageResponse>

    /**
     * Nothing is sent and no body is read; Response<Void> carries only the status, and its body()
     * is null.
     */
    @PUT("api/client/users/set-boosted")
    suspend fun boostUser(): Response<Void>

    /**
     * Takes the same request body type as subscribeProduct but is decoded as
     * CheckSubscriptionResponse.
     */
    @POST("api/verify-purchase")
    suspend fun checkSubscription(@Body body: SubscribeProductRequest): Response<CheckSubscriptionResponse>

    @GET("api/status")
    suspend fun checkHealthServer(): Response<StatusResponse>

}
