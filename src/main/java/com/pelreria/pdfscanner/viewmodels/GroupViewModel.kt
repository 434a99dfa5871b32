package com.pelreria.pdfscanner.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelreria.pdfscanner.db.DBHelper
import com.pelreria.pdfscanner.models.DBModel
import com.pelreria.pdfscanner.utils.GlobalConstans

/**
 * The view model shared by the home list and the group screen; it works on the document database.
 * The group screen (activity_group) binds the four LiveData fields and the three click handlers;
 * the screen itself answers the clicks it is told of through [event].
 */
class GroupViewModel(
    val dbHelper: DBHelper,
    val preferencesHelper: PreferencesHelper,
) : ViewModel() {
    @JvmField val _currentGroup = MutableLiveData<String>()
    @JvmField val _isEmptyStateVisible = MutableLiveData(false)
    @JvmField val _isCameraButtonVisible = MutableLiveData(true)
    @JvmField val _isCropViewVisible = MutableLiveData(false)

    /** The group's pages in their saved order (without the new-scan tile). */
    val groupItems = MutableLiveData<ArrayList<DBModel>>(ArrayList())

    /** The last click the screen has to answer: [BACK], [DOC_MORE] or [CAMERA]. */
    val event = MutableLiveData<String?>()

    fun loadGroup(groupName: String) {
        _currentGroup.value = groupName
        val docs = dbHelper.getGroupDocs(groupName)
        groupItems.value = docs
        // Set on every load, so the empty message follows the latest query.
        _isEmptyStateVisible.value = docs.isEmpty()
    }

    fun reorderItems(from: Int, to: Int) {
        // Changes only the list in memory: nothing is saved and no observer is notified until
        // updateGroupItems. Indices exclude the new-scan tile.
        val items = groupItems.value ?: return
        items.add(to, items.removeAt(from))
    }

    fun updateGroupItems(list: ArrayList<DBModel>) {
        // Nothing is saved before a group is loaded.
        val groupName = _currentGroup.value ?: return
        dbHelper.updateGroupListDocs(groupName, list)
        // As the reorder screen does: outside a folder the cover follows the new first page.
        if (!GlobalConstans.isInFolder && list.isNotEmpty()) {
            dbHelper.updateGroupFirstImg(groupName, list[0].group_doc_img)
        }
    }

    fun onBackPressed() {
        // event keeps its value, so an observer attached later receives the last click again.
        event.value = BACK
    }

    fun onDocMore() {
        event.value = DOC_MORE
    }

    fun onCameraButtonClicked() {
        event.value = CAMERA
    }

    companion object {
        const val BACK = "back"
        const val DOC_MORE = "doc_more"
        const val CAMERA = "camera"
    }
}
