/*
 * Launch screen that injects dependencies, sets the theme and light mode, then observes
 * SplashViewModel's action stream and turns each action into navigation, a retry or cancel dialog,
 * a task restart or a store redirect. The view model is built lazily from the injected factory, so
 * injection must run before its first access. init() is called only after the observer is
 * registered, so the first action posted already has an observer. On every resume the saved
 * language setting is applied to the resource configuration and then written back.
 */
package com.alriza.vpn.presentation.splash

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider

import com.alriza.vpn.R
import com.alriza.vpn.presentation.base.BaseActivity
import com.alriza.vpn.presentation.main.MainActivity
import com.alriza.vpn.presentation.splash.SplashAction.*
import com.alriza.vpn.utils.EventObserver
import com.alriza.vpn.utils.listeners.DialogActionsListener

import dagger.android.AndroidInjection

import java.util.Locale

class SplashActivity : BaseActivity() {

    private val TAG = SplashActivity::class.java.simpleName

    /**
     * Scoped to this activity through ViewModelProvider(this), so the same instance survives
     * configuration changes.
     */
    val viewModel: SplashViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(SplashViewModel::class.java) }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, because the lazy viewModel reads viewModelFactory and that field is only
        // set by injection.
        AndroidInjection.inject(this)
        setTheme(R.style.AppTheme)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)

        // Relaunched from the launcher while the task already exists: keep the existing task
        if (!isTaskRoot
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && intent.action != null
                && intent.action.equals(Intent.ACTION_MAIN)) {

            finish()
            // Returning here stops this extra instance from registering the observer or calling
            // init().
            return
        }

        // The observer is lifecycle-bound, so an action posted while the activity is not started
        // is delivered once it becomes active.
        viewModel.action.observe(this, EventObserver(object : EventObserver.EventUnhandledContent<SplashAction> {
            override fun onEventUnhandledContent(t: SplashAction) {
                when (t) {
                    START_MAIN_ACTIVITY -> {
                        val intent = Intent(this@SplashActivity, MainActivity::class.java)
                        this@SplashActivity.startActivity(intent)
                        // Finishing removes the splash from the back stack, so Back from
                        // MainActivity does not return here.
                        this@SplashActivity.finish()
                    }
                    // Cancel in each error dialog finishes the activity, which ends the launch
                    // without ever reaching MainActivity.
                    SHOW_SERVER_ERROR_DIALOG -> {
                        this@SplashActivity.showDialog(
                            title = this@SplashActivity.getString(R.string.error),
                            message = this@SplashActivity.getString(R.string.server_issues),
                            positiveButtonText = this@SplashActivity.getString(R.string.retry),
                            negativeButtonText = this@SplashActivity.getString(R.string.cancel),
                            listener = object : DialogActionsListener {
                                override fun onPositiveButtonClicked() {
                                    viewModel.startAppFlow()
                                }

                                override fun onNegativeButtonClicked() {
                                    this@SplashActivity.finish()
                                }

                                override fun onRemindLaterButtonClicked() = TODO("Not yet implemented")

                            }
                        )
                    }
                    // This is the same dialog as the server error, but Retry restarts from init()
                    // instead of startAppFlow().
                    UN_AUTHORIZED_SHOW_SERVER_ERROR_DIALOG -> {
                        this@SplashActivity.showDialog(
                            title = this@SplashActivity.getString(R.string.error),
                            message = this@SplashActivity.getString(R.string.server_issues),
                            positiveButtonText = this@SplashActivity.getString(R.string.retry),
                            negativeButtonText = this@SplashActivity.getString(R.string.cancel),
                            listener = object : DialogActionsListener {
                                override fun onPositiveButtonClicked() {
                                    viewModel.init()
                                }

                                override fun onNegativeButtonClicked() {
                                    this@SplashActivity.finish()
                                }

                                override fun onRemindLaterButtonClicked() = TODO("Not yet implemented")

                            }
                        )

                    }
                    SHOW_INTERNET_ERROR_DIALOG -> {
                        this@SplashActivity.showDialog(
                            title = this@SplashActivity.getString(R.string.error),
                            message = this@SplashActivity.getString(R.string.check_connection),
                            positiveButtonText = this@SplashActivity.getString(R.string.retry),
                            negativeButtonText = this@SplashActivity.getString(R.string.cancel),
                            listener = object : DialogActionsListener {
                                override fun onPositiveButtonClicked() {
                                    viewModel.startAppFlow()
                                }

                                override fun onNegativeButtonClicked() {
                                    this@SplashActivity.finish()
                                }

                                override fun onRemindLaterButtonClicked() = TODO("Not yet implemented")

                            }
                        )
                    }
                    RELOAD_ACTIVITY -> {
                        val intent: Intent? = this@SplashActivity.getIntent();
                        // makeRestartActivityTask clears the current task and relaunches the
                        // component of the intent that started this activity.
                        this@SplashActivity.startActivity(Intent.makeRestartActivityTask(intent?.getComponent()))
                    }
                    SHOW_UPDATE_DIALOG -> {
                        this@SplashActivity.showDialog(
                            title = this@SplashActivity.getString(R.string.out_of_date_title),
                            message = this@SplashActivity.getString(R.string.out_of_data_body),
                            positiveButtonText = this@SplashActivity.getString(R.string.go_to_play_store),
                            negativeButtonText = this@SplashActivity.getString(R.string.exit),
                            listener = object : DialogActionsListener {
                                override fun onPositiveButtonClicked() {
                                    // The activity finishes right after opening the store page,
                                    // whichever button is pressed.
                                    this@SplashActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.alriza.vpn")))
                                    this@SplashActivity.finish()
                                }

                                override fun onNegativeButtonClicked() {
                                    this@SplashActivity.finish()
                                }

                                override fun onRemindLaterButtonClicked() = TODO("Not yet implemented")

                            }
                        )
                    }

                    // These actions, and any action not listed, reach the observer but cause no
                    // change here.
                    UNKNOWN_ERROR ,DONT_HAVE_SUBSCRIPTION, CHECK_USER_SUBSCRIPTION-> {

                    }
                    else -> {}
                }
            }
        }))

        viewModel.init()
    }

    override fun onResume() {
        // The stored language is read with "auto" as the default, so an empty setting behaves like
        // "auto".
        var lang = viewModel.getStringLocalSetting("CURRENT_LANG", "auto");

        val res: Resources = this.resources
        val dm: DisplayMetrics = res.getDisplayMetrics()
        val conf: Configuration = res.getConfiguration()
        // The comparison ignores case. A stored "EN" is applied as Locale("EN"), while "Auto"
        // falls through to the device default.
        if (lang.lowercase(Locale.ROOT) != "auto")
            conf.setLocale(Locale(lang))
        else {
            // This shadows the outer lang, so the value written back below stays "auto" instead of
            // the resolved device language, and the next resume follows the device again.
            val lang = Locale.getDefault().language.toString().lowercase(Locale.ROOT)
            conf.setLocale(Locale(lang))
        }

        // On the first run this writes "auto" when nothing was saved yet.
        viewModel.updateLocalSetting(key = "CURRENT_LANG", value = lang)
        // Applied before super.onResume, so code that runs afterward reads resources in the chosen
        // locale.
        res.updateConfiguration(conf, dm)
        super.onResume()
    }


    override fun onPause() {
        super.onPause()
    }
}
