/*
 * View model for the premium screen: hands the repository and coroutine context to BaseViewModel
 * and launches coroutines in that injected context.
 */
package com.alriza.vpn.presentation.premium

import com.alriza.vpn.data.repository.DataRepository
import com.alriza.vpn.presentation.base.BaseViewModel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

class PremiumViewModel(
    dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : BaseViewModel(dataRepository, coroutineContext), CoroutineScope
