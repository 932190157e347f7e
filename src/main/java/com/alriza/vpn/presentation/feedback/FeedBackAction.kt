/*
 * Names the three error situations that open a dialog on the feedback screen.
 */
package com.alriza.vpn.presentation.feedback

enum class FeedBackAction {
    SHOW_SERVER_ERROR_DIALOG, SHOW_INTERNET_ERROR_DIALOG,UN_AUTHORIZED_SHOW_SERVER_ERROR_DIALOG
}
