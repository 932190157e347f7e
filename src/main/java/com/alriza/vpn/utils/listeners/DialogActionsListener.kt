/*
 * Declares three no-argument callbacks, one each for negative, positive and remind-later buttons.
 */
package com.alriza.vpn.utils.listeners

interface DialogActionsListener{
    fun onNegativeButtonClicked()
    fun onPositiveButtonClicked()
    fun onRemindLaterButtonClicked()
}
