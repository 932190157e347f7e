package com.alriza.vpn.data.remote.controller

/**
 * Class that encapsulates rest api data (server response or api response for network connections)
 */
sealed class Resource<out T> private constructor(val response: T?) {

    class SuccessAndPremium<E>(response: E) : Resource<E>(response)

    class Success<E>(response: E) : Resource<E>(response)

    class SuccessAndNotPremium<E>(response: E) : Resource<E>(response)

    /**
     * Here response holds the message String, and in DataError the ErrorManager, not an E. Read it
     * as that type.
     */
    class Exception<E>(errorMessage: String) : Resource<E>(errorMessage as E)

    class DataError<E>(errorResponse: ErrorManager) : Resource<E>(errorResponse as E)

    class Loading<E>(data: E? = null) : Resource<E>(data)
}
