/*
 * View model for the main screen. Its only addition is that, when it is cleared, it stores false
 * in the local setting FIRST_TIME_OPENED.
 */
package com.alriza.vpn.presentation.main

import com.alriza.vpn.data.repository.DataRepository
import com.alriza.vpn.presentation.base.BaseViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class MainViewModel(
    dataRepository: DataRepository, override val coroutineContext: CoroutineContext
) : BaseViewModel(dataRepository, coroutineContext), CoroutineScope {
    public override fun onCleared() {
        updateLocalSetting("FIRST_TIME_OPENED", false)
    }

}
