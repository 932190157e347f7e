/*
 * Actions dispatched by SplashActivity's observer, which acts on six of the upper-case constants
 * and does nothing for all the others.
 */
package com.alriza.vpn.presentation.splash

enum class SplashAction {
    START_MAIN_ACTIVITY,
    SHOW_SERVER_ERROR_DIALOG,
    UN_AUTHORIZED_SHOW_SERVER_ERROR_DIALOG,
    SHOW_INTERNET_ERROR_DIALOG,
    RELOAD_ACTIVITY,
    CHECK_USER_SUBSCRIPTION,
    SHOW_UPDATE_DIALOG,
    DONT_HAVE_SUBSCRIPTION,
    UNKNOWN_ERROR,
    ServerIssue,
    ConnectionIssue,
    UnauthorizedIssue,
    IsSubscribeUserSucessfully,
    IsRestorePurchaseSubscription,
    Success,

}
