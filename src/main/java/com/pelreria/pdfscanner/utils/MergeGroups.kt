/*
 * Callback that receives the list of group names to merge.
 */
package com.pelreria.pdfscanner.utils

import java.util.ArrayList

interface MergeGroups {

    fun startMerging(groupNames: ArrayList<String>)

}
