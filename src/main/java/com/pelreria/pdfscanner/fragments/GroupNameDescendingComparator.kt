/*
 * Swaps the arguments to reverse the name order, so "b" sorts before "a".
 */
package com.pelreria.pdfscanner.fragments

import com.pelreria.pdfscanner.models.DBModel

class GroupNameDescendingComparator : Comparator<DBModel> {
    override fun compare(a: DBModel, b: DBModel): Int {
        return compareValues(
            b.group_name,
            a.group_name
        )
    }
}
