/*
 * Shows the page images of the current group in a two-column grid where they can be dragged into a
 * new order, then saves that order and exports the pages as a PDF. The list in currentGroupList is
 * loaded from DBHelper in onCreate and replaced whenever the adapter reports a new order through
 * onsave. Tapping next shows the progress dialog and runs saveAndCreatePdf, which writes the order
 * to the database and then builds the PDF on the IO dispatcher. createPdf reports progress per
 * page and ends by opening the preview screen, which also finishes this one.
 */
package com.pelreria.pdfscanner.activity

import android.app.ActivityOptions
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Environment
import android.widget.ProgressBar
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper

import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.adapter.ReorderDocumentAdapter
import com.pelreria.pdfscanner.databinding.ActivityReorderPagesBinding
import com.pelreria.pdfscanner.db.DBHelper
import com.pelreria.pdfscanner.models.DBModel
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.pelreria.pdfscanner.utils.ItemMoveCallbackReorder
import com.pelreria.pdfscanner.utils.onReorderDocumentSaveListener

import com.itextpdf.text.Document
import com.itextpdf.text.Image
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.PdfWriter

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReorderPagesActivity : AppCompatActivity(), onReorderDocumentSaveListener {

    /**
     * Page order that saveAndCreatePdf persists and exports; it starts as the group's stored order
     * and is swapped for the adapter's list on each onsave call.
     */
    var currentGroupList = ArrayList<DBModel>()
    var dbHelper: DBHelper? = null
    lateinit var reorderDocumentAdapter: ReorderDocumentAdapter
    lateinit var ReorderProgress: ProgressBar
    lateinit var reorderDialog: Dialog
    lateinit var binding: ActivityReorderPagesBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReorderPagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dbHelper = DBHelper(this)

        reorderDialog = Dialog(this)
        reorderDialog.setContentView(R.layout.processing_tool_dialog)
        if (reorderDialog.window != null) {
            reorderDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // The dialog cannot be dismissed by the user, so it stays up until saveAndCreatePdf
        // dismisses it after the export.
        reorderDialog.setCanceledOnTouchOutside(false)
        reorderDialog.setCancelable(false)
        ReorderProgress = reorderDialog.findViewById(R.id.customProgressBar)
        currentGroupList = dbHelper!!.getGroupDocs(GlobalConstans.current_group)
        reorderDocumentAdapter =
            ReorderDocumentAdapter(this, currentGroupList, this, dbHelper!!, this)
        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.pagesRec.setLayoutManager(gridLayoutManager)
        binding.pagesRec.setAdapter(reorderDocumentAdapter)
        // Dragging is wired through ItemMoveCallbackReorder on the same adapter that the grid
        // displays, so moves change the order the adapter holds.
        val simpleCallback = ItemMoveCallbackReorder(reorderDocumentAdapter)
        val ith = ItemTouchHelper(simpleCallback)
        ith.attachToRecyclerView(binding.pagesRec)
        binding.next.background = ContextCompat.getDrawable(this, R.drawable.shape_selected)

        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
        })
        binding.next.setOnClickListener {
            // lifecycleScope runs on the main thread, so the database updates in saveAndCreatePdf
            // run there and only the PDF work moves to IO.
            lifecycleScope.launch { saveAndCreatePdf() }
            reorderDialog.show()
        }
        binding.imgBack.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }
    /**
     * Stores both values for saveAndCreatePdf, which reads GlobalConstans.groupname and
     * currentGroupList when next is tapped.
     */
    override fun onsave(groupName: String, arrayList: ArrayList<DBModel>) {
        currentGroupList = arrayList
        GlobalConstans.groupname = groupName

    }



    /**
     * Writes one page per decodable image into a PDF named after fileName in the app's documents
     * folder, then opens the preview on the main thread. Any failure outside the per-page loop
     * closes the stream and shows an error toast.
     */
    private suspend fun createPdf(
        fileName: String,
        imgList: List<DBModel>,
        quality: Int,
        onProgressUpdate: (Int) -> Unit,
    ) {
        var outputStream: FileOutputStream? = null
        try {
            val filename = "$fileName.pdf"
            val pdfDir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            val targetPDFFile = File(File(pdfDir, "Quick Scanner"), filename)
            // The folder is made on the first export, when it may not exist yet.
            targetPDFFile.parentFile?.mkdirs()
            val outputPath: String = targetPDFFile.absolutePath
            val document = Document()
            // The stream is kept in outputStream so that the outer catch can close it if a later
            // step throws.
            val writer = PdfWriter.getInstance(document, FileOutputStream(outputPath).also { outputStream = it })
            document.open()

            val totalImages = imgList.size  // Total number of images for progress calculation
            var currentImageIndex = 0  // Track current image being processed

            for (dbModel in imgList) {
                currentImageIndex++
                try {
                    // decodeFile returns null for a missing or unreadable file, and such a page is
                    // left out of the PDF.
                    val bitmap = dbModel.group_doc_img.let { BitmapFactory.decodeFile(it) }
                    if (bitmap != null) {
                        val targetWidth = 1000
                        // Every page is scaled to 1000 px wide while keeping its aspect ratio; for
                        // example, a 2000×3000 bitmap gives a scale of 0.5 and a height of 1500.
                        val scale = 1000f / bitmap.width
                        val targetHeight = (bitmap.height * scale).toInt()
                        val resizedBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false)

                        val stream = ByteArrayOutputStream()
                        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
                        val image = Image.getInstance(stream.toByteArray())
                        // The page size must be set before newPage, because iText applies it to
                        // the next page it opens. The page is 1000 wide and as tall as the resized
                        // bitmap.
                        document.setPageSize(Rectangle(1000f, resizedBitmap.height * (1000f / resizedBitmap.width)))

                        // These offsets center the image on the page; when the image size matches
                        // the page, both are zero.
                        val x = (document.pageSize.width - image.width).toFloat() / 2
                        val y = (document.pageSize.height - image.height).toFloat() / 2
                        document.newPage()
                        image.setAbsolutePosition(x, y)
                        document.add(image)
                    }

                    // Calculate and update progress
                    val progress = (currentImageIndex.toFloat() / totalImages * 100).toInt()

                    onProgressUpdate(progress)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            document.close()
            writer.close()
            // startActivity and finish are UI calls, so they must run on the main thread rather
            // than the IO thread.
            withContext(Dispatchers.Main) {
                openPdfPreview(outputPath)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed export closes its file and tells the user.
            outputStream?.close()
            withContext(Dispatchers.Main) {
                Toast.makeText(this@ReorderPagesActivity, getString(R.string.error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun openPdfPreview(outputPath: String) {
        val filePath = BaseActivity.getURIFromFile(outputPath, this)
        val intent = Intent(this, FilePreviewActivity::class.java)
        intent.putExtra("title", GlobalConstans.current_group)
        intent.putExtra("pdf_path", filePath.toString())
        intent.putExtra("share", outputPath)
        startActivity(
            intent,
            ActivityOptions.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out)
                .toBundle()
        )
        // Finishing here removes the reorder screen, so going back from the preview does not
        // return to it.
        finish()
    }
    private suspend fun saveAndCreatePdf() {
        dbHelper!!.updateGroupListDocs(GlobalConstans.groupname, currentGroupList)
        // Outside a folder, the first page in the new order also becomes the group's cover image.
        if (!GlobalConstans.isInFolder) {
            dbHelper!!.updateGroupFirstImg(GlobalConstans.groupname, currentGroupList[0].group_doc_img)
        }
        withContext(Dispatchers.IO) {
            // The file is named after current_group at quality 100, while the database updates
            // above use groupname.
            createPdf(GlobalConstans.current_group, currentGroupList, 100){ progress ->
                ReorderProgress.progress=progress


            }
        }
        // This runs only after createPdf has returned, whether the export succeeded or showed the
        // error toast.
        reorderDialog.dismiss()


    }
}
