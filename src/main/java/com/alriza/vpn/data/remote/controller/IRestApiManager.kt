/*
 * Declares the backend calls as suspend functions, so callers need a coroutine or another suspend
 * function. Each result comes back as a Resource subtype holding either the typed response or
 * error data.
 */
package com.alriza.vpn.data.remote.controller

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

interface IRestApiManager {

    suspend fun getAppData(request: AppDataRequest): Resource<ApplicationDataResponse>

    suspend fun login(request: LoginRequest): Resource<LoginResponse>

    /**
     * boostUser sends nothing and carries no payload, so callers learn the outcome only from which
     * Resource subtype returns.
     */
    suspend fun boostUser(): Resource<Void?>

    suspend fun getGuestUser(request: GuestUserRequest): Resource<GuestUserResponse>

    suspend fun checkHealthServer(): Resource<StatusResponse>

    suspend fun subscribeProduct(request: SubscribeProductRequest): Resource<MessageResponse>

    /**
     * restorePurchase takes raw token and product id strings, while subscribeProduct and
     * checkSubscription share SubscribeProductRequest.
     */
    suspend fun restorePurchase(purchaseToken: String, productId: String): Resource<MessageResponse>

    suspend fun checkSubscription(request: SubscribeProductRequest): Resource<CheckSubscriptionResponse>

    suspend fun sendFeedBack(request: FeedBackRequest): Resource<MessageResponse>
}
