/*
 * Runs the main connect screen of an OpenVPN-based client. It picks a country, chooses a TCP or
 * UDP profile for it, asks for VPN permission and starts or stops the tunnel through a bound
 * OpenVPNService. VpnStatus pushes state into updateState, which keeps the level as a string in
 * status and writes it to SQLiteHelper, and handleState repaints the button, labels and IP from
 * that string. The first onCreateView builds the profiles, binds the service and observes the
 * ViewModel. Its SAVE_VPN_PROFILE action saves the profiles and runs handleCurrentCountry, which
 * may connect, or disconnect and then reconnect.
 */
package com.alriza.vpn.presentation.connect

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.alriza.vpn.AlriZa
import com.alriza.vpn.R
import com.alriza.vpn.data.local.sqlite.SQLiteHelper
import com.alriza.vpn.databinding.FragmentConnectBinding
import com.alriza.vpn.model.Country
import com.alriza.vpn.presentation.base.BaseFragment
import com.alriza.vpn.presentation.dialogs.BusyCountryDialog
import com.alriza.vpn.presentation.dialogs.DisconnectDialog
import com.alriza.vpn.presentation.dialogs.HelpUsDialog
import com.alriza.vpn.presentation.main.MainActivity
import com.alriza.vpn.presentation.splash.SplashActivity
import com.alriza.vpn.utils.EventObserver
import com.alriza.vpn.utils.event.DisconnectEvent
import com.alriza.vpn.utils.listeners.DialogActionsListener

import dagger.android.support.AndroidSupportInjection

import de.blinkt.openvpn.VpnProfile
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.ExtAuthHelper
import de.blinkt.openvpn.core.IOpenVPNServiceInternal
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VpnStatus

import java.io.IOException
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements VpnStatus.StateListener so the OpenVPN core reports level changes to updateState. It
 * also implements View.OnClickListener, which serves both the connect button and the country
 * selector.
 */
@Instrumented
class ConnectFragment : BaseFragment(), VpnStatus.StateListener, View.OnClickListener {
    /**
     * Filled once, in the first onCreateView, from the connectable countries with nulls removed.
     * connect and handleCurrentCountry read its size, so they must not run before that.
     */
    lateinit var countries: ArrayList<Country>
    /**
     * The country the next connect uses. It starts as the "Free Servers" entry, and is then
     * replaced from the COUNTRY_ID argument, from LAST_CONNECTED_COUNTRY, or by the first
     * non-premium country.
     */
    var currentCountry: Country? = null
    /**
     * Holds ConnectionStatus.toString() of the last reported level and stays null until the first
     * update. Every check compares against level names as strings, and handleState turns null into
     * the not-connected name.
     */
    private var status: String? = null
    /**
     * Last log message from updateState. getIPAddress takes its third comma-separated field as the
     * address to show.
     */
    var logMessage: String? = ""
    private val TAG = "ConnectFragment"
    /**
     * Built on first access with viewModelFactory, so nothing may read it before onAttach has run
     * injection.
     */
    private val viewModel: ConnectViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(ConnectViewModel::class.java)
    }

    /**
     * Profile picked by connect and consumed by launchVPN and onActivityResult. RESULT_OK
     * force-unwraps it, so that result must only follow a connect.
     */
    var mSelectedProfile: VpnProfile? = null
    /**
     * Key/value store written with insert and read with getData. It carries the
     * MENU_BUTTON_PRESSED flag and the last status across fragment instances.
     */
    var helper: SQLiteHelper = SQLiteHelper(AlriZa.applicationContext())
    lateinit var binding: FragmentConnectBinding
    /**
     * Set only in the asynchronous onServiceConnected callback and cleared on disconnect. While it
     * is null, disconnect(false) stops nothing.
     */
    var mService: IOpenVPNServiceInternal? = null
    private var mConnection: ServiceConnection? = null
    /**
     * Set when a new country needs the live tunnel torn down first. The not-connected branch of
     * handleState then clicks connect, and connect delays the launch while this flag is still
     * true.
     */
    private var isReconnect = false
    private var isItemCountrySelected: Boolean? = false
    /**
     * Becomes true only after a "chown" su command exits with 0, so the CM9 fix is retried on
     * every launch until it succeeds once.
     */
    private var mCmfixed = false
    /**
     * Stays -1 until the first connect. After that it is the key used for udpProfileList and
     * tcpProfileList.
     */
    private var lastCountryId = -1
    /**
     * Main-looper handler, so the delayed reconnect launch runs on the UI thread.
     */
    var handler = Handler(Looper.getMainLooper())
    /**
     * Runs the command through "su -c" and blocks the caller in waitFor until the process exits.
     * An exception, or any non-zero exit code such as 1, leaves mCmfixed unchanged. After an
     * exception waitfor stays 0, but the error flag already marks the failure.
     */
    private fun executeSuCmd(command: String) {
        var error = false
        val internalError = VpnStatus.LogLevel.ERROR

        var waitfor = 0
        try {
            waitfor = ProcessBuilder("su", "-c", command).start().waitFor()
        } catch (e: InterruptedException) {
            error = true
            VpnStatus.logException(internalError, "SU command", e)
        } catch (e: IOException) {
            error = true
            VpnStatus.logException(internalError, "SU command", e)
        }
        if (waitfor != 0) error = true
        if (!error) mCmfixed = true
    }

    /**
     * Connects to currentCountry, or shows BusyCountryDialog when that country has no servers. A
     * null currentCountry gives null servers, so it also takes the dialog path.
     */
    fun connect() {
        val servers = currentCountry?.id?.let {
            viewModel.getServersByCountryId(it)
        }
        if (servers.isNullOrEmpty()) {
            "connectButtonPressed():no servers found countries size = ${countries.size}".logError()
            // Users without premium see the dialog only for countries not marked premium (a null
            // flag counts as not premium). Premium users always see it.
            if (!userManager.currentUser.isPremium) {
                if (currentCountry?.isPremium != true) {
                    BusyCountryDialog(requireActivity()).show()
                }
            } else {
                BusyCountryDialog(requireActivity()).show()
            }

        } else {
            "connectButtonPressed() current country = ${currentCountry?.name}".logError()
            // currentCountry is non-null here, because a non-empty server list can only come from
            // its id.
            lastCountryId = currentCountry!!.id
            // An explicit "udp" or "tcp" local setting wins. Otherwise, including the default
            // "Auto", the server's PROTOCOL setting decides and defaults to tcp. Example: local
            // "Auto" with server "udp" picks udpProfileList[lastCountryId]. A missing map entry
            // leaves the profile null, and launchVPN then stops.
            val prefConType = viewModel.getStringLocalSetting("CONNECTION_TYPE", "Auto")
            mSelectedProfile =
                when {
                    prefConType == "udp" -> {
                        viewModel.udpProfileList[lastCountryId]
                    }
                    prefConType == "tcp" -> {
                        viewModel.tcpProfileList[lastCountryId]
                    }
                    else -> {
                        if (viewModel.getStringServerSetting("PROTOCOL", "tcp") == "udp") {
                            viewModel.udpProfileList[lastCountryId]
                        } else {
                            viewModel.tcpProfileList[lastCountryId]
                        }
                    }
                }
            // Stored as a Long so onResume and handleCurrentCountry can restore this country after
            // the view is recreated.
            viewModel.updateLocalSetting(
                "LAST_CONNECTED_COUNTRY",
                currentCountry?.id!!.toLong()
            )
            // During a reconnect the launch goes through LaunchVpnRunnable, posted 700 ms later on
            // the main handler. Otherwise it starts at once.
            if (isReconnect) {
                handler.postDelayed(LaunchVpnRunnable(this), 700)
            } else {
                launchVPN()
            }
        }
    }

    var isConnectBtnPressed = false
    private var isRewardedAdShown = false


    /**
     * Branches on the current level. Not connected starts a connection, either directly or through
     * a rewarded ad. Connected asks for confirmation before disconnecting. No network only shows a
     * toast. Any other level, such as connecting, stops the attempt without a dialog.
     */
    private fun connectButtonPressed() {
        // Reads the field once so that every branch below compares the same value.
        val status = status
        if (status == ConnectionStatus.LEVEL_NOTCONNECTED.toString()) {
            isConnectBtnPressed = true

            adManager.isRewardAdLoaded.toString().logError()
            "h ${viewModel.getBoolLocalSetting("FIRST_TIME_CONNECT", true)}".logError()
            // Direct connects happen for the very first connection, for premium users, or when no
            // rewarded ad is loaded. In that last case a new rewarded ad is requested right after.
            if (viewModel.getBoolLocalSetting("FIRST_TIME_CONNECT", true)) {
                connect()
            } else if (userManager.currentUser.isPremium) {
                connect()
            } else if (adManager.isRewardAdLoaded) {
                // Marks this attempt so the connected branch of handleState skips the
                // interstitial. This path does not call connect itself; it hands the fragment to
                // ConnectAfterRewardListener.
                isRewardedAdShown = true
                adManager?.rewardedInterstitialAd?.show(requireActivity(),
                    ConnectAfterRewardListener(this))

                adManager?.createRewardedAd(
                    AlriZa.applicationContext()
                )
            } else {
                connect()
                adManager?.createRewardedAd(
                    AlriZa.applicationContext()
                )
            }

        } else if (status == ConnectionStatus.LEVEL_CONNECTED.toString()) {
            disconnect(true)

        } else if (status == ConnectionStatus.LEVEL_NONETWORK.toString()) {
            Toast.makeText(
                activity,
                "Please check your connection and try again",
                Toast.LENGTH_SHORT
            ).show()

        } else {
            disconnect(false)
        }
    }


    /**
     * With a dialog, the stop happens only through DisconnectConfirmListener when the user says
     * yes. The dialog is not shown if the activity is finishing. Without a dialog, the bound
     * service is told to stop, and a RemoteException is only logged.
     */
    private fun disconnect(withDialog: Boolean) {
        "disconnect   $withDialog".logError()
        if (withDialog) {
            val disconnectDialog = DisconnectDialog(requireActivity(), adManager, userManager)
            disconnectDialog.yesOnClickListener = DisconnectConfirmListener(this, disconnectDialog)

            if (!requireActivity().isFinishing)
                disconnectDialog.show()
        } else {
            if (mService != null) {
                try {
                    mService!!.stopVPN(false)
                } catch (e: RemoteException) {
                    VpnStatus.logException(e)
                }
            }
        }
    }

    /**
     * EventBus delivers this on the main thread, and only while the fragment is registered.
     * Registration comes from onCreateView and onResume; onPause (only when not connected) and
     * onDestroy remove it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun disconnectEventReceived(disconnectEvent: DisconnectEvent) {
        disconnect(false)
    }

    /**
     * Splits on commas and returns the third field. Example: "a,b,c,d" gives "c". A null log, or
     * one with fewer than three fields, gives null.
     */
    private fun getIPAddress(log: String?): String? {
        log?.let {
            val logList = it.split(",")

            if (logList.size > 2)
                return logList[2]
        }

        return null
    }

    /**
     * Repaints the whole screen from status. The parameter hides the field of the same name and is
     * used only to extract the IP. Four branches cover not connected, connected, no network, and
     * every other level.
     */
    fun handleState(logMessage: String?) {
        // A level that was never reported is treated as, and stored as, not connected.
        if (status == null) {
            status = ConnectionStatus.LEVEL_NOTCONNECTED.toString()
        }
        if (status == ConnectionStatus.LEVEL_NOTCONNECTED.toString()) {
            binding.pleaseTapText.visibility = View.VISIBLE
            binding.locationFlag.visibility = View.GONE
            binding.locationName.visibility = View.GONE
            binding.locationLabel.visibility = View.GONE

            // Users without premium see the location label with the disconnected text. For premium
            // users it stays hidden.
            if (!userManager.currentUser.isPremium) {
                binding.locationLabel.visibility = View.VISIBLE
                binding.locationName.text = AlriZa.DISCONNECTED_STATE
                binding.locationName.visibility = View.VISIBLE
            } else {
                binding.locationLabel.visibility = View.GONE
                binding.locationName.visibility = View.GONE
            }
            binding.ipLabel.visibility = View.INVISIBLE
            binding.ipValueTv.visibility = View.INVISIBLE
            binding.connectingLoadingPrgbar.hide()
            checkIfFragmentAttached {
                binding.connectIcon.setBackgroundColor(
                    ContextCompat.getColor(
                        AlriZa.applicationContext(),
                        R.color.oxford_blue
                    )
                )
                binding.connectIcon.text = resources.getString(R.string.connect)
            }
            binding.statusTextView.text = AlriZa.DISCONNECTED_STATE
            binding.statusTextView.setTextColor(
                ContextCompat.getColor(
                    AlriZa.applicationContext(),
                    R.color.orange_text
                )
            )
            // performClick runs connectButtonPressed synchronously, so connect still sees
            // isReconnect as true and takes the delayed launch. The flag is cleared only after
            // that call returns.
            if (isReconnect) {
                binding.connectIcon.performClick()
                isReconnect = false
            }
            // The rating prompt needs three things: at least one connection in this process,
            // IS_RATED still false, and more than three days since LAST_RATE. The default of -1
            // makes the first check pass. Example: a LAST_RATE of four days ago shows the dialog;
            // one of two days ago does not.
            if (AlriZa.isConnectedAtLeastOnce) {
                checkIfFragmentAttached {
                    if (!viewModel.getBoolLocalSetting(
                            "IS_RATED",
                            false
                        )
                    ) {
                        val lastRate = viewModel.getLongLocalSetting("LAST_RATE", -1L)
                        if (System.currentTimeMillis() - lastRate > TimeUnit.DAYS.toMillis(3)) {
                            val dialog =
                                HelpUsDialog(
                                    requireActivity(),
                                    object : DialogActionsListener {
                                        // "Not now" restarts the three-day wait and opens the
                                        // feedback screen. A positive answer sets IS_RATED, which
                                        // ends prompting for good.
                                        override fun onNegativeButtonClicked() {
                                            viewModel.updateLocalSetting(
                                                "LAST_RATE",
                                                System.currentTimeMillis()
                                            )
                                            findNavController().navigate(R.id.feedBackFragment)
                                        }

                                        override fun onPositiveButtonClicked() {
                                            viewModel.updateLocalSetting(
                                                "IS_RATED",
                                                true
                                            )
                                        }

                                        override fun onRemindLaterButtonClicked() {
                                            viewModel.updateLocalSetting(
                                                "LAST_RATE",
                                                System.currentTimeMillis()
                                            )
                                        }
                                    }
                                )
                            if (!dialog.isShowing)
                                dialog.show()
                        }
                    }
                }
            }
        } else if (status == ConnectionStatus.LEVEL_CONNECTED.toString()) {
            // Writing the same level back keeps status unchanged. The address text is replaced
            // only when the log message has a third field.
            binding.ipLabel.visibility = View.VISIBLE
            binding.ipValueTv.visibility = View.VISIBLE
            status = ConnectionStatus.LEVEL_CONNECTED.toString()
            binding.connectingLoadingPrgbar.hide()
            val ipAddress = getIPAddress(logMessage)
            ipAddress?.let {
                binding.ipValueTv.text = it
            }
            // For the "Best Servers" and "Free Servers" pools, the real country is looked up from
            // the server IP so its flag can be shown. Both sides are lowercased, so the match
            // ignores case.
            if (currentCountry?.name?.lowercase() == "Best Servers".lowercase() || currentCountry?.name?.lowercase() == "Free Servers".lowercase()) {
                val ipAddress = getIPAddress(logMessage)
                ipAddress?.let {
                    val country = viewModel.getCountryByServerIp(
                        ipAddress,
                        if (currentCountry?.name?.lowercase() == "Best Servers".lowercase())
                            "Best Servers"
                        else
                            "Free Servers"
                    )
                    country?.let { thisCountry ->
                        "FragConnect:country != null  and  current cnty = ${currentCountry!!.name}".logError()
                        binding.locationName.visibility = View.VISIBLE
                        binding.locationFlag.visibility = View.VISIBLE
                        binding.locationLabel.visibility = View.VISIBLE
                        var resourceId = AlriZa.instance.resources.getIdentifier(
                            thisCountry.imageName,
                            "drawable",
                            AlriZa.instance.packageName
                        )
                        // getIdentifier returns 0 when no drawable has that name. The best_servers
                        // image is then used and the location views are hidden again.
                        if (resourceId == 0) {
                            resourceId = AlriZa.instance.resources.getIdentifier(
                                "best_servers",
                                "drawable",
                                AlriZa.instance.packageName
                            )
                            binding.locationName.visibility = View.GONE
                            binding.locationFlag.visibility = View.GONE
                            binding.locationLabel.visibility = View.GONE
                        }

                        binding.locationFlag.setImageResource(resourceId)
                        binding.locationName.text = thisCountry.name
                    }
                }
            } else {
                // A concrete country is already shown in the selector, so the location block stays
                // hidden.
                binding.locationName.visibility = View.GONE
                binding.locationFlag.visibility = View.GONE
                binding.locationLabel.visibility = View.GONE
            }
            binding.statusTextView.setTextColor(
                ContextCompat.getColor(
                    AlriZa.applicationContext(),
                    R.color.green_text
                )
            )

            // Makes the rating prompt eligible the next time the state falls back to not
            // connected.
            AlriZa.isConnectedAtLeastOnce = true

            checkIfFragmentAttached {
                binding.connectIcon.setBackgroundColor(
                    ContextCompat.getColor(
                        AlriZa.applicationContext(),
                        R.color.mantis
                    )
                )
                binding.connectIcon.text = resources.getString(R.string.connected)
            }
            binding.statusTextView.text = AlriZa.CONNECTED_STATE

            // After the first successful connection, later connects from the button go through the
            // ad logic in connectButtonPressed.
            viewModel.updateLocalSetting(
                "FIRST_TIME_CONNECT",
                false
            )

            // Only a connection started from the button can show an interstitial, and only for
            // users without premium when no rewarded ad was shown for it. Both flags are reset
            // either way.
            if (isConnectBtnPressed) {
                isConnectBtnPressed = false

                if (!userManager.currentUser.isPremium && !isRewardedAdShown) {
                    adManager?.interstitialAd?.show(requireActivity())
                    adManager?.createInterstitialAd(
                        AlriZa.applicationContext()
                    )
                }
                isRewardedAdShown = false
            }
        } else if (status == ConnectionStatus.LEVEL_NONETWORK.toString()) {
            // Losing the network stops the VPN and returns the screen to its connect state, with a
            // snackbar hint.
            isRewardedAdShown = false
            "NO network section- connected button pressed? = $isConnectBtnPressed".logError()

            disconnect(false)
            binding.locationName.visibility = View.GONE
            binding.locationFlag.visibility = View.GONE
            binding.locationLabel.visibility = View.GONE

            binding.connectingLoadingPrgbar.visibility = View.GONE
            binding.ipLabel.visibility = View.GONE
            binding.ipValueTv.visibility = View.GONE
            binding.statusTextView.setTextColor(
                ContextCompat.getColor(
                    AlriZa.applicationContext(),
                    R.color.orange_text
                )
            )

            checkIfFragmentAttached {
                binding.connectIcon.setBackgroundColor(
                    ContextCompat.getColor(
                        AlriZa.applicationContext(),
                        R.color.oxford_blue
                    )
                )
                binding.connectIcon.text = resources.getString(R.string.connect)
            }
            safeCallMethod {
                Snackbar.make(
                    requireActivity().findViewById(android.R.id.content),
                    getString(R.string.please_check_your_connection),
                    Snackbar.LENGTH_LONG
                ).show()

            }
            binding.statusTextView.text = AlriZa.DISCONNECTED_STATE
        } else {

            binding.statusTextView.setTextColor(
                ContextCompat.getColor(
                    AlriZa.applicationContext(),
                    R.color.white
                )
            )

            checkIfFragmentAttached {
                binding.connectIcon.setBackgroundColor(
                    ContextCompat.getColor(
                        AlriZa.applicationContext(),
                        R.color.puerto_rico
                    )
                )
                binding.connectIcon.text = resources.getString(R.string.connecting)
            }
            checkIfFragmentAttached {
                binding.statusTextView.text = getString(R.string.i2vpn_connecting)
            }
            binding.locationFlag.visibility = View.INVISIBLE
            binding.locationName.visibility = View.INVISIBLE
            binding.locationLabel.visibility = View.INVISIBLE
            binding.ipLabel.visibility = View.GONE
            binding.ipValueTv.visibility = View.GONE
            binding.connectingLoadingPrgbar.visibility = View.VISIBLE
        }
        // Cleared after every repaint, so a country choice from the arguments affects only the
        // next state change.
        isItemCountrySelected = false

    }


    /**
     * Proceeds only if checkProfile returns no_error_found. vpnok is assigned inside the
     * attached-check block, so if that block does not run, or no profile is selected, it stays
     * null and the launch stops.
     */
    fun launchVPN() {
        var vpnok: Int? = null
        checkIfFragmentAttached {
            vpnok = mSelectedProfile?.checkProfile(requireContext())
            vpnok?.let {
                getString(it).let { vpnOK ->
                    "launchVPN :vpnOk= $vpnOK".logError()
                }
            }
        }

        if (vpnok != R.string.no_error_found) {
            return
        }
        checkIfFragmentAttached {
            val intent = VpnService.prepare(requireActivity())
            val prefs = ExtAuthHelper.getDefaultSharedPreferences(requireActivity())

            // Writes the session timeout and premium flag into ExtAuthHelper's default preferences
            // before the tunnel is started.
            prefs.edit()
                .putLong("SESSION_TIMEOUT", AlriZa.session_timeout)
                .apply()

            prefs.edit()
                .putBoolean("IS_PREMIUM", userManager.currentUser.isPremium)
                .apply()
            // The optional root steps load the tun module and change the owner of /dev/tun. Both
            // follow preference flags that default to false.
            val useCm9Fix = prefs.getBoolean("useCM9Fix", false)
            val loadTunModule = prefs.getBoolean("loadTunModule", false)
            if (loadTunModule) executeSuCmd("insmod /system/lib/modules/tun.ko")
            if (useCm9Fix && !mCmfixed) executeSuCmd("chown system /dev/tun")
            // VpnService.prepare returns an Intent only when the user has not yet granted VPN
            // permission. A null result means it is already granted, so the result handler is
            // called directly with RESULT_OK.
            if (intent != null) {
                // Start the query
                VpnStatus.updateStateString(
                    "USER_VPN_PERMISSION", "", R.string.state_user_vpn_permission,
                    ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT
                )
                try {
                    startActivityForResult(intent, START_VPN_PROFILE)
                } catch (ane: ActivityNotFoundException) {
                    VpnStatus.logError(R.string.no_vpn_support_image)
                }
            } else {
                onActivityResult(START_VPN_PROFILE, Activity.RESULT_OK, null)
            }
        }
    }

    /**
     * Handles both the real permission result and the direct call from launchVPN. Other request
     * codes only reach super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == START_VPN_PROFILE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val profile = mSelectedProfile!!
                    // The temporary profile is compared by identity and never saved. Any other
                    // profile is saved before ExtAuthHelper starts OpenVPN with it.
                    if (profile !== ProfileManager.tmpprofile) ProfileManager.saveProfile(requireActivity(), profile, false, false)
                    ExtAuthHelper.startOpenVpn(mSelectedProfile, requireActivity())
                }
                // A declined permission reports not connected through VpnStatus, so handleState
                // shows the connect state again. On Android N and later a warning is also logged.
                Activity.RESULT_CANCELED -> {
                    // The user declined the VPN permission request
                    VpnStatus.updateStateString(
                        "USER_VPN_PERMISSION_CANCELLED", "",
                        R.string.state_user_vpn_permission_cancelled,
                        ConnectionStatus.LEVEL_NOTCONNECTED
                    )
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        VpnStatus.logError(R.string.nought_alwayson_warning)
                    }
                }
            }
        }
    }

    /**
     * Injection happens in onAttach so that it comes before onCreateView, the first place this
     * code reads viewModel and userManager.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    /**
     * Views are compared by identity. Navigation errors when opening the country list are
     * swallowed.
     */
    override fun onClick(v: View) {
        if (v === binding.connectIcon) {
            connectButtonPressed()
        } else if (v === binding.countryContainer) {
            try {
                val navController = Navigation.findNavController(binding.root)
                navController.navigate(
                    R.id.countriesFragment
                )
            } catch (ex: Exception) {

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // onPause writes "1", and onResume and onDestroy write "0". If the view is recreated while
        // the flag is "1" and the stored status is connected, the app restarts through
        // SplashActivity and the flag is reset.
        if (helper.getData("MENU_BUTTON_PRESSED") != null) {
            val pressed = helper.getData("MENU_BUTTON_PRESSED")!!.toInt()
            if (pressed == 1) {
                if (helper.getData("status")
                        .equals(ConnectionStatus.LEVEL_CONNECTED.toString(), false)
                ) {

                    requireActivity().startActivity(
                        Intent(
                            AlriZa.applicationContext(),
                            SplashActivity::class.java
                        )
                    )
                    requireActivity().finish()
                    helper.insert("MENU_BUTTON_PRESSED", "0")
                }
            }
        }
        // The binding outlives view recreation. Profile setup, service binding and the action
        // observer (bound to the fragment, which outlives its views) run once per fragment
        // instance, while the code after this block runs on every onCreateView.
        if (!::binding.isInitialized) {
            " create $TAG".logError()
            binding = FragmentConnectBinding.inflate(inflater, container, false)
            binding.viewModel = viewModel
            binding.locationLabel.visibility = View.INVISIBLE
            // Every stored profile is removed and the profiles are rebuilt. The SAVE_VPN_PROFILE
            // action below adds them back and saves them.
            val pm = ProfileManager.getInstance(requireActivity())
            pm.clearAll(requireActivity())
            viewModel.buildAllProfiles()
            // mService becomes usable only after this callback fires, which is some time after
            // bindService returns.
            mConnection = object : ServiceConnection {
                override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
                    mService = IOpenVPNServiceInternal.Stub.asInterface(iBinder)
                    "loadService l:178 : onServiceConnected ComponentName =$componentName".logError()
                }

                override fun onServiceDisconnected(componentName: ComponentName?) {
                    "loadService l:182 : onServiceDisconnected ComponentName =$componentName".logError()
                    mService = null
                }
            }
            // BIND_AUTO_CREATE creates OpenVPNService if it is not running. The binding is
            // released in onDestroy.
            val intent = Intent(AlriZa.applicationContext(), OpenVPNService::class.java)
            intent.action = OpenVPNService.START_SERVICE
            mConnection?.let {
                requireActivity().bindService(intent, it, Context.BIND_AUTO_CREATE)
            }
            "bindService:l:281 intent=$intent".logError()

            // If several countries are named "Free Servers", the loop does not stop early, so the
            // last one wins.
            countries = ArrayList(viewModel.getConnectableCountries().filterNotNull())
            for (country in countries)
                if (country.name.lowercase(Locale.ROOT) == "Free Servers".lowercase(Locale.ROOT)) {
                    currentCountry = country
                }
            // Observed with the fragment as owner, so it survives view recreation. Country
            // selection runs only after both profile maps and the profile list are saved.
            viewModel.action.observe(this, EventObserver(object :
                EventObserver.EventUnhandledContent<Any> {

                override fun onEventUnhandledContent(content: Any) {
                    val action = content as ConnectActions
                    when (action) {
                        ConnectActions.SAVE_VPN_PROFILE -> {
                            val pm = ProfileManager.getInstance(requireActivity())
                            viewModel.tcpProfileList.values.forEach {
                                pm.addProfile(it)
                                pm.saveProfile(requireActivity(), it)
                            }
                            viewModel.udpProfileList.values.forEach {
                                pm.addProfile(it)
                                pm.saveProfile(requireActivity(), it)
                            }
                            pm.saveProfileList(requireActivity())
                            handleCurrentCountry()
                        }
                    }
                }
            }))

            binding.connectIcon.setOnClickListener(this)
            binding.countryContainer.setOnClickListener(this)
            // Premium users get United States and the us_img drawable preset in the country
            // selector.
            if (userManager.currentUser.isPremium) {
                binding.countryName.text = "United States"
                binding.countryIcon.setImageResource(
                    AlriZa.instance.resources.getIdentifier(
                        "us_img",
                        "drawable",
                        AlriZa.instance.packageName
                    )
                )
            }
        }
        // Runs on every view creation. The binding follows the new view lifecycle, and the shared
        // state strings are reloaded from resources before handleState reads them.
        binding.lifecycleOwner = viewLifecycleOwner
        val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.bg)
        (requireActivity() as MainActivity).binding.mainContainer.background = drawable
        registerEventBus()
        AlriZa.DISCONNECTED_STATE = resources.getString(R.string.i2vpn_not_connected)
        AlriZa.CONNECTED_STATE = resources.getString(R.string.i2vpn_connected)
        return binding.root
    }

    /**
     * Resets the menu flag, releases the service binding while ignoring unbind errors, and
     * detaches the state listener and EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        helper.insert("MENU_BUTTON_PRESSED", "0")
        mConnection?.let {
            try {
                requireActivity().unbindService(it)
            } catch (ex: Exception) {
            }
        }
        VpnStatus.removeStateListener(this)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        VpnStatus.removeStateListener(this)
    }

    /**
     * Marks the screen as left. The listeners are detached only when not connected, so a live or
     * pending connection keeps delivering state while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        helper.insert("MENU_BUTTON_PRESSED", "1")
        if (status == ConnectionStatus.LEVEL_NOTCONNECTED.toString()) {
            VpnStatus.removeStateListener(this)
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        }
    }

    /**
     * Reattaches the state listener and EventBus. Unless the state is exactly not connected (a
     * null status also passes), the last connected country is restored, and a stored value of -1
     * skips that step. Exceptions are swallowed and every notification from the app is cancelled.
     */
    override fun onResume() {
        super.onResume()
        helper.insert("MENU_BUTTON_PRESSED", "0")
        try {
            VpnStatus.addStateListener(this)
            registerEventBus()
            if (status != ConnectionStatus.LEVEL_NOTCONNECTED.toString()) {
                val lastConnectedCountryId =
                    viewModel.getLongLocalSetting("LAST_CONNECTED_COUNTRY")
                if (lastConnectedCountryId != -1L) {
                    currentCountry = viewModel.getCountryById(lastConnectedCountryId.toInt())
                    updateCountryUi()
                }
            }
        } catch (ex: Exception) {
        }
        NotificationManagerCompat.from(requireContext()).cancelAll()
    }

    /**
     * For users without premium, leaving the screen while the state is neither connected nor not
     * connected stops the attempt and posts a reminder. Connecting, no network and a null status
     * all qualify.
     */
    override fun onStop() {
        super.onStop()
        if (status != ConnectionStatus.LEVEL_CONNECTED
                .toString() && status != ConnectionStatus.LEVEL_NOTCONNECTED
                .toString() && !userManager.currentUser.isPremium
        ) {
            disconnect(false)
            val mManager =
                requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val msg = getString(R.string.please_open_i2vpn_again)
            // Channels exist only on Android O and later. This one uses high importance, vibration
            // and the default notification sound.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name: CharSequence = getString(R.string.app_name)
                val importance = NotificationManager.IMPORTANCE_HIGH
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
                val mChannel = NotificationChannel("com.i2vpn.i2vpn", name, importance)
                mChannel.enableVibration(true)
                mChannel.setSound(defaultSound, audioAttributes)
                mManager.createNotificationChannel(mChannel)
            }
            val mBuilder = NotificationCompat.Builder(
                requireContext(),
                getString(R.string.app_name)
            )
            mBuilder.setSmallIcon(R.drawable.ic_connected_notification)
            mBuilder.setLargeIcon(
                BitmapFactoryInstrumentation.decodeResource(
                    resources,
                    R.mipmap.ic_launcher
                )
            )
            // FLAG_IMMUTABLE satisfies the requirement on newer Android versions that a
            // PendingIntent declare its mutability. Tapping the notification opens MainActivity.
            val contentIntent = PendingIntent.getActivity(
                context, 0,
                Intent(requireContext(), MainActivity::class.java),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            mBuilder.setContentIntent(contentIntent)
            mBuilder.setContentTitle(getString(R.string.app_name))
            mBuilder.setContentText(msg)
            mBuilder.setSound(defaultSound, AudioManager.STREAM_ALARM)
            val style = NotificationCompat.BigTextStyle()
            style.bigText(msg)
            mBuilder.setStyle(style)
            // Android reads the pattern as a 1000 ms delay followed by 1000 ms of vibration.
            val vibrate = LongArray(2)
            vibrate[0] = 1000
            vibrate[1] = 1000
            mBuilder.setVibrate(vibrate)
            mBuilder.setOnlyAlertOnce(true)
            mBuilder.setAutoCancel(true)
            mBuilder.setWhen(System.currentTimeMillis())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBuilder.setChannelId("com.i2vpn.i2vpn")
            }
            mManager.notify(Random(1000).nextInt(), mBuilder.build())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {}

    /**
     * EventBus throws when a subscriber is registered twice. This check lets onCreateView and
     * onResume both call it.
     */
    private fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * When imageName has no drawable, flagId is 0. A null country sends the user back to
     * SplashActivity.
     */
    fun updateCountryUi() {
        // Writes the flag and name into the selector, then repaints the state so the location and
        // IP match the new country.
        if (currentCountry != null) {
            val flagId = resources.getIdentifier(
                currentCountry?.imageName,
                "drawable",
                AlriZa.instance.packageName
            )

            binding.countryIcon.setImageResource(flagId)

            binding.countryName.text = currentCountry?.name

            handleState(logMessage)
        } else {
            // Unlike the restart in onCreateView, this opens SplashActivity without finishing the
            // current activity.
            startActivity(
                Intent(
                    requireActivity(),
                    SplashActivity::class.java
                )
            )
        }
    }

    override fun setConnectedVPN(uuid: String?) {
    }

    /**
     * Stores the message and level, and writes the level under "status" for onCreateView to read
     * later. It then runs ConnectFragmentLogRunnable on the UI thread. A null level becomes the
     * text "null", which matches no named level in the checks.
     */
    override fun updateState(
        state: String?,
        logmessage: String?,
        localizedResId: Int,
        level: ConnectionStatus?,
        intent: Intent?
    ) {
        logMessage = logmessage
        "log message=$logMessage , state=$state level =$level".logError()
        status = level.toString()
        helper.insert("status", level.toString())
        requireActivity().runOnUiThread(ConnectFragmentLogRunnable(logmessage, this))
    }

    /**
     * Picks currentCountry once the profiles are saved. A non-empty COUNTRY_ID argument wins.
     * Otherwise a non-idle state restores the last connected country, and the idle state takes the
     * first non-premium country.
     */
    private fun handleCurrentCountry() {
        val chosenCountry = arguments?.getString("COUNTRY_ID", "")
        "handleCurrentCountry: 204 COUNTRY_ID=$chosenCountry".logError()
        if (!chosenCountry.isNullOrEmpty() && chosenCountry.isNotEmpty()) {
            currentCountry = viewModel.getCountryById(chosenCountry.toInt())
            updateCountryUi()
            // Resetting this flag keeps the rating prompt from appearing on the disconnect that a
            // country switch causes.
            AlriZa.isConnectedAtLeastOnce = false
            isItemCountrySelected = arguments?.getBoolean("isCountrySelected")
            "handleCurrentCountry: 218 calling reconnect()$chosenCountry".logError()
            "handleCurrentCountry:219 isCountrySelected =$isItemCountrySelected".logError()

            // When the state is not idle, the VPN is stopped and isReconnect set, so the
            // not-connected branch of handleState reconnects. From the idle state it connects at
            // once.
            if (AlriZa.isCountrySelected) {
                if (status != ConnectionStatus.LEVEL_NOTCONNECTED.toString()) {
                    isReconnect = true
                    disconnect(false)
                } else {
                    connectButtonPressed()
                }
            }
        } else {
            "handleCurrentCountry() 213 :chosenCountry $chosenCountry".logError()
            // status is still null before the first update, so this path runs on a fresh start.
            // Example: a stored LAST_CONNECTED_COUNTRY of 5 restores country 5.
            if (status != ConnectionStatus.LEVEL_NOTCONNECTED.toString()) {
                val lastConnectedCountryId =
                    viewModel.getLongLocalSetting("LAST_CONNECTED_COUNTRY")
                if (lastConnectedCountryId != -1L) {
                    currentCountry = viewModel.getCountryById(lastConnectedCountryId.toInt())
                    "handleCurrentCountry()219 :currentCountry =  ${currentCountry?.name}".logError()
                    updateCountryUi()
                } else if (countries.size > 0) {
                    currentCountry = countries[0]
                    "handleCurrentCountry() :first country ${currentCountry?.name}".logError()
                    updateCountryUi()
                } else {
                    // With no stored country and no countries at all, the local database is
                    // cleared and the app restarts through SplashActivity.
                    viewModel.clearDB()
                    startActivity(
                        Intent(
                            requireActivity(),
                            SplashActivity::class.java
                        )
                    )
                }
            } else {
                // Prefers the first country not marked premium and falls back to the first entry.
                // An empty list only clears the database.
                if (countries.size > 0) {
                    currentCountry = countries.firstOrNull {
                        !it.isPremium
                    }
                    if (currentCountry == null) {
                        currentCountry = countries[0]
                    }
                    updateCountryUi()
                } else {
                    viewModel.clearDB()
                }
            }
        }
    }

    companion object {
        /**
         * Request code shared by startActivityForResult and by the direct onActivityResult call in
         * launchVPN.
         */
        private const val START_VPN_PROFILE = 70
    }
}
