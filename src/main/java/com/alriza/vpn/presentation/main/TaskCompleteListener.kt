/*
 * Shared completion listener that reads the task's exception on failure, or casts its result to a
 * nullable String and calls toString on success.
 */
package com.alriza.vpn.presentation.main

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

object TaskCompleteListener : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (!task.isSuccessful) {
            task.exception
        } else {
            val result = task.result as String?
            result.toString()
        }
    }
}
