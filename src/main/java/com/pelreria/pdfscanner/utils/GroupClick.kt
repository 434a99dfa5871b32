/*
 * Declares the callbacks for group and list actions, passing the clicked database record, a group
 * name, or a name and path to the implementer.
 */
package com.pelreria.pdfscanner.utils

import com.pelreria.pdfscanner.models.DBModel

interface GroupClick {
    fun MenuOnGrid(DBItem: DBModel, name: String, path: String)
    fun RenameGroup(currentGroupName: String)
    fun ShareGroup(GroupName: String)
    fun onListItemClicked(selecteditem: String)
    fun MenuOnList(DbRealModel: DBModel, name: String, path: String)
}
