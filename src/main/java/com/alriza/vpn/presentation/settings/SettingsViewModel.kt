/*
 * View model for the settings screen that exposes two LiveData streams of Event-wrapped values,
 * one for SplashAction navigation actions and one for a loading flag.
 */
package com.alriza.vpn.presentation.settings

import androidx.lifecycle.MutableLiveData

import com.alriza.vpn.data.repository.DataRepository
import com.alriza.vpn.presentation.base.BaseViewModel
import com.alriza.vpn.presentation.splash.SplashAction
import com.alriza.vpn.utils.Event

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

class SettingsViewModel (
    dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : BaseViewModel(dataRepository, coroutineContext), CoroutineScope {
    val action = MutableLiveData<Event<SplashAction>>()
    val loading = MutableLiveData<Event<Boolean>>()

}
