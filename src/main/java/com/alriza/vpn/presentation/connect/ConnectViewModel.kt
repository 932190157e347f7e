/*
 * Supplies the connect screen with country and server lookups from the repository and builds
 * OpenVPN profiles for each country. The lookup methods block the calling thread with runBlocking
 * while the repository runs on the IO dispatcher. buildAllProfiles launches a coroutine on this
 * scope. For each country it fetches that country's servers and calls buildProfile once for UDP
 * and once for TCP, storing the results in the two maps keyed by country id, then posts
 * SAVE_VPN_PROFILE on action. buildProfile fills a server-setting config template, parses it and
 * stamps the current user's credentials on the result.
 */
package com.alriza.vpn.presentation.connect

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alriza.vpn.AlriZa
import com.alriza.vpn.R
import com.alriza.vpn.data.repository.DataRepository
import com.alriza.vpn.model.Country
import com.alriza.vpn.model.Server
import com.alriza.vpn.presentation.base.BaseViewModel
import com.alriza.vpn.utils.Event
import de.blinkt.openvpn.VpnProfile
import de.blinkt.openvpn.core.ConfigParser
import de.blinkt.openvpn.core.CustomConfigConverter
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ConnectViewModel(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : BaseViewModel(dataRepository, coroutineContext), CoroutineScope {
    /**
     * Overwritten by every successful buildProfile call, so after buildAllProfiles it holds the
     * last profile built; reading it before any successful build throws.
     */
    lateinit var vpnProfile: VpnProfile
    /**
     * Keyed by country id and filled only by buildAllProfiles; a country whose build fails has no
     * entry, and entries from earlier runs are never cleared.
     */
    val tcpProfileList = HashMap<Int, VpnProfile>()
    val udpProfileList = HashMap<Int, VpnProfile>()
    val action = MutableLiveData<Event<ConnectActions>>()
    val TAG = "ConnectViewModel"

    fun getCountryById(id: Int): Country? {
        return runBlocking {
            withContext(Dispatchers.IO) {
                dataRepository.getCountryById(id)
            }
        }
    }

    /**
     * Keeps only countries that have at least one server, in the order getAllCountries returns
     * them. For example, servers with countryId 3, 3, 7 and countries 1, 3, 7 give ids [3, 7] and
     * countries [3, 7]. If either list is empty, the result is empty.
     */
    fun getConnectableCountries(): List<Country?> {
        return runBlocking {
            withContext(Dispatchers.IO) {
                val countriesList = dataRepository.getAllCountries()
                val serversList = dataRepository.getAllServers()
                val finalCountriesIds: MutableList<Int> = ArrayList<Int>()
                val finalCountriesList: MutableList<Country?> = ArrayList<Country?>()
                Log.e(TAG, "Countries size " + countriesList.size)
                Log.e(TAG, "Servers size " + serversList.size)
                if (!countriesList.isEmpty() && !serversList.isEmpty()) {
                    for (server in serversList) {
                        if (!finalCountriesIds.contains(server.countryId)) {
                            finalCountriesIds.add(server.countryId)
                        }
                    }
                    for (country in countriesList) {
                        Log.e(TAG, "Servers size " + country.name)
                        if (finalCountriesIds.contains(country.id)) {
                            finalCountriesList.add(country)
                        }

                        // For premium users, listed countries whose name contains "united states"
                        // (case-insensitive) move to the front of the list.
                        if (userManager.currentUser.isPremium) {
                            if (country.name.lowercase(Locale.ROOT)
                                    .contains("United States".lowercase(Locale.ROOT))
                            ) {
                                // remove returns false for a country that was never added because
                                // it has no server, so such a country is not inserted at the
                                // front.
                                if (finalCountriesList.remove(country))
                                    finalCountriesList.add(0, country)
                            }
                        }
                        // Runs after the premium move, so a matching name is dropped even if it
                        // was just moved; remove does nothing when the country is absent.
                        if (country.name.lowercase(Locale.ROOT)
                                .contains("Best Servers".lowercase(Locale.ROOT))
                        ) {
                            finalCountriesList.remove(country)
                        }
                    }
                }
                finalCountriesList
            }
        }
    }

    fun getCountryByServerIp(ip: String, excludeCntryName: String): Country? {
        return runBlocking {
            withContext(Dispatchers.IO) {
                dataRepository.getCountryByServerIp(ip, excludeCntryName)
            }
        }
    }

    fun getServersByCountryId(id: Int): List<Server> {
        return runBlocking {
            withContext(Dispatchers.IO) {
                dataRepository.getServersByCountryId(id)
            }
        }
    }

    fun clearDB() {
        runBlocking {
            withContext(Dispatchers.IO) {
                dataRepository.clearDatabase()
            }
        }
    }

    fun buildAllProfiles() {
        // action.value uses LiveData.setValue, which must run on the main thread, so this scope's
        // context has to dispatch there.
        launch {
            val countriesList = withContext(Dispatchers.IO) {
                dataRepository.getAllCountries()
            }

            // Countries are handled one after another: servers are fetched on IO, then parsing
            // runs back on this scope's context.
            for (cntry in countriesList) {
                val serversList = withContext(Dispatchers.IO) {
                    dataRepository.getServersByCountryId(cntry.id)
                }
                // UDP is built before TCP, so vpnProfile ends up holding the TCP profile when that
                // build succeeds.
                buildProfile(serversList, "udp")?.let { udpProfileList.put(cntry.id, it) }
                buildProfile(serversList, "tcp")?.let { tcpProfileList.put(cntry.id, it) }
            }
            // Fires once, after every country's profiles are built.
            action.value = Event(ConnectActions.SAVE_VPN_PROFILE)
        }
    }

    private fun buildProfile(serversList: List<Server>, selectedProtocol: String): VpnProfile? {
        var remotes = ""
        val clientConfig = getStringServerSetting("CLIENT_CONFIGURATIONS", "")
        val clientCertificate = getStringServerSetting("CLIENT_CERTIFICATE", "")
        for (server in serversList) {
            // For servers with ips A and B, remotes becomes "remote A 443\nremote B 443\n". With
            // no servers it stays empty, and the template's remote line is removed.
            remotes = remotes + "remote " + server.ip + " 443\n"
        }
        // Fill the configuration template with the remotes, the certificate and the protocol
        val contents = clientConfig
            .replaceFirst("remote %s 443\n", remotes)
            .replaceFirst("%s", clientCertificate)
            .replaceFirst("udp", selectedProtocol)

        val configConverter = CustomConfigConverter()
        val configStream = ByteArrayInputStream(contents.toByteArray(Charsets.UTF_8))
        val configParser = ConfigParser()
        try {
            configParser.parseConfig(InputStreamReader(configStream))
            // embedFiles works on the profile stored in mResult, so it must run after
            // convertProfile.
            configConverter.mResult = configParser.convertProfile()
            configConverter.embedFiles(configParser)
        } catch (e: IOException) {
            configConverter.mResult = null
        } catch (e: ConfigParser.ConfigParseError) {
            configConverter.mResult = null
        } finally {
            configStream.close()
        }

        // Both catch branches leave mResult null: a read or parse failure builds no profile, and
        // the country keeps no map entry.
        vpnProfile = configConverter.mResult ?: return null

        // The user's email and password replace any credentials read from the parsed config.
        vpnProfile.mUsername = userManager.currentUser.email
        vpnProfile.mPassword = userManager.currentUser.password
        vpnProfile.mVersion = 1
        vpnProfile.mName = AlriZa.instance.getString(R.string.app_name)
        vpnProfile.mConnectRetryMax = "1"

        return vpnProfile
    }
}
