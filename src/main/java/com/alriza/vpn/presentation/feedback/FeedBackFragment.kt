/*
 * Builds the feedback screen and reacts to the view model's event streams. onCreateView inflates
 * the binding and gives it the view model and a single FeedBackRequest instance. It then
 * subscribes four observers: loading toggles the progress bar, validation sets field errors,
 * actions open error dialogs, and responses drive the progress bar and a thank-you dialog. Retry
 * buttons in the error dialogs resend that same request instance, so a retry carries whatever the
 * binding currently holds. All observers are tied to the view lifecycle, and the menu-button flag
 * is written again each time the view is created.
 */
package com.alriza.vpn.presentation.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.alriza.vpn.R
import com.alriza.vpn.data.local.sqlite.SQLiteHelper
import com.alriza.vpn.data.remote.controller.Resource
import com.alriza.vpn.data.remote.requests.FeedBackRequest
import com.alriza.vpn.databinding.FragmentFeedBackBinding
import com.alriza.vpn.presentation.base.BaseFragment
import com.alriza.vpn.presentation.dialogs.ThankFeedbackDialog
import com.alriza.vpn.presentation.main.MainActivity
import com.alriza.vpn.presentation.splash.SplashActivity
import com.alriza.vpn.utils.EventObserver
import com.alriza.vpn.utils.listeners.DialogActionsListener

class FeedBackFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFeedBackBinding
    /**
     * Created on first access, which happens in onCreateView, and scoped to this fragment through
     * ViewModelProvider so it survives recreation of the fragment's view.
     */
    val viewModel: FeedBackViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            FeedBackViewModel::class.java
        )
    }
    /**
     * One request object is shared by the layout, as item, and by every retry call, and it starts
     * with both fields empty.
     */
    private var model = FeedBackRequest("", "")
    /**
     * A member extension, so it can be called on any view inside this fragment; it asks the input
     * method service to close the soft keyboard attached to this view's window, with no extra
     * flags.
     */
    fun View.hideKeyboard() {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * Only delegates to the superclass and adds no behaviour.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system adds the returned root view to the
        // container itself.
        binding = FragmentFeedBackBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Binds the shared model rather than a copy, so the retry handlers below send this same
        // object.
        binding.item = model

        // The loading payload must be a Boolean, or the cast throws; observers registered on
        // viewLifecycleOwner stop receiving once the view is destroyed.
        viewModel.loading.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Any?> {
            override fun onEventUnhandledContent(isLoading: Any?) {
                showProgressBar(binding.feedProgressBar, isLoading as Boolean)
            }
        }))

        // Each validation result first dismisses the keyboard so the field error is visible, then
        // marks the matching field.
        viewModel.feedbackValidation.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Any?> {
            override fun onEventUnhandledContent(validation: Any?) {
                (validation as FeedbackValidation).let {
                    view?.hideKeyboard()

                    when (validation) {
                        FeedbackValidation.EMAIL_REQUIRED -> binding.emailEditText.error =
                            resources.getString(
                                R.string.this_field_is_required
                            )
                        FeedbackValidation.CONTENT_REQUIRED -> binding.problemEditText.error =
                            resources.getString(
                                R.string.this_field_is_required
                            )
                        // INVALID is reported on the email field with the email_invalid message,
                        // not the required-field message.
                        FeedbackValidation.INVALID -> binding.emailEditText.error =
                            resources.getString(
                                R.string.email_invalid
                            )
                    }
                }
            }
        }))

        // Every action opens its dialog through the hosting activity, so this fragment must be
        // hosted by MainActivity or the cast throws ClassCastException.
        viewModel.feedbackAction.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Any?> {
            override fun onEventUnhandledContent(action: Any?) {
                (action as FeedBackAction).let {
                    view?.hideKeyboard()
                    when (action) {
                        FeedBackAction.SHOW_SERVER_ERROR_DIALOG -> {
                            (requireActivity() as MainActivity).showDialog(
                                resources.getString(R.string.error),
                                resources.getString(R.string.please_check_your_connection),
                                resources.getString(R.string.retry),
                                resources.getString(R.string.cancel),
                                object : DialogActionsListener {
                                    override fun onPositiveButtonClicked() {
                                        // Retry sends the shared model again, with whatever the
                                        // fields hold at that moment.
                                        viewModel.onSendClicked(model)
                                    }

                                    // Cancel takes no action in this handler.
                                    override fun onNegativeButtonClicked() {
                                    }

                                    override fun onRemindLaterButtonClicked() {
                                    }

                                })
                        }
                        // Uses the same title, message and buttons as the server error case, and
                        // its retry also resends the shared model.
                        FeedBackAction.SHOW_INTERNET_ERROR_DIALOG -> {
                            (requireActivity() as MainActivity).showDialog(
                                resources.getString(R.string.error),
                                resources.getString(R.string.please_check_your_connection),
                                resources.getString(R.string.retry),
                                resources.getString(R.string.cancel),
                                object : DialogActionsListener {
                                    override fun onPositiveButtonClicked() {
                                        viewModel.onSendClicked(model)
                                    }

                                    override fun onNegativeButtonClicked() {
                                    }

                                    override fun onRemindLaterButtonClicked() {
                                    }

                                })
                        }
                        FeedBackAction.UN_AUTHORIZED_SHOW_SERVER_ERROR_DIALOG -> {
                            (requireActivity() as MainActivity).showDialog(
                                resources.getString(R.string.error),
                                resources.getString(R.string.restore_purchase_unauthorized_access),
                                resources.getString(R.string.ok),
                                resources.getString(R.string.cancel),
                                object : DialogActionsListener {
                                    override fun onPositiveButtonClicked() {
                                        // Restarts from SplashActivity, then finishes the current
                                        // activity so back navigation does not return to this
                                        // screen.
                                        startActivity(
                                            Intent(
                                                activity,
                                                SplashActivity::class.java
                                            )
                                        )
                                        requireActivity().finish()
                                    }

                                    override fun onNegativeButtonClicked() {
                                        // Only closes the host activity, with the call wrapped in
                                        // safeCallMethod.
                                        safeCallMethod {
                                            requireActivity().finish()
                                        }
                                    }

                                    override fun onRemindLaterButtonClicked() {
                                    }

                                })
                        }
                    }
                }
            }
        }))
        // Each Resource state updates the progress bar, and only Success goes further to open the
        // thank-you dialog; a Resource of any other subtype matches no branch and changes nothing.
        viewModel.feedbackResponse.observe(viewLifecycleOwner, EventObserver(object :
            EventObserver.EventUnhandledContent<Any?> {
            override fun onEventUnhandledContent(response: Any?) {
                (response as Resource<*>).let {
                    view?.hideKeyboard()
                    // Loading shows the progress bar here as well as through the separate loading
                    // stream.
                    if (response is Resource.Loading<*>) {
                        showProgressBar(binding.feedProgressBar, true)
                    } else if (response is Resource.Success<*>) {
                        showProgressBar(binding.feedProgressBar, false)

                        val thankFeedbackDialog =
                            ThankFeedbackDialog(requireActivity())
                        thankFeedbackDialog.show()
                        // The dismiss listener is attached after show() and receives a reference
                        // to this fragment.
                        thankFeedbackDialog.setOnDismissListener(FeedBackDismissListener(this@FeedBackFragment))
                    } else if (response is Resource.DataError<*>) {
                        showProgressBar(binding.feedProgressBar, false)
                    } else if (response is Resource.Exception<*>) {
                        showProgressBar(binding.feedProgressBar, false)
                    }
                }
            }
        }))
        // Reset the stored menu-button flag
        SQLiteHelper(requireContext()).insert(
            "MENU_BUTTON_PRESSED",
            "0"
        )

        // The root of the binding becomes this fragment's view, so the observers above act on this
        // inflated layout.
        return binding.root
    }
}
