/*
 * Shows the pages of one group in a two-column grid that can be reordered by dragging, and runs
 * page and group actions. GroupViewModel loads the group's items on every resume and sends them to
 * GroupRowAdapter, and it reports toolbar taps through its `event` LiveData. The adapter calls
 * back with a position for a preview or the page menu, and from the new-scan tile it opens
 * capture. Each menu action runs on PdfGroupManagement through runAction with a new progress
 * dialog. It ends in `saved`, which shows a toast on success, or in `shared`, which does nothing.
 */
package com.pelreria.pdfscanner.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.databinding.ActivityGroupBinding
import com.pelreria.pdfscanner.db.DBHelper
import com.pelreria.pdfscanner.main_utils.Constant
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.pelreria.pdfscanner.utils.ItemMoveCallback
import com.pelreria.pdfscanner.viewmodels.GroupRowAdapter
import com.pelreria.pdfscanner.viewmodels.GroupViewModel
import com.pelreria.pdfscanner.viewmodels.PdfGroupManagement
import com.pelreria.pdfscanner.viewmodels.PreferencesHelper
import com.pelreria.pdfscanner.viewmodels.ViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The group screen, opened with the group's name in the "current_group" extra: its pages in saved
 * order after a new-scan tile, reordered by drag, with page and group actions from the more menus.
 */
class GroupActivity : AppCompatActivity() {
    lateinit var binding: ActivityGroupBinding
    lateinit var viewModel: GroupViewModel
    lateinit var adapter: GroupRowAdapter
    var current_group: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group)
        // The factory supplies the database and preferences helpers, and runAction later reuses
        // the same `dbHelper`.
        viewModel = ViewModelProvider(this, ViewModelFactory(DBHelper(this), PreferencesHelper(this)))[GroupViewModel::class.java]
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        current_group = intent.getStringExtra("current_group") ?: ""

        // The adapter's second callback argument is not used; the page menu needs only the
        // position.
        adapter = GroupRowAdapter(this, viewModel, { position -> openPreview(position) }, { position, _ -> showPageActions(position) }, { openCapture() })
        binding.rvGroupDoc.layoutManager = GridLayoutManager(this, 2)
        binding.rvGroupDoc.adapter = adapter
        // Dragging is handled by ItemMoveCallback acting on the adapter.
        ItemTouchHelper(ItemMoveCallback(adapter)).attachToRecyclerView(binding.rvGroupDoc)

        viewModel.groupItems.observe(this) { adapter.setItems(it) }
        // Events the activity does not handle, null among them, return before the reset, so
        // clearing the value to null does not start another round.
        viewModel.event.observe(this) { event ->
            when (event) {
                GroupViewModel.BACK -> finish()
                GroupViewModel.DOC_MORE -> showGroupActions()
                GroupViewModel.CAMERA -> openCapture()
                else -> return@observe
            }
            // Clearing the event stops a new observer, such as after rotation, from receiving the
            // last tap again and repeating the action.
            viewModel.event.value = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Pages added by the capture flow or deleted in the preview show when the screen comes back.
        viewModel.loadGroup(current_group)
    }

    /** Opens the capture flow to add pages to this group. */
    private fun openCapture() {
        // The capture flow reads these shared static fields to know it is adding to this group, so
        // they must be set before it starts.
        Constant.inputType = "Group"
        Constant.current_camera_view = "Document"
        GlobalConstans.current_group = current_group
        startActivity(Intent(this, CaptureAllTypeActivity::class.java))
    }

    /** Opens the preview of the group's pages at the tapped page. */
    private fun openPreview(position: Int) {
        startActivity(
            Intent(this, SingleSavedImageAndBookDocumentPreviewActivity::class.java)
                .putExtra("edit_doc_grp_name", current_group)
                .putExtra("position", position)
        )
    }

    private fun showPageActions(position: Int) {
        // The menu indexes follow the order of R.array.page_actions, and any index past 4 saves
        // the page to the gallery.
        AlertDialog.Builder(this).setItems(R.array.page_actions) { _, which ->
            when (which) {
                0 -> runAction { shareSingleImage(current_group, position, shared) }
                1 -> runAction { shareSingleImageAsPdf(current_group, position, shared) }
                2 -> runAction { runSaveSingleImageAsPdf(current_group, position, saved) }
                3 -> askText(R.string.enter_password, true) { password ->
                    runAction { protectedPdfSaveTask(current_group, position, password, saved) }
                }
                4 -> askText(R.string.enter_email, false) { mailId ->
                    runAction { SingleImageAsPdftoGmail(current_group, position, mailId, shared) }
                }
                else -> runAction { saveSingleImageToGallery(current_group, position, saved) }
            }
        }.show()
    }

    private fun showGroupActions() {
        // Indexes follow R.array.group_actions, and any index past 4 saves the whole group to the
        // gallery.
        AlertDialog.Builder(this).setItems(R.array.group_actions) { _, which ->
            when (which) {
                0 -> runAction { runShareGroupAsPdf(current_group, shared) }
                1 -> askText(R.string.enter_password, true) { password ->
                    runAction { shareGroupAsProtectedPdf(current_group, password, shared) }
                }
                2 -> runAction { shareMultipleImages(current_group, shared) }
                3 -> runAction { saveGroupAsPdf(current_group, saved) }
                4 -> askText(R.string.enter_password, true) { password ->
                    runAction { saveGroupAsProtectedPdf(current_group, password, saved) }
                }
                else -> runAction { runSaveGroupToGallery(current_group, saved) }
            }
        }.show()
    }

    /** Asks for a password or a mail address, then hands it on. */
    private fun askText(title: Int, password: Boolean, then: (String) -> Unit) {
        val editText = EditText(this)
        // Only password prompts mask their input; the mail prompt stays plain text.
        if (password) editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // Cancel passes nothing on, so no action starts and no progress dialog appears.
        AlertDialog.Builder(this).setTitle(title).setView(editText)
            .setPositiveButton(android.R.string.ok) { _, _ -> then(editText.text.toString()) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Runs one PdfGroupManagement action off the main thread behind a progress dialog, which the action dismisses. */
    private fun runAction(action: suspend PdfGroupManagement.() -> Unit) {
        // Each action has its own dialog, which PdfGroupManagement receives and must dismiss,
        // since the user cannot cancel it.
        val progressDialog = AlertDialog.Builder(this)
            .setView(layoutInflater.inflate(R.layout.progress_dialog, null))
            .setCancelable(false)
            .create()
        progressDialog.show()
        val management = PdfGroupManagement(this, progressDialog, viewModel.dbHelper)
        // Runs on the IO dispatcher in the activity's lifecycle scope, so work still running is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) { management.action() }
    }

    /** The completion of a save: a toast once the file is written. */
    private val saved: (Boolean) -> Unit = { success ->
        if (success) Toast.makeText(this, R.string.save_succesfully, Toast.LENGTH_SHORT).show()
    }

    /** The completion of a share: the chooser is the answer. */
    private val shared: (Boolean) -> Unit = { }
}
