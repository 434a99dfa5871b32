/*
 * Creates a GroupViewModel for a ViewModelProvider from the database helper and preferences it was
 * given, and refuses any other requested class.
 */
package com.pelreria.pdfscanner.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelreria.pdfscanner.db.DBHelper

/** Builds the GroupViewModel with the database and the preferences it works on. */
class ViewModelFactory(
    private val dbHelper: DBHelper,
    private val preferencesHelper: PreferencesHelper,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The class check makes the unchecked cast hold; an unknown class throws
        // IllegalArgumentException naming it.
        if (modelClass.isAssignableFrom(GroupViewModel::class.java)) {
            return GroupViewModel(dbHelper, preferencesHelper) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
    }
}
