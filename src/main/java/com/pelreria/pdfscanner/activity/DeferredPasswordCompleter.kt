/*
 * Completes a CompletableDeferred with the password list it is invoked with, so a coroutine
 * awaiting it resumes.
 */
package com.pelreria.pdfscanner.activity

import kotlinx.coroutines.CompletableDeferred

/**
 * Listener for completing deferred password result
 *
 */
class DeferredPasswordCompleter(private val deferredResult: CompletableDeferred<List<String>?>) :
    (List<String>?) -> Unit {
    override fun invoke(passwords: List<String>?) {
        if (passwords != null) {
            deferredResult.complete(passwords)
        } else {
            // A null list also completes it, which ends the wait.
            deferredResult.complete(null)

        }

    }

}
