/*
 * Decides where the app goes after the splash screen and reports the choice by posting one
 * SplashAction event on action for the screen to act on. init restores the saved user and goes
 * straight to the main screen when the stored VPN status is connected; otherwise startAppFlow
 * picks guest registration, login or the app data fetch. It bases that choice on whether an
 * account and an unexpired token exist. The calls chain forward: getGuestUser leads to login,
 * login leads to getAppData (or to a caller's listener), and getAppData leads to updateDB, which
 * rebuilds the local countries, servers, products and settings and then starts the main screen.
 * Failed calls consult chooseNextUrl and end in an error dialog, or in the main screen when an
 * account is already stored.
 */
package com.alriza.vpn.presentation.splash

import android.os.Build
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.alriza.vpn.AlriZa
import com.alriza.vpn.data.local.sqlite.SQLiteHelper
import com.alriza.vpn.data.remote.controller.ErrorManager
import com.alriza.vpn.data.remote.controller.Resource
import com.alriza.vpn.data.remote.requests.AppDataRequest
import com.alriza.vpn.data.remote.requests.GuestUserRequest
import com.alriza.vpn.data.remote.requests.LoginRequest
import com.alriza.vpn.data.remote.responses.ApplicationDataResponse
import com.alriza.vpn.data.remote.responses.GuestUserResponse
import com.alriza.vpn.data.remote.responses.LoginResponse
import com.alriza.vpn.data.remote.responses.Servers
import com.alriza.vpn.data.repository.DataRepository
import com.alriza.vpn.model.Country
import com.alriza.vpn.model.Product
import com.alriza.vpn.model.Server
import com.alriza.vpn.model.Subscription
import com.alriza.vpn.model.User
import com.alriza.vpn.presentation.base.BaseViewModel
import com.alriza.vpn.utils.Event
import com.alriza.vpn.utils.NetworkError
import com.alriza.vpn.utils.Utility
import com.alriza.vpn.utils.listeners.ApiStateListener

import de.blinkt.openvpn.core.ConnectionStatus

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as its own CoroutineScope, so every launch below runs in the injected coroutineContext.
 * MutableLiveData.value may only be set on the main thread, so that context must dispatch there.
 */
class SplashViewModel constructor(
    private val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : BaseViewModel(dataRepository, coroutineContext), CoroutineScope {

    /**
     * Each outcome is wrapped in Event before it is posted here.
     */
    val action = MutableLiveData<Event<SplashAction>>()
    private val TAG = "SplashViewModel"
    /**
     * Shared by every getGuestUser retry, whether it follows a data error or an exception. It is
     * reset to zero only when a retry limit is reached.
     */
    private var tryCount = 0
    /**
     * Filled by getAppData with each product's id as a string.
     */
    var skuList: ArrayList<String> = ArrayList()
    /**
     * An empty "USER" setting means nothing was saved, so a blank User is set and later reads of
     * userManager.currentUser still have an object. login calls this again after an unauthorized
     * response has cleared the database.
     */
    fun init() {

        launch {
            val userString = getStringLocalSetting("USER", "")
            if (userString.isNotEmpty()) {
                setUser(gson.fromJson(userString, User::class.java))
            } else {
                setUser(User())
            }
            // The status is stored as the string form of a ConnectionStatus. If it equals
            // LEVEL_CONNECTED, no network call is made and the main screen opens at once.
            val status = SQLiteHelper(AlriZa.applicationContext()).getData("status")
            Log.d(TAG, "status = " + status)
            debugLog(TAG, "status=" + status)
            if (status != null
                && status == ConnectionStatus.LEVEL_CONNECTED.toString()
            ) {
                debugLog(TAG, "start connect page directly")
                action.value = Event(SplashAction.START_MAIN_ACTIVITY)
            } else {
                startAppFlow()
            }
        }
    }

    /**
     * A stored account with a non-empty token that has not expired fetches app data. A stored
     * account with an expired or empty token logs in again, and no account registers a guest
     * first. For example, expiresAt of 0 is always less than or equal to the current time, so it
     * leads to login.
     */
    fun startAppFlow() {
        debugLog(TAG, "startAppFlow")
        if (isAccountExist()) {
            debugLog(TAG, "startAppFlow : AccountExist")
            if (userManager.currentUser.accessToken.isNotEmpty()) {
                debugLog(TAG, "startAppFlow : token found check if expired")
                if (System.currentTimeMillis() >= userManager.currentUser.expiresAt) {
                    debugLog(TAG, "startAppFlow :token expired re-login")
                    login(null)
                } else {
                    debugLog(TAG, "startAppFlow :token not expired getAppData")
                    getAppData()
                }
            } else {
                debugLog(TAG, "startAppFlow :token not found-login")
                login(null)
            }
        } else {
            debugLog(TAG, "startAppFlow :account not found => CHECK_USER_SUBSCRIPTION")
            getGuestUser()
        }
    }

    fun getGuestUser() {
        debugLog(TAG, "getGuestUser")
        // Incremented before every attempt, including the recursive retries below.
        tryCount++
        launch {
            val errorAction = SplashAction.SHOW_SERVER_ERROR_DIALOG
            val data = GuestUserRequest("android", "", "")
            when (val response = dataRepository.getGuestUser(data)) {
                is Resource.Success<*> -> {
                    debugLog(TAG, "getGuestUser-success=>login")
                    val guestUserResponse = response.response as GuestUserResponse
                    // Both guest credentials must be present; they are saved on the current user
                    // so login(null) can send them and continue to getAppData.
                    if (guestUserResponse.email != null && guestUserResponse.password != null) {
                        val user = userManager.currentUser
                        user.email = guestUserResponse.email
                        user.password = guestUserResponse.password
                        setUser(user)
                        login(null)
                    } else {
                        action.value = Event(errorAction)
                    }
                }
                is Resource.DataError<*> -> {
                    debugLog(TAG, "DataError")
                    // A "DONE" result ends the retries with an error dialog; any other value leads
                    // to another attempt.
                    val done = chooseNextUrl()
                    if (done == "DONE") {
                        action.value = Event(errorAction)
                    } else {
                        Log.d(TAG, "SVM:233:DataError..done  =$done")
                        // The count is raised before the request, so from zero the fifth attempt
                        // that ends in a data error posts the dialog. Exceptions are allowed up to
                        // a count of ten.
                        if (tryCount >= 5) {
                            action.value = Event(errorAction)
                            tryCount = 0
                        } else {
                            debugLog(TAG, "DataError=>getGuestUser")
                            getGuestUser()
                        }
                    }
                }
                is Resource.Exception<*> -> {
                    val done = chooseNextUrl()
                    Log.d(TAG, "SVM:230 getGuestUser and response Exception first url= $done")
                    if (done == "DONE") {
                        Log.d(TAG, "SVM:240 getGuestUser  Exception done second url= $done")
                        // Running out of URLs after an exception is shown as an internet error
                        // rather than a server error.
                        action.value = Event(SplashAction.SHOW_INTERNET_ERROR_DIALOG)
                    } else {
                        if (tryCount >= 10) {
                            action.value = Event(errorAction)
                            tryCount = 0
                        } else {
                            debugLog(TAG, "Exception=>getGuestUser")
                            getGuestUser()
                        }
                    }
                }
                else -> {}
            }
        }
    }


    /**
     * Sends the stored email and password with device details. On success it saves the token and
     * user flags and then calls the listener if one is given, otherwise getAppData.
     */
    fun login(listener: ApiStateListener?) {
        debugLog(TAG, "login")
        val androidVersion = Build.VERSION.RELEASE
        val systemVersion = Build.VERSION.SDK_INT.toString()
        // Manufacturer and device name are joined with no separator.
        val deviceModel = Build.MANUFACTURER + Build.DEVICE
        val data = LoginRequest(
            userManager.currentUser.email,
            userManager.currentUser.password,
            true,
            null,
            androidVersion,
            systemVersion,
            "android",
            "226",
            deviceModel
        )
        launch {
            val goToMainAction = SplashAction.START_MAIN_ACTIVITY
            val errorAction = SplashAction.SHOW_SERVER_ERROR_DIALOG

            when (val response = dataRepository.login(data)) {
                is Resource.Success<*> -> {
                    // Any exception in this block, including a failed cast of the response, posts
                    // the server error dialog.
                    try {
                        val loginResponse = response.response as LoginResponse
                        val user = userManager.currentUser
                        // If any required field is missing, the server error is posted and the
                        // stored user is left unchanged.
                        if (loginResponse.access_token == null
                            || loginResponse.user == null || loginResponse.user.is_boosted == null
                            || loginResponse.user.is_premium == null || loginResponse.user.is_guest == null
                            || loginResponse.user.id == null
                        )
                            action.value = Event(errorAction)
                        else {
                            user.apply {
                                this.accessToken = loginResponse.access_token
                                isBoosted = loginResponse.user.is_boosted.toBoolean()
                                isPremium = loginResponse.user.is_premium
                                // Premium and guest flags are copied to the application instance
                                // as well as to the user.
                                AlriZa.instance.isPremiumUser = loginResponse.user.is_premium
                                AlriZa.instance.isGuestUser = loginResponse.user.is_guest
                                id = loginResponse.user.id
                                // expires_at holds only a date, so it is read as midnight of that
                                // day in the device's default time zone.
                                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                // A value that cannot be parsed, or a null parse result, stores 0,
                                // which startAppFlow then treats as expired.
                                expiresAt =  try {
                                    dateFormat.parse(loginResponse.expires_at)?.time ?: 0
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    0
                                }
                            }
                            setUser(user)
                            debugLog(TAG, "login response received")
                            // A caller's listener takes the place of getAppData here and fires
                            // after the user is saved.
                            if (listener != null) listener.onSuccess() else getAppData()
                        }

                    } catch (ex: Exception) {
                        action.value = Event(errorAction)
                    }
                }
                is Resource.DataError<*> -> {
                    val errorManager: ErrorManager = response.response as ErrorManager
                    // Any code other than unauthorized goes through chooseNextUrl. Unlike
                    // getGuestUser, this path never retries: a result that is not "DONE" posts the
                    // server error.
                    if (errorManager.code != NetworkError.UN_AUTHORIZED.code) {
                        val done = chooseNextUrl()
                        if (done == "DONE") {
                            // With no URLs left, a stored account still opens the main screen
                            // using the data already saved locally.
                            if (isAccountExist()) {
                                action.value = Event(goToMainAction)
                            } else {
                                action.value = Event(errorAction)
                            }
                        } else {
                            action.value = Event(errorAction)
                        }
                    } else {
                        // The database is cleared on the IO dispatcher and awaited before init
                        // restarts the whole startup flow.
                        withContext(Dispatchers.IO) {
                            dataRepository.clearDatabase()
                        }
                        init()
                    }
                }
                is Resource.Exception<*> -> {
                    val done = chooseNextUrl()
                    if (done == "DONE") {
                        if (isAccountExist()) {
                            action.value = Event(goToMainAction)
                        } else {
                            action.value = Event(errorAction)
                        }
                    } else {
                        action.value = Event(errorAction)
                    }
                }
                else -> {}
            }
        }
    }


    /**
     * Fetches server settings, countries, servers and products. On a valid response it either asks
     * for an app update or rebuilds the local data.
     */
    fun getAppData() {
        debugLog(TAG, "getAppData")
        launch {
            val goToMainAction = SplashAction.START_MAIN_ACTIVITY
            val errorAction = SplashAction.SHOW_SERVER_ERROR_DIALOG
            val data = AppDataRequest("android", "", "")
            when (val response = dataRepository.getAppData(data)) {
                is Resource.Success<*> -> {
                    val applicationDataResponse = response.response as ApplicationDataResponse
                    // Every listed field is required; a single missing field posts the server
                    // error and nothing is stored.
                    if (applicationDataResponse.is_premium == null
                        || applicationDataResponse.countries == null
                        || applicationDataResponse.expires_date_ms == null
                        || applicationDataResponse.servers == null
                        || applicationDataResponse.product_id == null
                        || applicationDataResponse.products == null
                        || applicationDataResponse.settings == null
                        || applicationDataResponse.protocol == null
                    ) {
                        action.value = Event(errorAction)
                    } else {
                        val products = applicationDataResponse.products
                        products.forEach {
                            skuList.add(it.product_id.toString())
                        }
                        try {
                            // If an update is needed, only the update dialog is posted: the
                            // database is not rebuilt and the main screen is not started.
                            if (Utility.isNeedUpdate(applicationDataResponse.settings.minimum_version_android)) {
                                action.value = Event(SplashAction.SHOW_UPDATE_DIALOG)
                            } else {
                                updateDB(applicationDataResponse)
                            }
                        } catch (e: Exception) {
                            // A failed version check or database refresh shows the server error
                            action.value = Event(errorAction)
                        }
                    }
                }
                is Resource.DataError<*> -> {
                    val errorManager: ErrorManager = response.response as ErrorManager
                    if (errorManager.code == NetworkError.UN_AUTHORIZED.code) {
                        // An expired token leads to a fresh login, whose listener runs getAppData
                        // again once the new token has been saved.
                        login(object : ApiStateListener {
                            override fun onSuccess() {
                                getAppData()
                            }
                        })
                    } else {
                        val done = chooseNextUrl()
                        if (done == "DONE") {
                            if (isAccountExist()) {
                                action.value = Event(goToMainAction)
                            } else {
                                action.value = Event(errorAction)
                            }
                        } else {
                            action.value = Event(errorAction)
                        }
                    }
                }
                is Resource.Exception<*> -> {
                    val done = chooseNextUrl()
                    if (done == "DONE") {
                        if (isAccountExist()) {
                            action.value = Event(goToMainAction)
                        } else {
                            // With no URLs left after an exception and no stored account, the
                            // internet error is shown rather than the server error.
                            action.value = Event(SplashAction.SHOW_INTERNET_ERROR_DIALOG)
                        }
                    } else {
                        action.value = Event(errorAction)
                    }
                }
                else -> {}
            }

        }
    }

    /**
     * Clears the country, server and product tables first, so the inserts below replace the old
     * rows rather than adding to them. Then it saves settings and the premium state, and finally
     * starts the main screen.
     */
    private suspend fun updateDB(applicationDataResponse: ApplicationDataResponse) {
        withContext(Dispatchers.IO) {
            dataRepository.deleteAllCountries()
            dataRepository.deleteAllServers()
            dataRepository.deleteAllProducts()
        }
        // The privacy and terms URLs have one host name replaced with another before they are
        // saved.
        updateServerSetting(
            "PRIVACY_POLICY_URL",
            applicationDataResponse.settings.privacy_policy_url.replace(
                "i2vpn.com",
                "alriza.com"
            )
        )
        updateServerSetting(
            "TERMS_OF_USE_URL",
            applicationDataResponse.settings.terms_of_use_url.replace(
                "i2vpn.com",
                "alriza.com"
            )
        )
        updateServerSetting(
            "CLIENT_CERTIFICATE",
            applicationDataResponse.settings.client_certificate
        )
        updateServerSetting(
            "CLIENT_CONFIGURATIONS",
            applicationDataResponse.settings.client_configurations
        )
        updateServerSetting(
            "SESSION_TIME_OUT",
            applicationDataResponse.settings.session_timeout
        )

        // The session timeout is also kept on AlriZa and written straight to SQLite under the same
        // key as the server setting.
        AlriZa.session_timeout = applicationDataResponse.settings.session_timeout
        SQLiteHelper(AlriZa.applicationContext())
            .insert("SESSION_TIME_OUT", AlriZa.session_timeout.toString())
        updateServerSetting("PROTOCOL", applicationDataResponse.protocol)
        // A premium response keeps the current subscription object and stores expires_date_ms as a
        // string in its err field. A non-premium response replaces it with a new Subscription.
        if (applicationDataResponse.is_premium) {
            userManager.currentUser.isPremium = true
            userManager.currentUser.subscription.err =
                applicationDataResponse.expires_date_ms.toString()
        } else {
            userManager.currentUser.isPremium = false
            userManager.currentUser.subscription = Subscription()
        }
        setUser(userManager.currentUser)
        withContext(Dispatchers.IO) {
            // Each country's capacity is the percentage of its servers' connections out of their
            // combined maximum. For example, servers with 30 of 100 and 10 of 100 connections give
            // 40 divided by 200, which is 20.
            for (country in applicationDataResponse.countries) {
                Log.d(TAG, "splashVM: cntry= ${country.name}")
                val list: ArrayList<Servers> = ArrayList()
                for (server in applicationDataResponse.servers) {
                    if (server.country_id == country.id)
                        list.add(server)
                }
                var sumConnections = 0
                var sumMaxConnections = 0
                for (server in list) {
                    sumConnections += server.internal_server_connections
                    sumMaxConnections += server.max_connections_count

                }
                var capacity = 0
                // A country with no servers, or with a combined maximum of zero, gets a capacity
                // of 100 instead of a division by zero.
                if (sumMaxConnections != 0)
                    // toInt drops the fraction, so 33.3 becomes 33.
                    capacity = ((sumConnections.toDouble() / sumMaxConnections.toDouble()) * 100).toInt()
                else
                    capacity =100
                dataRepository.insertCountry(
                    Country(
                        country.id,
                        country.name,
                        country.is_premium,
                        country.img,
                        capacity
                    )
                )
            }
            // Every server is inserted, including any whose country_id matches none of the
            // countries.
            for (server in applicationDataResponse.servers) {
                dataRepository.insertServer(
                    Server(
                        server.country_id,
                        server.is_premium,
                        server.max_connections_count,
                        server.internal_server_connections,
                        server.ip
                    )
                )
            }
            // Period, price and price text are stored as strings through toString.
            for (product in applicationDataResponse.products) {

                dataRepository.insertProduct(
                    Product(
                        product.product_id,
                        product.name,
                        product.period.toString(),
                        product.price.toString(),
                        product.price_text.toString(),
                        product.color,
                        product.percent,
                        product.sort
                    )
                )
            }
        }
        // Posted after the IO block has finished, so the main screen starts only once all inserts
        // are done.
        action.value = Event(SplashAction.START_MAIN_ACTIVITY)
    }

}
