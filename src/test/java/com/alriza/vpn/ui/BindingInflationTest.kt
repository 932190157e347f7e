package com.alriza.vpn.ui

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.alriza.vpn.R
import com.alriza.vpn.databinding.*
import com.alriza.vpn.model.Country
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/** Each layout inflates through DataBindingUtil into its binding, with every view the binding names found. */
@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    private fun <T : ViewDataBinding> inflate(layout: Int, type: Class<T>, vararg absent: String): T {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
        assertTrue("${type.simpleName} for $layout, got $binding", type.isInstance(binding))
        for (f in type.declaredFields) {
            if (Modifier.isPublic(f.modifiers) && View::class.java.isAssignableFrom(f.type) && f.name !in absent) {
                assertNotNull("${type.simpleName}.${f.name}", f.get(binding))
            }
        }
        return type.cast(binding)
    }

    @Test
    fun dialogs() {
        inflate(R.layout.busy_country_dialog, BusyCountryDialogBinding::class.java)
        inflate(R.layout.disconnect_dialog, DisconnectDialogBinding::class.java)
        inflate(R.layout.help_dialog, HelpDialogBinding::class.java)
        inflate(R.layout.rate_us_dialog, RateUsDialogBinding::class.java)
        inflate(R.layout.thank_your_feedback_dialog, ThankYourFeedbackDialogBinding::class.java)
        inflate(R.layout.successful_subscribe_dialog, SuccessfulSubscribeDialogBinding::class.java)
    }

    @Test
    fun screens() {
        inflate(R.layout.fragment_connect, FragmentConnectBinding::class.java,
            "adFrame", "adLayout", "adImage", "adTitle", "adBody", "adButton")
        inflate(R.layout.fragment_countries, FragmentCountriesBinding::class.java)
        inflate(R.layout.fragment_settings, FragmentSettingsBinding::class.java)
        inflate(R.layout.fragment_feed_back, FragmentFeedBackBinding::class.java)
        inflate(R.layout.fragment_follow_us, FragmentFollowUsBinding::class.java)
        inflate(R.layout.fragment_terms_privacy, FragmentTermsPrivacyBinding::class.java)
        inflate(R.layout.fragment_premium, FragmentPremiumBinding::class.java)
        val item = inflate(R.layout.countries_list_item, CountriesListItemBinding::class.java)
        item.item = Country(3, "Germany", false, "de_img", 2)
        item.executePendingBindings()
        assertEquals("Germany", item.countryName.text.toString())
    }

    @Test
    @Config(qualifiers = "sw600dp-w800dp-h1280dp")
    fun wideConnectScreen() {
        val binding = inflate(R.layout.fragment_connect, FragmentConnectBinding::class.java)
        assertTrue(binding is FragmentConnectBindingSw600dpImpl)
    }
}
