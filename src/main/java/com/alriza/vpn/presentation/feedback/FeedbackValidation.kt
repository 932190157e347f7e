/*
 * Feedback validation outcomes, reported one at a time in check order.
 */
package com.alriza.vpn.presentation.feedback

enum class FeedbackValidation {
    EMAIL_REQUIRED, CONTENT_REQUIRED, INVALID
}
