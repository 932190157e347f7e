/*
 * Supplies the countries screen with its country list, read from DataRepository on the IO
 * dispatcher.
 */
package com.alriza.vpn.presentation.countries

import com.alriza.vpn.data.repository.DataRepository
import com.alriza.vpn.model.Country
import com.alriza.vpn.presentation.base.BaseViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class CountriesViewModel(val dataRepository: DataRepository, override val coroutineContext: CoroutineContext)
    : BaseViewModel(dataRepository, coroutineContext), CoroutineScope {

    // Loads all countries on the IO dispatcher, blocking the caller until done
    fun loadCountries(): List<Country> = runBlocking {
        // The list from the last getAllCountries call is returned; CountriesFragment calls this
        // from onCreateView, so the main thread waits until the read finishes.
        withContext(Dispatchers.IO) {
            dataRepository.getAllCountries().toString()
            dataRepository.getAllCountries()
        }
    }
}
