package com.pelreria.pdfscanner.viewmodels

import androidx.lifecycle.ViewModel
import com.pelreria.pdfscanner.db.DBHelper

/**
 * The view model shared by the home list and the group screen; it works on the document database.
 */
class GroupViewModel(
    val dbHelper: DBHelper,
    val preferencesHelper: PreferencesHelper,
) : ViewModel()
