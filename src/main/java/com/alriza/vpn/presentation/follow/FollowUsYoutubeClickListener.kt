/*
 * A click passes the fragment to followUsYoutubeAction and hands the result to the fragment's
 * safeCallMethod.
 */
package com.alriza.vpn.presentation.follow

import android.view.View

class FollowUsYoutubeClickListener(private val fragment: FollowUsFragment) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.safeCallMethod(followUsYoutubeAction(fragment))
    }

}
