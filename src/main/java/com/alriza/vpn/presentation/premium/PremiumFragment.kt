/*
 * Inflates the premium screen through data binding and hands the layout its PremiumViewModel, so
 * the layout's bindings read from that view model. Both view models are built lazily from the
 * injected viewModelFactory, scoped to this fragment, on first access. The fragment also registers
 * as a listener for Product item clicks.
 */
package com.alriza.vpn.presentation.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.alriza.vpn.R
import com.alriza.vpn.databinding.FragmentPremiumBinding
import com.alriza.vpn.model.Product
import com.alriza.vpn.presentation.base.BaseFragment
import com.alriza.vpn.presentation.splash.SplashViewModel
import com.alriza.vpn.utils.listeners.RecyclerItemListener

class PremiumFragment : BaseFragment(), RecyclerItemListener<Product> {

    lateinit var binding: FragmentPremiumBinding
    private val viewModel: PremiumViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(PremiumViewModel::class.java) }
    private val splashViewModel: SplashViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(SplashViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate<FragmentPremiumBinding>(
            inflater, R.layout.fragment_premium, container, false
        ).apply {
            // The qualified this is needed because inside apply a plain viewModel would mean the
            // binding's own property.
            viewModel = this@PremiumFragment.viewModel
        }
        return binding.root
    }

    override fun onItemClicked(item: Product) {
    }
}
