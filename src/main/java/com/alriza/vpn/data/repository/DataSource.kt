/*
 * Defines the single contract through which the app reads and writes its data. It covers locally
 * stored servers, countries and products, backend requests, and key-value settings. Local
 * operations return plain values or nothing. Remote ones return Resource, so callers must check
 * the Resource for the outcome.
 */
package com.alriza.vpn.data.repository

import com.alriza.vpn.data.remote.controller.Resource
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
import com.alriza.vpn.model.Country
import com.alriza.vpn.model.Product
import com.alriza.vpn.model.Server

interface DataSource {


    // (Servers)

    suspend fun getAllServers(): List<Server>

    /**
     * Unlike getServerById and getCountryByServerIp, this result is non-null, so an implementation
     * cannot report a missing country with null.
     */
    suspend fun getCountryById(id: Int): Country

    suspend fun getCountryByServerIp(ip: String, excludeCntryName: String): Country?

    suspend fun insertServer(server: Server)

    /**
     * Because value is typed Any, the implementation decides which value types it can store.
     */
    suspend fun updateServerSetting(key: String, value: Any)

    suspend fun deleteServer(server: Server)

    suspend fun getServersByCountryId(id: Int): List<Server>

    suspend fun deleteAllServers()

    /**
     * The result is nullable, so callers must handle a missing server.
     */
    suspend fun getServerById(id: Int): Server?

    // (Countries)

    suspend fun getAllCountries(): List<Country>

    suspend fun insertCountry(country: Country)

    suspend fun updateCountry(country: Country)

    suspend fun deleteCountry(country: Country)

    suspend fun deleteAllCountries()

    // (Products)

    suspend fun getAllProducts(): List<Product>

    suspend fun insertProduct(product: Product)

    suspend fun updateProduct(product: Product)

    suspend fun deleteProduct(product: Product)

    suspend fun deleteAllProducts()


    /* **== Remote Repository ==** */

    suspend fun getAppData(request: AppDataRequest): Resource<ApplicationDataResponse>

    suspend fun getGuestUser(request: GuestUserRequest): Resource<GuestUserResponse>

    suspend fun sendFeedBack(request: FeedBackRequest): Resource<MessageResponse>

    suspend fun subscribeProduct(request: SubscribeProductRequest): Resource<MessageResponse>

    suspend fun login(request: LoginRequest): Resource<LoginResponse>

    suspend fun restorePurchase(purchaseToken: String, productId: String): Resource<MessageResponse>

    /**
     * Void? means a successful call has no payload, and only the Resource outcome matters.
     */
    suspend fun boostUser(): Resource<Void?>

    suspend fun checkSubscription(request: SubscribeProductRequest): Resource<CheckSubscriptionResponse>

    suspend fun checkHealthServer(): Resource<StatusResponse>


    /* **== Local Repository ==** */

    suspend fun getLongLocalSetting(key: String, def: Long): Long

    /**
     * Each typed getter takes a def of its own result type, so every read yields the requested
     * type without a cast.
     */
    suspend fun getBoolLocalSetting(key: String, def: Boolean): Boolean

    suspend fun getStringLocalSetting(key: String, def: String): String

    /**
     * Both this and insertOrUpdateLocalSetting take value as Any, and DataRepository sends both to
     * the same local insertOrUpdateLocalSetting call.
     */
    suspend fun updateLocalSetting(key: String, value: Any)

    suspend fun insertOrUpdateLocalSetting(key: String, value: Any)

    suspend fun clearDatabase()

    /**
     * Server settings have only this String reader, with no Long or Boolean variants as the local
     * settings have.
     */
    suspend fun getStringServerSetting(key: String, def: String): String
}
