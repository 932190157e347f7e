/*
 * Inflates fragment_follow_us and gives each of the four social images its own click listener
 * holding this fragment.
 */
package com.alriza.vpn.presentation.follow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alriza.vpn.R
import com.alriza.vpn.databinding.FragmentFollowUsBinding
import com.alriza.vpn.presentation.base.BaseFragment

class FollowUsFragment : BaseFragment() {

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFollowUsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow_us, container, false)
        binding.facebookImage.setOnClickListener(FollowUsFacebookClickListener(this))
        binding.twitterImage.setOnClickListener(FollowUsTwitterClickListener(this))
        binding.youtubeImage.setOnClickListener(FollowUsYoutubeClickListener(this))
        binding.instaImage.setOnClickListener(FollowUsInstagramClickListener(this))
        return binding.root
    }
}
