/*
 * Wraps five DAOs in one class: countries, products and servers get plain read, insert, update and
 * delete calls, while two settings tables each store key-value pairs as one JSON object in their
 * first row. The settings getters and updaters switch to Dispatchers.IO, but the other methods run
 * the DAO call on the caller's thread. When a settings getter fails to read that first row or its
 * JSON, it inserts a new row holding only the requested key with its default, then returns the
 * default. The updaters read the first row, replace one key and write the row back.
 */
package com.alriza.vpn.data.local.repository

import com.alriza.vpn.data.local.repository.dao.CountryDao
import com.alriza.vpn.data.local.repository.dao.LocalSettingsDao
import com.alriza.vpn.data.local.repository.dao.ProductDao
import com.alriza.vpn.data.local.repository.dao.ServerDao
import com.alriza.vpn.data.local.repository.dao.ServerSettingsDao
import com.alriza.vpn.model.Country
import com.alriza.vpn.model.LocalSetting
import com.alriza.vpn.model.Product
import com.alriza.vpn.model.Server
import com.alriza.vpn.model.ServerSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LocalRepository(
    private val countryDao: CountryDao,
    private val serverDao: ServerDao,
    private val productDao: ProductDao,
    private val localSettingsDao: LocalSettingsDao,
    private val serverSettingsDao: ServerSettingsDao
)  {
    companion object {
        const val TAG = "LocalRepository"
    }

    /**
     * Deletes four tables but not products. The deletes run in order, so an exception stops the
     * rest: if serverDao.deleteAll throws, both settings tables keep their rows.
     */
    fun clearDatabase() {
        try{
            countryDao.deleteAll()
            serverDao.deleteAll()
            localSettingsDao.deleteAll()
            serverSettingsDao.deleteAll()
        }
        catch (e:Exception){
            // Failures while clearing are ignored
        }

    }

    fun deleteAllCountries(){
        countryDao.deleteAll()
    }

    fun deleteAllProducts(){
        productDao.deleteAll()
    }

    fun deleteAllServers(){
        serverDao.deleteAll()
    }

    fun deleteCountry(country: Country){
        countryDao.delete(country)
    }

    fun deleteProduct(product: Product){
        productDao.delete(product)
    }

    fun deleteServer(server: Server){
        serverDao.delete(server)
    }

    fun getAllCountries(): List<Country>{
        return countryDao.getAll();
    }

    fun getAllProducts(): List<Product>{
        return productDao.getAll();
    }

    fun getAllServers(): List<Server>{
        return serverDao.getAll();
    }

    /**
     * An empty table makes settings[0] throw IndexOutOfBoundsException, and unparsable JSON throws
     * JSONException. Both go to the catch block, which writes a row like {"key":def}. A missing
     * key does not reach the catch, because optBoolean just returns def.
     */
    suspend fun getBoolLocalSetting(key: String, def: Boolean): Boolean{
        return withContext(Dispatchers.IO) {
            try {
                val settings = localSettingsDao.getAll()
                val setting = settings[0]
                JSONObject(setting.settingsVal).optBoolean(key, def)
            } catch (e: Exception) {
                val newJsonObject = JSONObject()
                newJsonObject.put(key, def)
                localSettingsDao.insertAll(LocalSetting(0, newJsonObject.toString()))
                def
            }

        }
    }

    fun getCountryById(id: Int): Country {
        return countryDao.getCountryById(id)
    }

    fun getCountryByServerIp(ip: String, excludeCntryName: String): Country? {
        return  countryDao.getCountryByServerIp(ip, excludeCntryName)
    }

    /**
     * Works like getBoolLocalSetting, but optLong returns def when the key is absent or its value
     * can't be read as a number.
     */
    suspend fun getLongLocalSetting(key: String, def: Long): Long {
        return withContext(Dispatchers.IO) {
            try {
                val settings = localSettingsDao.getAll()
                val setting = settings[0]
                JSONObject(setting.settingsVal).optLong(key, def)
            } catch (e: Exception) {
                val newJsonObject = JSONObject()
                newJsonObject.put(key, def)
                localSettingsDao.insertAll(LocalSetting(0, newJsonObject.toString()))
                def
            }

        }
    }

    fun getServerByCountryId(id: Int) : List<Server>{
        return serverDao.getServersByCountryId(id)
    }

    fun getServerById(id: Int): Server? {
        return serverDao.getServerById(id)
    }

    /**
     * Works like getBoolLocalSetting. optString returns def only when the key is absent; a stored
     * non-string value comes back as its text.
     */
    suspend fun getStringLocalSetting(key: String, def: String): String {
        return withContext(Dispatchers.IO) {
            try {
                val settings = localSettingsDao.getAll()
                val setting = settings[0]
                JSONObject(setting.settingsVal).optString(key, def)
            } catch (e: Exception) {
                val newJsonObject = JSONObject()
                newJsonObject.put(key, def)
                localSettingsDao.insertAll(LocalSetting(0, newJsonObject.toString()))
                def
            }

        }

    }

    suspend fun getStringServerSetting(key: String, def: String): String {
        return withContext(Dispatchers.IO) {
            try {
                val settings = serverSettingsDao.getAll()
                val setting = settings[0]
                // getString throws when the key is absent, unlike the opt calls in the local
                // getters. So a missing key also goes to the catch block, which inserts another
                // row containing only this key and def.
                JSONObject(setting.severSettingsVal).getString(key)
            } catch (e: Exception) {
                val newJsonObject = JSONObject()
                newJsonObject.put(key, def)
                serverSettingsDao.insertAll(ServerSetting(0, newJsonObject.toString()))
                def
            }

        }

    }

    /**
     * Insert failures are swallowed here, while insertProduct and insertServer let DAO exceptions
     * reach the caller.
     */
    fun insertCountry(country: Country){
        try {
            countryDao.insertAll(country);
        }
        catch (e:Exception){
            // Insert failures are ignored
        }
    }

    /**
     * For example, with a first row of {"a":1,"b":true}, a call with ("a", 5) stores
     * {"a":5,"b":true}. If the table is empty or the JSON is unreadable, a new row {"a":5} is
     * inserted instead.
     */
    suspend fun insertOrUpdateLocalSetting(key: String, value: Any?) {
        return withContext(Dispatchers.IO) {
            try {
                val setting = localSettingsDao.getAll()[0]

                val jsonObject = JSONObject(setting.settingsVal)

                jsonObject.remove(key)
                // Under org.json, a null value removes the key, so passing null leaves the key
                // absent from the stored object.
                jsonObject.put(key, value)

                // The same row object is changed and passed to update, so the write goes back to
                // the row that was read, not a new one.
                setting.settingsVal = jsonObject.toString()
                localSettingsDao.update(setting)
            } catch (e: Exception) {
                val newJsonObject = JSONObject()
                newJsonObject.put(key, value)
                localSettingsDao.insertAll(LocalSetting(0, newJsonObject.toString()))
            }

        }
    }

    fun insertProduct(product: Product){
        productDao.insertAll(product);
    }

    fun insertServer(server: Server){
        serverDao.insertAll(server);
    }

    fun updateCountry(country: Country){
        countryDao.update(country)
    }

    fun updateProduct(product: Product){
        productDao.update(product)
    }

    /**
     * Works like insertOrUpdateLocalSetting but on the server-settings table.
     */
    suspend fun updateServerSetting(key: String, value: Any?) {
        return withContext(Dispatchers.IO) {
            try {
                val setting = serverSettingsDao.getAll()[0]

                val jsonObject = JSONObject(setting.severSettingsVal)

                jsonObject.remove(key)
                jsonObject.put(key, value)

                setting.severSettingsVal = jsonObject.toString()
                serverSettingsDao.update(setting)
            } catch (e: IndexOutOfBoundsException) {
                val newJsonObject = JSONObject()
                newJsonObject.put(key, value)
                serverSettingsDao.insertAll(ServerSetting(0, newJsonObject.toString()))
            }

        }
    }

}
