/*
 * Gives view models a shared base that reads and writes local and server settings through
 * DataRepository, switches the active base URL, and stores the signed-in user. Each settings call
 * runs the repository work on Dispatchers.IO inside runBlocking, so the caller's thread waits and
 * gets the value back directly. gson and userManager are lateinit and must be assigned before
 * isAccountExist or setUser runs.
 */
package com.alriza.vpn.presentation.base

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.alriza.vpn.BuildConfig
import com.alriza.vpn.AlriZa
import com.alriza.vpn.data.local.sqlite.SQLiteHelper
import com.alriza.vpn.data.repository.DataRepository
import com.alriza.vpn.model.User
import com.alriza.vpn.model.UserManager
import com.alriza.vpn.utils.Const
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * The supplied context becomes this scope's context, so coroutines launched from subclasses run on
 * it.
 */
open class BaseViewModel(
    private val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    lateinit var gson: Gson
    lateinit var userManager: UserManager

    // Switches Const.BASE_URL to the next entry of URL_ARRAY; returns "DONE" after wrapping to the first one
    fun chooseNextUrl() : String {

        val urls = BuildConfig.URL_ARRAY.toList()

        // indexOf gives -1 when BASE_URL is not in the list, so the else branch then picks index
        // 0, the first entry.
        val currentIndex =  urls.indexOf(Const.BASE_URL)

        var nextUrl = ""

        // Example with three URLs: at index 2 the base URL wraps to index 0 and "DONE" is
        // returned; at index 1 it moves to index 2 and returns that URL.
        if (currentIndex == BuildConfig.URL_ARRAY.size - 1) {
            Const.BASE_URL  = BuildConfig.URL_ARRAY[0]
            nextUrl = "DONE"
        } else {
            Const.BASE_URL = BuildConfig.URL_ARRAY[currentIndex + 1]
            nextUrl = BuildConfig.URL_ARRAY[currentIndex + 1]
        }

        return nextUrl
    }

    fun getBoolLocalSetting(key: String, def: Boolean): Boolean {
        return runBlocking {
            withContext(Dispatchers.IO) {
                dataRepository.getBoolLocalSetting(key, def)
            }
        }
    }

    fun getLongLocalSetting(key: String, def: Long = -1): Long {
        return runBlocking {
            withContext(Dispatchers.IO) {
                dataRepository.getLongLocalSetting(key, def)
            }
        }
    }

    fun getStringLocalSetting(key: String, def: String): String {
        return runBlocking {
            withContext(Dispatchers.IO) {
                dataRepository.getStringLocalSetting(key, def)
            }
        }
    }

    fun getStringServerSetting(key: String, def: String = ""): String {
        return runBlocking {
            withContext(Dispatchers.IO) {
                dataRepository.getStringServerSetting(key, def)
            }
        }
    }

    fun isAccountExist(): Boolean {
        return runBlocking {
            withContext(Dispatchers.IO) {
                val user = userManager.currentUser
                // An account counts as existing only when the current user's email is non-empty.
                user.email.isNotEmpty()
            }
        }
    }

    /**
     * Stores the user three ways: in userManager, as a JSON row under "USER" in SQLite, and as the
     * "USER" local setting.
     */
    fun setUser(user: User) {
        runBlocking {
            val helper = SQLiteHelper(AlriZa.applicationContext())
            userManager.user = user
            helper.insert("USER", userManager.gson.toJson(user))
            withContext(Dispatchers.IO) {
                dataRepository.updateLocalSetting("USER", gson.toJson(user))
            }
        }
    }

    fun updateLocalSetting(key: String, value: Any) {
        runBlocking {
            withContext(Dispatchers.IO) {
                dataRepository.updateLocalSetting(key, value)
            }
        }
    }

    fun updateServerSetting(key: String, value: Any) {
        runBlocking {
            withContext(Dispatchers.IO) {
                dataRepository.updateServerSetting(key, value)
            }
        }
    }

}
