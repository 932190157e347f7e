/*
 * Creates ViewModels from an injected map of Providers, trying the exact class key first and then
 * a subclass key.
 */
package com.alriza.vpn.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(val creators: MutableMap<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Falls back to the first key assignable to modelClass, so map iteration order decides
        // ties; no match throws IllegalArgumentException.
        val creator = creators[modelClass] ?: creators.entries.firstOrNull {
            modelClass.isAssignableFrom(it.key)
        }?.value
        ?: throw IllegalArgumentException("unknown model class $modelClass")

        try {
            return creator.get() as T
        } catch (e: Exception) {
            // Any provider failure is rethrown wrapped in a RuntimeException.
            throw RuntimeException(e)
        }
    }
}
