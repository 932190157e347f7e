/*
 * Implements DataSource by forwarding each call, with its arguments unchanged, to one of two
 * collaborators. Servers, countries, products and settings go to local storage, and backend calls
 * go to the remote repository. The class keeps no state or cache and switches no dispatcher, so
 * ordering, threading and error handling all come from those two objects. Local reads return plain
 * values, while remote calls return the Resource built by the remote side.
 */
package com.alriza.vpn.data.repository

import com.alriza.vpn.data.local.repository.LocalRepository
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

/**
 * Both collaborators come in through the constructor, so storage and network can be replaced
 * without touching code that depends on DataSource.
 */
class DataRepository(
    private val remoteRepository: RemoteRepository,
    private val localRepository: LocalRepository
) : DataSource {


    override suspend fun getAllServers(): List<Server> = localRepository.getAllServers()

    /**
     * The return type is non-null and nothing here checks for a missing id, so the local
     * repository alone decides what an unknown id does.
     */
    override suspend fun getCountryById(id: Int): Country = localRepository.getCountryById(id)

    /**
     * Any null from the local lookup is returned as is, and excludeCntryName is forwarded
     * unchanged.
     */
    override suspend fun getCountryByServerIp(ip: String, excludeCntryName: String): Country? =
        localRepository.getCountryByServerIp(ip, excludeCntryName)

    override suspend fun insertServer(server: Server) {
        localRepository.insertServer(server)
    }

    /**
     * Server settings are written to local storage and are not sent to the backend. Because value
     * is typed Any, the types that work are the ones the local repository can store.
     */
    override suspend fun updateServerSetting(key: String, value: Any) {
        localRepository.updateServerSetting(key, value)
    }

    override suspend fun deleteServer(server: Server) {
        localRepository.deleteServer(server)
    }

    override suspend fun getServersByCountryId(id: Int): List<Server> =
        localRepository.getServerByCountryId(id)

    override suspend fun deleteAllServers() {
        localRepository.deleteAllServers()
    }

    override suspend fun getServerById(id: Int): Server? =
        localRepository.getServerById(id)

    override suspend fun getAllCountries(): List<Country> = localRepository.getAllCountries()

    override suspend fun insertCountry(country: Country) {
        localRepository.insertCountry(country = country)
    }

    override suspend fun updateCountry(country: Country) {
        localRepository.updateCountry(country)
    }

    override suspend fun deleteCountry(country: Country) {
        localRepository.deleteCountry(country)
    }

    override suspend fun deleteAllCountries() {
        localRepository.deleteAllCountries()
    }

    override suspend fun getAllProducts(): List<Product> = localRepository.getAllProducts()

    override suspend fun insertProduct(product: Product) {
        localRepository.insertProduct(product)
    }

    override suspend fun updateProduct(product: Product) {
        localRepository.updateProduct(product)
    }

    override suspend fun deleteProduct(product: Product) {
        localRepository.deleteProduct(product)
    }

    override suspend fun deleteAllProducts() {
        localRepository.deleteAllProducts()
    }

    /**
     * Each remote call returns the remote repository's Resource directly, with no unwrapping,
     * retry or local caching.
     */
    override suspend fun getAppData(request: AppDataRequest): Resource<ApplicationDataResponse> =
        remoteRepository.getAppData(request)

    override suspend fun getGuestUser(request: GuestUserRequest): Resource<GuestUserResponse> =
        remoteRepository.getGuestUser(request)

    override suspend fun sendFeedBack(request: FeedBackRequest): Resource<MessageResponse> =
        remoteRepository.sendFeedBack(request)

    override suspend fun subscribeProduct(request: SubscribeProductRequest): Resource<MessageResponse> =
        remoteRepository.subscribeProduct(request)

    override suspend fun login(request: LoginRequest): Resource<LoginResponse> =
        remoteRepository.login(request)

    override suspend fun restorePurchase(purchaseToken: String, productId: String): Resource<MessageResponse> =
        remoteRepository.restorePurchase(purchaseToken, productId)

    /**
     * The declared return type always matches the type of def.
     */
    override suspend fun getLongLocalSetting(key: String, def: Long): Long =
        localRepository.getLongLocalSetting(key, def)

    override suspend fun getBoolLocalSetting(key: String, def: Boolean): Boolean =
        localRepository.getBoolLocalSetting(key, def)

    override suspend fun getStringLocalSetting(key: String, def: String): String =
        localRepository.getStringLocalSetting(key, def)

    /**
     * This routes to the same insertOrUpdateLocalSetting call as the method below, so the two
     * methods behave identically.
     */
    override suspend fun updateLocalSetting(key: String, value: Any) =
        localRepository.insertOrUpdateLocalSetting(key, value)

    override suspend fun insertOrUpdateLocalSetting(key: String, value: Any) =
        localRepository.insertOrUpdateLocalSetting(key, value)

    /**
     * Which tables or settings are removed is decided entirely by the local repository.
     */
    override suspend fun clearDatabase() {
        localRepository.clearDatabase()
    }

    /**
     * The setting is read from local storage. It pairs with updateServerSetting above, and no
     * network call is made.
     */
    override suspend fun getStringServerSetting(key: String, def: String): String =
        localRepository.getStringServerSetting(key, def)

    /**
     * Void? admits only null, so any data this Resource carries is null and only its success or
     * failure is meaningful.
     */
    override suspend fun boostUser(): Resource<Void?> =
        remoteRepository.boostUser()

    override suspend fun checkSubscription(request: SubscribeProductRequest): Resource<CheckSubscriptionResponse> =
        remoteRepository.checkSubscription(request)

    override suspend fun checkHealthServer(): Resource<StatusResponse> =
        remoteRepository.checkHealthServer()
}
