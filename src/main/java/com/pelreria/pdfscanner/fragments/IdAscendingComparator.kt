/*
 * Orders groups by id, smallest first; ids 7 and 3 give 3, 7.
 */
package com.pelreria.pdfscanner.fragments

import com.pelreria.pdfscanner.models.DBModel

class IdAscendingComparator : Comparator<DBModel> {
    override fun compare(a: DBModel, b: DBModel): Int {
        return compareValues(
            a.id, b.id
        )
    }
}
