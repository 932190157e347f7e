/*
 * Wraps each remote request in one uniform Resource result. Every public method first calls
 * chooseBaseUrl, which rebuilds the shared authService from Const.BASE_URL, then calls the
 * matching service method inside try. A successful response becomes Success, or for
 * restorePurchase a premium or non-premium success. A failed response has its error body parsed by
 * Gson into ErrorManager, stamped with the HTTP status, and returned as DataError. Anything thrown
 * becomes Exception. Because the service is rebuilt before each request, a change to
 * Const.BASE_URL applies from the next call on.
 */
package com.alriza.vpn.data.repository

import com.google.gson.Gson
import com.alriza.vpn.BuildConfig
import com.alriza.vpn.data.remote.controller.ErrorManager
import com.alriza.vpn.data.remote.controller.IRestApiManager
import com.alriza.vpn.data.remote.controller.Resource
import com.alriza.vpn.data.remote.controller.ServiceGenerator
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
import com.alriza.vpn.data.remote.services.I2vpnServices
import com.alriza.vpn.utils.Const
import retrofit2.HttpException
import retrofit2.Response

/**
 * ServiceGenerator builds one service per known base URL, and the Gson instance decodes error
 * bodies for DataError results.
 */
class RemoteRepository(
    private val serviceGenerator: ServiceGenerator,
    private val gson: Gson
) : IRestApiManager {

    /**
     * All request methods share this field, and chooseBaseUrl reassigns it on every call. Suppose
     * Const.BASE_URL matches neither URL_ARRAY entry and no earlier call has assigned the field.
     * Reading it then throws UninitializedPropertyAccessException. That read happens inside each
     * method's try, so the failure comes back as Resource.Exception and does not crash.
     */
    lateinit var authService: I2vpnServices

    // Creates the service that matches the currently selected base URL
    private fun chooseBaseUrl(){
        // The URL is compared by value with only the first two URL_ARRAY entries. If it matches
        // neither, authService keeps its previous value, so requests still use the service built
        // for the last URL that matched.
        when(Const.BASE_URL){
            BuildConfig.URL_ARRAY[0] -> {
                authService = serviceGenerator.createFirstService(I2vpnServices::class.java)
            }
            BuildConfig.URL_ARRAY[1] -> {
                authService = serviceGenerator.createSecondService(I2vpnServices::class.java)
            }
        }
    }

    /**
     * Unlike the typed methods, this one passes the body through without a cast. A successful
     * response with no content, such as HTTP 204, therefore returns Success(null).
     */
    override suspend fun boostUser(): Resource<Void?> {
        chooseBaseUrl()

        return try {
            val response: Response<Void> = authService.boostUser()
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                // The error body can be read only once. If it is null or empty, Gson returns null.
                // Setting code on the next line then throws a NullPointerException, and the
                // Throwable branch turns that into Resource.Exception instead of DataError.
                val apiErrorManager =
                    gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)
                // The result always carries the HTTP status. For example, a 401 response yields a
                // DataError whose code is 401, whatever the JSON contained.
                apiErrorManager.code = response.code()
                Resource.DataError(apiErrorManager)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (throwable: Throwable) {
            // Some throwables carry no message, so toString() is used instead to keep the
            // Exception text non-null.
            Resource.Exception(throwable.message ?: throwable.toString())
        }
    }

    override suspend fun checkHealthServer(): Resource<StatusResponse> {
        chooseBaseUrl()

        return try {
            val response: Response<StatusResponse> = authService.checkHealthServer()
            if (response.isSuccessful) {
                // The cast rejects a null body. A 2xx response with no content throws here and is
                // reported as Resource.Exception, not Success.
                Resource.Success(response.body() as StatusResponse)
            } else {
                val apiErrorManager =
                    gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)
                apiErrorManager.code = response.code()
                Resource.DataError(apiErrorManager)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message ?: throwable.toString())
        }
    }

    override suspend fun checkSubscription(request: SubscribeProductRequest): Resource<CheckSubscriptionResponse> {
        chooseBaseUrl()

        return try {
            // The request uses the same SubscribeProductRequest type as subscribeProduct, but the
            // success payload is CheckSubscriptionResponse.
            val response: Response<CheckSubscriptionResponse> = authService.checkSubscription(request)
            if (response.isSuccessful) {
                Resource.Success(response.body() as CheckSubscriptionResponse)
            } else {
                val apiErrorManager =
                    gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)
                apiErrorManager.code = response.code()
                Resource.DataError(apiErrorManager)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message ?: throwable.toString())
        }
    }

    override suspend fun getAppData(request: AppDataRequest): Resource<ApplicationDataResponse> {
        chooseBaseUrl()

        return try {
            val response: Response<ApplicationDataResponse> = authService.getAppData(request)
            if (response.isSuccessful) {
                Resource.Success(response.body() as ApplicationDataResponse)
            } else {
                val apiErrorManager =
                    gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)
                apiErrorManager.code = response.code()
                Resource.DataError(apiErrorManager)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message ?: throwable.toString())
        }
    }

    override suspend fun getGuestUser(request: GuestUserRequest): Resource<GuestUserResponse> {
        chooseBaseUrl()

        return try {
            // As with the other typed calls, a missing body on success becomes Exception, and a
            // failed response becomes DataError carrying its status code.
            val response: Response<GuestUserResponse> = authService.getGuestUser(request)
            if (response.isSuccessful) {
                Resource.Success(response.body() as GuestUserResponse)
            } else {
                val apiErrorManager =
                    gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)
                apiErrorManager.code = response.code()
                Resource.DataError(apiErrorManager)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message ?: throwable.toString())
        }
    }

    override suspend fun login(request: LoginRequest): Resource<LoginResponse> {
        chooseBaseUrl()

        return try {
            val response: Response<LoginResponse> = authService.login(request)
            if (response.isSuccessful) {
                Resource.Success(response.body() as LoginResponse)
            } else {
                val apiErrorManager =
                    gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)
                apiErrorManager.code = response.code()
                Resource.DataError(apiErrorManager)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message ?: throwable.toString())
        }
    }

    override suspend fun restorePurchase(purchaseToken: String, productId: String): Resource<MessageResponse> {
        chooseBaseUrl()

        return try {
            // The token and product id are passed as separate arguments rather than wrapped in a
            // request object.
            val response = authService.restorePurchase(purchaseToken, productId)
            // Success is split on is_premium: a 200 with is_premium true gives SuccessAndPremium.
            // If isSuccessful is false, && short-circuits, so body()!! is never evaluated and, for
            // example, a 404 reaches DataError with code 404. A successful response with a null
            // body throws at !! and ends as Exception.
            if (response.isSuccessful && response.body()!!.is_premium) {
                Resource.SuccessAndPremium(response.body() as MessageResponse)
            } else if (response.isSuccessful && !response.body()!!.is_premium) {
                Resource.SuccessAndNotPremium(response.body() as MessageResponse)
            } else {
                val apiErrorManager =
                    gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)
                apiErrorManager.code = response.code()
                Resource.DataError(apiErrorManager)
            }

        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message ?: throwable.toString())
        }
    }

    override suspend fun sendFeedBack(request: FeedBackRequest): Resource<MessageResponse> {
        chooseBaseUrl()

        return try {
            // Feedback results pass the server's MessageResponse through unchanged. Any 2xx
            // response with a body is Success.
            val response: Response<MessageResponse> = authService.sendFeedBack(request)
            if (response.isSuccessful) {
                Resource.Success(response.body() as MessageResponse)
            } else {
                val apiErrorManager =
                    gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)
                apiErrorManager.code = response.code()
                Resource.DataError(apiErrorManager)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message ?: throwable.toString())
        }
    }

    override suspend fun subscribeProduct(request: SubscribeProductRequest): Resource<MessageResponse> {
        chooseBaseUrl()

        return try {
            // The result type matches restorePurchase, but there is no premium split here: any 2xx
            // response with a body is plain Success.
            val response: Response<MessageResponse> = authService.subscribeProduct(request)
            if (response.isSuccessful) {
                Resource.Success(response.body() as MessageResponse)
            } else {
                val apiErrorManager =
                    gson.fromJson(response.errorBody()?.string(), ErrorManager::class.java)
                apiErrorManager.code = response.code()
                Resource.DataError(apiErrorManager)
            }
        } catch (e: HttpException) {
            Resource.Exception(e.message())
        } catch (throwable: Throwable) {
            Resource.Exception(throwable.message ?: throwable.toString())
        }
    }

}
