/*
 * Swaps the arguments for largest id first; ids 3 and 7 give 7, 3.
 */
package com.pelreria.pdfscanner.fragments

import com.pelreria.pdfscanner.models.DBModel

class IdDescendingComparator : Comparator<DBModel> {
    override fun compare(a: DBModel, b: DBModel): Int {
        return compareValues(
            b.id,
            a.id
        )
    }
}
