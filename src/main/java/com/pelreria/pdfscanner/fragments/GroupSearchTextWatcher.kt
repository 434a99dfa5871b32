/*
 * Filters the fragment's groupList against the search text after each edit, case-insensitively. It
 * also shows or hides the clear button. Only the adapter's list is replaced, and groupList itself
 * is kept, so deleting text widens the results again.
 */
package com.pelreria.pdfscanner.fragments

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.pelreria.pdfscanner.models.DBModel
import java.util.Locale

internal class GroupSearchTextWatcher(private val fragment: DocumentsFragment) : TextWatcher {

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable) {
        // With no groups loaded, the adapter and count stay as they are.
        if (fragment.groupList.size > 0) {
            val filter = s.toString()
            val groupsList = ArrayList<DBModel>()
            fragment.groupList.forEach {
                // Both sides use the default locale, so filter "inv" matches "Invoices".
                if (it.group_name.lowercase(Locale.getDefault())
                        .contains(filter.lowercase(Locale.getDefault()))
                ) {
                    groupsList.add(it)
                }
            }

            val adapter = fragment.allGroupAdapter!!
            adapter.arrayList = groupsList
            adapter.notifyDataSetChanged()
            // Shows the filtered count, not the total.
            fragment._binding!!.main.fileCount.text = groupsList.size.toString()
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) = Unit

    @SuppressLint("SuspiciousIndentation")
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // The clear button shows while the field holds any text.
        when (charSequence.length) {
            0 -> fragment.iv_clear_txt!!.visibility = View.INVISIBLE
            else -> fragment.iv_clear_txt!!.visibility = View.VISIBLE
        }
    }
}
