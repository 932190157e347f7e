/*
 * Builds the country list screen: it loads countries from the view model, reorders them, hands
 * them to CountriesAdapter and then reacts to row taps. Tapping a premium country opens a
 * coming-soon dialog. Any other tap sets a global selected flag and navigates to the connect
 * screen with that country's id. Tapping transLayout acts as the back button.
 */
package com.alriza.vpn.presentation.countries

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.alriza.vpn.AlriZa
import com.alriza.vpn.R
import com.alriza.vpn.data.local.sqlite.SQLiteHelper
import com.alriza.vpn.databinding.FragmentCountriesBinding
import com.alriza.vpn.model.Country
import com.alriza.vpn.presentation.base.BaseFragment
import com.alriza.vpn.presentation.dialogs.ThankFeedbackDialog
import com.alriza.vpn.utils.listeners.RecyclerItemListener
import dagger.android.support.AndroidSupportInjection
import java.util.HashMap

class CountriesFragment : BaseFragment(), View.OnClickListener, RecyclerItemListener<Country>{
    val TAG = "CountriesFragment"
    lateinit var binding: FragmentCountriesBinding
    lateinit var countriesAdapter: CountriesAdapter
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Built on first access, which happens in onCreateView, after onAttach has injected
     * viewModelFactory.
     */
    val viewModel: CountriesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[CountriesViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
    }

    override fun onClick(view: View) {
        when(view) {
            binding.transLayout -> {
                requireActivity().onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        SQLiteHelper(requireContext()).insert("MENU_BUTTON_PRESSED", "0")
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_countries,
            container,
            false
        )
        binding.viewModel = viewModel
        binding.transLayout.setOnClickListener(this)
        countriesAdapter = CountriesAdapter(userManager)
        countriesAdapter.listener = this
        // Indexing [0] requires loadCountries to return at least one country; this default only
        // reaches the list when a Free Servers row is found, and by then that row has replaced it.
        var cn: Country = viewModel.loadCountries()[0]
        val countries = ArrayList<Country>()
        val allCountries: List<Country> = viewModel.loadCountries()
        var hasFreeServers = false
        // Example: [Best Servers, Germany, United States, Free Servers] becomes [United States,
        // Germany] inside the loop, then [Free Servers, United States, Germany]; Best Servers is
        // dropped.
        for (country in allCountries) {
            if (country.name.lowercase() != "Free Servers".lowercase() && !country.name.lowercase()
                    .equals("Best Servers".lowercase())
            ) {
                countries.add(country)
            } else if (country.name.lowercase() == "Free Servers".lowercase() || country.name.lowercase()
                    .contains("United States".lowercase())
            ) {
                // Only the Free Servers and Best Servers rows reach this branch, and of those only
                // Free Servers matches, so cn ends up as the Free Servers row.
                hasFreeServers = true
                cn = country
            }
            // Any United States row moves to the front, and a later one goes ahead of an earlier
            // one.
            if (countries.contains(country) && country.name.lowercase()
                    .contains("United States".lowercase())
            ) {
                countries.remove(country)
                countries.add(0, country)
            }
        }
        // Free Servers goes ahead of everything, including a United States row.
        if (hasFreeServers) {
            countries.add(0, cn)
        }
        countriesAdapter.submitList(countries)
        binding.countriesRecyclerView.adapter = countriesAdapter

        return binding.root
    }

    override fun onItemClicked(item: Country) {
        // Only the country's own premium flag is checked here, not the user's.
        if (item.isPremium) {
            ThankFeedbackDialog(
                requireActivity(),
                resources.getString(R.string.coming_soon_txt)
            ).show()
        } else {
            val navController = findNavController()
            // This global flag on AlriZa is set before navigating, and the same fact also travels
            // in the bundle.
            AlriZa.isCountrySelected = true
            val id = item.id.toString()
            val args = HashMap<String?, Any>()
            args["COUNTRY_ID"] = id
            args["isCountrySelected"] = true
            // Both keys are always present in args, so the bundle always carries COUNTRY_ID as a
            // string id and isCountrySelected as true.
            val arguments = Bundle()
            if (args.containsKey("COUNTRY_ID")) {
                arguments.putString("COUNTRY_ID", args["COUNTRY_ID"] as String?)
            }
            if (args.containsKey("isCountrySelected")) {
                arguments.putBoolean("isCountrySelected", args["isCountrySelected"] as Boolean)
            }
            navController.navigate(
                R.id.action_countriesFragment_to_connectFragment,
                arguments,
                null
            )
        }
    }
}
