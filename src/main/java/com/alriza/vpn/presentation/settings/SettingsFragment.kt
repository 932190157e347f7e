/*
 * Builds a settings screen that keeps an always-on flag, a connection type and an app language in
 * the view model's local settings. onCreateView inflates the layout, fills two spinners, restores
 * their positions from stored values, and then attaches listeners that save a new pick and restart
 * the app at SplashActivity. A counter shared by both spinner listeners ignores the early
 * callbacks, so only later picks are saved. The fragment also observes the view model's loading
 * and action events, toggling the progress bar and showing dialogs or toasts for each outcome. The
 * dialogs need the host activity to be MainActivity.
 */
package com.alriza.vpn.presentation.settings

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.alriza.vpn.AlriZa
import com.alriza.vpn.R
import com.alriza.vpn.data.local.sqlite.SQLiteHelper
import com.alriza.vpn.databinding.FragmentSettingsBinding
import com.alriza.vpn.presentation.base.BaseFragment
import com.alriza.vpn.presentation.main.MainActivity
import com.alriza.vpn.presentation.splash.SplashAction
import com.alriza.vpn.presentation.splash.SplashActivity
import com.alriza.vpn.utils.EventObserver
import com.alriza.vpn.utils.EventObserver.EventUnhandledContent
import com.alriza.vpn.utils.listeners.DialogActionsListener

import java.util.Locale

class SettingsFragment : BaseFragment(), View.OnClickListener {

    private val TAG = "SettingsFragment"
    /**
     * Assigned in onCreateView. Any access before the view is created throws, because it is
     * lateinit.
     */
    lateinit var binding: FragmentSettingsBinding
    /**
     * The order of entries sets the spinner positions. Position 0 means "Auto", 1 means udp and 2
     * means tcp, in both the restore code and the listener.
     */
    private lateinit var connectionType: Array<String>
    /**
     * Positions 0 to 7 must match the language codes in the restore switch and in the listener's
     * switch.
     */
    private lateinit var languages: Array<String>
    /**
     * Created on first use, which happens in onCreateView, after onAttach has run the injection.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SettingsViewModel::class.java]
    }
    /**
     * The stored language code, or the device language when nothing is stored yet.
     */
    lateinit var storedLang: String
    /**
     * One counter serves both spinner listeners. The first two callbacks, from either spinner,
     * only raise it, and the third and later ones save a setting.
     */
    var checkItemSelect = 0
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Dagger injection runs here, before onCreateView first touches the lazy viewModel.
        dagger.android.support.AndroidSupportInjection.inject(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.always_on_switch -> {
                // A switch toggles its state before it calls its click listener, so isChecked here
                // is the new state the user just chose.
                viewModel.updateLocalSetting(
                    "ALWAYS_ON_CHECKED",
                    binding.alwaysOnSwitch.isChecked
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val sqLiteHelper = SQLiteHelper(requireContext())
        // Writes "0" under this key every time the view is created.
        sqLiteHelper.insert("MENU_BUTTON_PRESSED", "0")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false)
        binding.viewModel = viewModel
        binding.alwaysOnSwitch.setOnClickListener(this)
        connectionType = arrayOf(
            getString(R.string.auto),
            "udp".uppercase(),
            "tcp".uppercase(),
        )
        languages = arrayOf(
            getString(R.string.auto),
            "English",
            "Deutsch",
            "Française",
            "P\u0443\u0441\u0441\u043a\u0438\u0439",
            "中文",
            "العربية",
            "Türkçe"
        )
        // Lower-cased with Locale.ROOT so the code matches the switch below whatever the device
        // locale is. For example, a German device gives "de".
        val currentLang =
            Locale.getDefault().language.toString().lowercase(Locale.ROOT)
        storedLang = viewModel.getStringLocalSetting("CURRENT_LANG", currentLang)
        // The switch defaults to on when nothing has been saved.
        binding.alwaysOnSwitch.isChecked =
            viewModel.getBoolLocalSetting("ALWAYS_ON_CHECKED", true)
        val connectionTypeAdapter = ArrayAdapter(
            requireActivity().applicationContext,
            R.layout.spinner_item,
            connectionType
        )
        val languageAdapter = ArrayAdapter(
            requireActivity().applicationContext,
            R.layout.spinner_item,
            languages
        )
        languageAdapter.setDropDownViewResource(R.layout.spinner_item)
        connectionTypeAdapter.setDropDownViewResource(R.layout.spinner_item)

        binding.also {
            it.connectionTypeSpinner.adapter = connectionTypeAdapter
            it.languagueSpinner.adapter = languageAdapter
        }
        val connectionTypeSetting = viewModel.getStringLocalSetting(
            "CONNECTION_TYPE",
            "Auto"
        )
        // Only "Auto" and "udp" get their own positions. "tcp" and any other stored value select
        // position 2.
        if (connectionTypeSetting == "Auto")
            binding.connectionTypeSpinner.setSelection(0)
        else if (connectionTypeSetting == "udp")
            binding.connectionTypeSpinner.setSelection(1)
        else
            binding.connectionTypeSpinner.setSelection(2)

        // A stored code that is not listed here, for example "es" from a Spanish device default,
        // makes no selection call.
        when (storedLang) {

            "auto" -> {
                binding.languagueSpinner.setSelection(0)
            }

            "en" -> {
                binding.languagueSpinner.setSelection(1)
            }

            "de" -> {
                binding.languagueSpinner.setSelection(2)
            }

            "fr" -> {
                binding.languagueSpinner.setSelection(3)
            }

            "ru" -> {
                binding.languagueSpinner.setSelection(4)
            }
            "zh" -> {
                binding.languagueSpinner.setSelection(5)
            }
            "ar" -> {
                binding.languagueSpinner.setSelection(6)
            }
            "tr" -> {
                binding.languagueSpinner.setSelection(7)
            }
        }

        // The shared counter skips the selection callbacks fired while the spinners are set up
        binding.connectionTypeSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
                checkItemSelect += 1
                // Example: setup callbacks bring the counter to 2, and the user then picks TCP, so
                // the counter becomes 3 and the code saves the pick.
                if (checkItemSelect > 2) {
                    viewModel.updateLocalSetting(
                        "CONNECTION_TYPE",
                        if (pos != 0) {
                            // The labels are upper-cased, so lowercase() turns "UDP" back into
                            // "udp", the value the restore code checks for.
                            connectionType[pos].lowercase()
                        } else {
                            "Auto"
                        }
                    )
                    // The app restarts at SplashActivity and this activity finishes, so the new
                    // connection type is read on the next start.
                    requireActivity().startActivity(
                        Intent(
                            AlriZa.applicationContext(),
                            SplashActivity::class.java
                        )
                    )
                    requireActivity().finish()
                    // The reset makes the next instance skip its own setup callbacks again.
                    checkItemSelect = 0

                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.languagueSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, pos: Int, id: Long) {
                checkItemSelect += 1
                if (checkItemSelect > 2) {
                    // Position 1 (English) has no branch of its own and falls to the else case, so
                    // it maps to "en".
                    val language = when (pos) {
                        0 -> {
                            "auto"
                        }

                        2 -> {
                            "de"
                        }

                        3 -> {
                            "fr"
                        }

                        4 -> {
                            "ru"
                        }
                        5 -> {
                            "zh"
                        }
                        6 -> {
                            "ar"
                        }
                        7 -> {
                            "tr"
                        }
                        else -> {
                            "en"
                        }
                    }

                    viewModel.updateLocalSetting(
                        "CURRENT_LANG",
                        language
                    )
                    // The resources' configuration gets the chosen locale before the restart, so
                    // the relaunched screens load strings in that language.
                    val res: Resources = resources
                    val dm: DisplayMetrics = res.displayMetrics
                    val conf: Configuration = res.configuration
                    if (language.lowercase() != "auto") {
                        conf.setLocale(Locale(language))
                    } else {
                        // For "auto", the locale is rebuilt from the current default language
                        // instead of a stored code.
                        val langDef = Locale.getDefault().language.toString()
                            .lowercase(Locale.ROOT)
                        conf.setLocale(Locale(langDef))
                    }
                    // This applies the locale to the resources shared by this fragment's context.
                    res.updateConfiguration(conf, dm)
                    requireActivity().startActivity(
                        Intent(
                            AlriZa.applicationContext(),
                            SplashActivity::class.java
                        )
                    )
                    // Finishing the activity after starting SplashActivity means that screens
                    // already showing are rebuilt rather than kept in the old language.
                    requireActivity().finish()
                    checkItemSelect = 0

                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Each unhandled loading event shows or hides the progress bar, depending on its Boolean
        // value.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver(object :
            EventUnhandledContent<Boolean> {
            override fun onEventUnhandledContent(t: Boolean) {
                showProgressBar(binding.settingsProgressbar, t)
            }

        }))
        // Bound to the view lifecycle like the loading observer, so it ends with this view.
        viewModel.action.observe(viewLifecycleOwner, EventObserver(object :
            EventUnhandledContent<SplashAction> {
            override fun onEventUnhandledContent(action: SplashAction) {
                // Every branch that reports an outcome hides the progress bar first. Action types
                // not listed fall to the empty else branch.
                when (action) {
                    // The dialog callbacks in this branch take no action, so the dialog only
                    // informs the user.
                    SplashAction.ServerIssue -> {
                        showProgressBar(binding.settingsProgressbar, false)
                        (requireActivity() as MainActivity).showDialog(
                            getString(R.string.error),
                            getString(R.string.server_issues),
                            getString(R.string.retry),
                            getString(R.string.cancel),
                            object : DialogActionsListener {
                                override fun onNegativeButtonClicked() { //Cancel
                                }

                                override fun onPositiveButtonClicked() { //Retry
                                }

                                override fun onRemindLaterButtonClicked() {

                                }

                            }
                        )

                    }
                    SplashAction.ConnectionIssue -> {
                        showProgressBar(binding.settingsProgressbar, false)
                        (requireActivity() as MainActivity).showDialog(
                            getString(R.string.error),
                            getString(R.string.please_check_your_connection),
                            getString(R.string.retry),
                            getString(R.string.cancel),
                            object : DialogActionsListener {
                                override fun onNegativeButtonClicked() { //Cancel
                                }

                                override fun onPositiveButtonClicked() { //Retry
                                }

                                override fun onRemindLaterButtonClicked() {

                                }

                            }
                        )

                    }
                    SplashAction.UnauthorizedIssue -> {
                        showProgressBar(binding.settingsProgressbar, false)
                        (requireActivity() as MainActivity).showDialog(
                            getString(R.string.error),
                            getString(R.string.restore_purchase_unauthorized_access),
                            getString(R.string.ok),
                            getString(R.string.cancel),
                            object : DialogActionsListener {
                                override fun onNegativeButtonClicked() {
                                    // The finish call is passed to safeCallMethod, a BaseFragment
                                    // helper.
                                    safeCallMethod {
                                        requireActivity().finish()
                                    }
                                }


                                override fun onPositiveButtonClicked() {
                                    // The OK button restarts the app at SplashActivity and closes
                                    // the current activity.
                                    startActivity(
                                        Intent(
                                            activity,
                                            SplashActivity::class.java
                                        )
                                    )
                                    requireActivity().finish()
                                }

                                override fun onRemindLaterButtonClicked() {

                                }

                            }
                        )
                    }
                    SplashAction.IsSubscribeUserSucessfully -> {
                        // This branch shows the "you do not have a subscription" message and then
                        // hides the progress bar.
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.you_donot_have_subscription),
                            Toast.LENGTH_LONG
                        )
                            .show()

                            showProgressBar(binding.settingsProgressbar, false)
                    }
                    SplashAction.IsRestorePurchaseSubscription -> {
                        showProgressBar(binding.settingsProgressbar, false)
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.subscription_restored_successfully),
                            Toast.LENGTH_LONG
                        ).show()
                        val intent = requireActivity().intent
                        // makeRestartActivityTask clears the current task and starts this
                        // activity's component as the new root, so the app reopens in its restored
                        // state.
                        startActivity(Intent.makeRestartActivityTask(intent?.component))
                    }
                    // A successful action only hides the progress bar.
                    SplashAction.Success -> {
                        showProgressBar(binding.settingsProgressbar, false)
                    }
                    else -> {

                    }
                }

            }

        }))
        // The returned root view belongs to the binding that the observers above use.
        return binding.root
    }
}
