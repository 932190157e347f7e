/*
 * Validates a feedback request, sends it through the repository on this coroutine scope, and
 * reports the outcome through four LiveData streams of one-shot Event wrappers. A validation
 * failure is posted only to feedbackValidation and starts no request. A valid request switches
 * loading on, posts Loading and then Success on feedbackResponse, and sends each error case to
 * feedbackAction as a choice of dialog. Loading is switched off after any outcome.
 */
package com.alriza.vpn.presentation.feedback

import android.util.Patterns

import androidx.lifecycle.MutableLiveData

import com.alriza.vpn.data.remote.controller.ErrorManager
import com.alriza.vpn.data.remote.controller.Resource
import com.alriza.vpn.data.remote.requests.FeedBackRequest
import com.alriza.vpn.data.remote.responses.MessageResponse
import com.alriza.vpn.data.repository.DataRepository
import com.alriza.vpn.presentation.base.BaseViewModel
import com.alriza.vpn.utils.Event
import com.alriza.vpn.utils.NetworkError

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FeedBackViewModel(
    private val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : BaseViewModel(
    dataRepository, coroutineContext
), CoroutineScope {

    /**
     * Only Loading and Success are posted here; errors go to feedbackAction, so on failure this
     * stream is left at Loading.
     */
    val feedbackResponse = MutableLiveData<Event<Resource<MessageResponse>>>()
    val feedbackValidation = MutableLiveData<Event<FeedbackValidation>>()
    val feedbackAction = MutableLiveData<Event<FeedBackAction>>()
    val loading = MutableLiveData<Event<Boolean>>()

    fun onSendClicked(request: FeedBackRequest) {
        // Checks run in order and only the first failure is reported. An empty email and empty
        // content give EMAIL_REQUIRED. A malformed but non-empty email with empty content gives
        // CONTENT_REQUIRED, because the format check runs last.
        if (request.email.isEmpty())
            feedbackValidation.value = Event(FeedbackValidation.EMAIL_REQUIRED)
        else if (request.content.isEmpty())
            feedbackValidation.value = Event(FeedbackValidation.CONTENT_REQUIRED)
        else if (!Patterns.EMAIL_ADDRESS.matcher(request.email).matches())
            feedbackValidation.value = Event(FeedbackValidation.INVALID)
        else {
            // The direct value writes below need the coroutine context to run on the main thread,
            // as LiveData.setValue requires; loading uses postValue instead.
            launch {
                loading.postValue(Event(true))
                feedbackResponse.value = Event(Resource.Loading())
                when (val response = dataRepository.sendFeedBack(request)) {
                    is Resource.Success -> {
                        feedbackResponse.value = Event(Resource.Success(response.response as MessageResponse))
                    }
                    is Resource.DataError -> {
                        // DataError carries an ErrorManager; only a code equal to
                        // NetworkError.UN_AUTHORIZED picks the unauthorized dialog.
                        if ((response.response as ErrorManager).code == NetworkError.UN_AUTHORIZED.code) {
                            feedbackAction.value = Event(FeedBackAction.UN_AUTHORIZED_SHOW_SERVER_ERROR_DIALOG)
                        } else {
                            feedbackAction.value = Event(FeedBackAction.SHOW_SERVER_ERROR_DIALOG)
                        }
                    }
                    is Resource.Exception -> {
                        feedbackAction.value = Event(FeedBackAction.SHOW_INTERNET_ERROR_DIALOG)
                    }
                    else -> {}
                }
                // This runs for every result, including unmatched Resource types, so the indicator
                // is cleared unless a step above throws.
                loading.postValue(Event(false))
            }
        }
    }

}
