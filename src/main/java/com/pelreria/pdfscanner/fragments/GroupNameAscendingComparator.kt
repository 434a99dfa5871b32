/*
 * Orders groups by group_name in ascending, case-sensitive String order, so "Zoo" precedes
 * "apple".
 */
package com.pelreria.pdfscanner.fragments

import com.pelreria.pdfscanner.models.DBModel

class GroupNameAscendingComparator : Comparator<DBModel> {
    override fun compare(a: DBModel, b: DBModel): Int {
        return compareValues(
            a.group_name,
            b.group_name
        )
    }
}
