/*
 * Lists the saved scan groups and acts as the hub for the PDF tools, choosing the title, buttons
 * and file-picker launcher from GlobalConstans.currentTool. onCreate builds three reusable
 * dialogs, wires the buttons and loads the groups from DBHelper on the IO dispatcher, and onResume
 * loads them again. A PDF picked from the device comes back to one of the result callback objects;
 * the helpers here render its pages to JPEG files, asking for a password when the PDF is
 * encrypted, and addNewGroup can store such images as a new group. State shared across calls
 * includes groupList, the dialogs, the "MyPreferences" store and the global tool and selection
 * values.
 */
package com.pelreria.pdfscanner.activity

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.adapter.AllGroupForSignAdapter
import com.pelreria.pdfscanner.databinding.ActivityAllScanGroupBinding
import com.pelreria.pdfscanner.db.DBHelper
import com.pelreria.pdfscanner.main_utils.Constant
import com.pelreria.pdfscanner.models.DBModel
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.pelreria.pdfscanner.utils.MergeGroups
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.telriro.premiumhelper.Premium

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Collections

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllScanGroupActivity : AppCompatActivity(), MergeGroups {
    lateinit var binding: ActivityAllScanGroupBinding
    /**
     * Plain loading dialog; handleSinglePdf shows it and the password flow shows and hides it
     * around each attempt.
     */
    lateinit var dialog: Dialog
    /**
     * Dialog driven by updateProgress, which sets its bar and percentage text together.
     */
    lateinit var UniversalProcessDialog: Dialog
    lateinit var UniversalProcessProgress: ProgressBar
    /**
     * Percentage dialog with fields for the current page, the total pages and the percent; all its
     * views are looked up once in onCreate.
     */
    lateinit var ProcessDialog: Dialog
    lateinit var ProcessProgress: ProgressBar
    lateinit var Processprogresstxt: TextView
    lateinit var Processtotalprogress: TextView
    lateinit var ProcessPercentage: TextView
    lateinit var UniversalProcessText: TextView
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Replaced by each database load; updateUI shows a reversed copy, so this list keeps the order
     * allSign returned.
     */
    private var groupList: ArrayList<DBModel> = ArrayList()
    /**
     * Nullable, but onCreate creates it before the first load, so the `?.` calls in later methods
     * act on a real helper.
     */
    var dbHelper: DBHelper? = null

    // Each tool's launcher hands the picked PDF to that tool's result handler.
    private val signatureActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DigitalSignatureResultCallback(this))

    /**
     * Serves both "merge" and "importpdf", the two tools that allow several files in one pick.
     */
    private val mergeActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), FilePickResultCallback(this))
    private val reorderActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ReorderResultCallback(this))
    private val watermarkActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), WatermarkResultCallback(this))
    private val splitActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SplitResultCallback(this))


    /**
     * The dialogs and their views must exist before anything below can show them, and the import
     * button's listener must be set before the "importpdf" case clicks it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllScanGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_loading_file)
        // A zero colour drawable is transparent, so only the inflated layout is visible.
        dialog.window?.setBackgroundDrawable(0.toDrawable())
        // Neither an outside touch nor back closes these dialogs; the code that shows each one
        // must dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        UniversalProcessDialog = Dialog(this)
        UniversalProcessDialog.setContentView(R.layout.processing_tool_dialog)
        UniversalProcessDialog.window?.setBackgroundDrawable(0.toDrawable())
        UniversalProcessDialog.setCanceledOnTouchOutside(false)
        UniversalProcessDialog.setCancelable(false)
        UniversalProcessProgress = UniversalProcessDialog.findViewById(R.id.customProgressBar)
        UniversalProcessText = UniversalProcessDialog.findViewById(R.id.percent)
        ProcessDialog = Dialog(this)
        ProcessDialog.setContentView(R.layout.progress_percentage_dialog)
        ProcessDialog.window?.setBackgroundDrawable(0.toDrawable())
        ProcessDialog.setCanceledOnTouchOutside(false)
        ProcessDialog.setCancelable(false)
        ProcessProgress = ProcessDialog.findViewById(R.id.customProgressBar)
        Processprogresstxt = ProcessDialog.findViewById(R.id.progresstv)
        Processtotalprogress = ProcessDialog.findViewById(R.id.total_pages)
        ProcessPercentage = ProcessDialog.findViewById(R.id.percent_tv)
        // Holds the watermark settings such as "wcolor" and "wangle", read back through getFloat.
        sharedPreferences = getSharedPreferences("MyPreferences", MODE_PRIVATE)

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
            })
        // Clears any selection left over from an earlier visit to this or another tool screen.
        GlobalConstans.selectedItems.clear()
        dbHelper = DBHelper(this)
        // Only the merge tool shows the Next button; every other tool works from a single picked
        // file or group.
        when (GlobalConstans.currentTool) {
            "merge" -> {
                binding.next.visibility=View.VISIBLE
                binding.title.setText(getString(R.string.merge_pdf))
                binding.next.text = getString(R.string.merge)
            }

            "split" -> {
                binding.title.setText(getString(R.string.split_pdf))
                binding.next.visibility=View.GONE
            }

            "reorder" -> {
                binding.next.visibility=View.GONE
                binding.title.setText(getString(R.string.reorder_pdf))

            }

            "watermark" -> {
                binding.next.visibility=View.GONE
                binding.title.setText(getString(R.string.watermark))
                // Without a purchase the stored colour and angle are reset on every visit, so
                // non-buyers always start with a black watermark at 45 degrees.
                if (!Premium.hasActivePurchase()) {
                    sharedPreferences.edit().putInt("wcolor", Color.BLACK).apply()
                    sharedPreferences.edit().putFloat("wangle", 45f).apply()
                }

            }

            "sendToMail" -> {
                binding.next.visibility=View.GONE
                binding.title.setText(getString(R.string.send_to_mail))
                // Only the app's groups are sent to mail.
                binding.importpdf.visibility=View.GONE
            }

            "importpdf" -> {
                binding.next.visibility=View.GONE
                binding.title.setText(getString(R.string.import_pdf_from_device))
            }

            else -> {
                binding.next.visibility=View.GONE
            }
        }
        binding.rlPurchase.setOnClickListener(
            View.OnClickListener {
                openFragmentForClick()
            }
        )
        // GET_CONTENT with the PDF type and the openable category asks the picker for URIs that
        // contentResolver can open as streams.
        binding.importpdf.setOnClickListener {
            val getpdf = Intent(Intent.ACTION_GET_CONTENT)
            getpdf.type = "application/pdf"
            getpdf.addCategory(Intent.CATEGORY_OPENABLE)
            // Each tool has its own launcher; merging and importing take several files at once.
            when (GlobalConstans.currentTool) {
                "merge", "importpdf" -> mergeActivityLauncher.launch(getpdf.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true))
                "split" -> splitActivityLauncher.launch(getpdf)
                "reorder" -> reorderActivityLauncher.launch(getpdf)
                "watermark" -> watermarkActivityLauncher.launch(getpdf)
                else -> signatureActivityLauncher.launch(getpdf)
            }
        }
        // The tools tab's Import PDF tile opens the hub to pick the PDFs straight away.
        if (GlobalConstans.currentTool == "importpdf") binding.importpdf.performClick()
        // The button exists for other tools too but only acts in merge mode; startMerging decides
        // how it looks.
        binding.next.setOnClickListener {
            if (GlobalConstans.currentTool == "merge") {
                mergeSelectedItems()
            }
        }
        binding.ivBack.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        // If allSign is null the `!!` throws, the catch logs it and groupList keeps its previous
        // value.
        lifecycleScope.launch {

            try {
                groupList = withContext(Dispatchers.IO) {
                    dbHelper?.allSign!!
                }
                // Passes groupList as onResume does, so both loads show the list in one order.
                updateUI(groupList)
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }

    /**
     * Builds a new group named "MergedScan" plus a timestamp: it creates the group's table,
     * inserts the alldocs row with the first image as its cover, then adds every image as a
     * document row. Progress for the remaining pages is index / (count - 1) * 5 + 31; with five
     * images the four extra rows report 31, 32, 33 and 34. With a single image the loop has
     * nothing to do, so the division never runs.
     */
    fun addNewGroup(imagePaths: List<String>, progressCallback: (Int) -> Unit) {
        try {
            val groupName = "MergedScan" + Constant.getDateTime("_ddMMmmss")
            val groupDate = Constant.getDateTime("dd-MM-yyyy  hh:mm a")
            val totalImages = imagePaths.size
            Log.e("AddGroupError", "group added:")
            if (imagePaths.isNotEmpty()) {
                Log.e("AddGroupError", "group not empty:")
                // The first page gets a plain millisecond name; later pages add their loop index
                // to the current time to keep names apart.
                val docName = "Doc_" + System.currentTimeMillis()
                dbHelper?.createDocTable(this, groupName)
                dbHelper?.let { helper ->
                    val database = helper.writableDatabase
                    val values = ContentValues()
                    values.put("name", groupName)
                    values.put("date", groupDate)
                    values.put("tag", Constant.current_tag)
                    values.put("firstimage", imagePaths[0])
                    database.insert("alldocs", null, values)
                    database.close()
                }
                dbHelper?.addGroupDoc(groupName, imagePaths[0], docName)
                // Marks the new group as current for the screens that read this global.
                GlobalConstans.current_group = groupName
            }
            // Remaining pages report progress in the 31..36 range
            for ((index, imagePath) in imagePaths.subList(1, imagePaths.size).withIndex()) {
                dbHelper?.addGroupDoc(groupName, imagePath, "Doc_" + (System.currentTimeMillis() + index))
                progressCallback((index.toFloat() / (totalImages - 1) * 5).toInt() + 31)
            }
        } catch (e: Exception) {
            Log.e("AddGroupError", "Error occurred while adding group: " + e.message)
        }
    }

    /**
     * Launched in lifecycleScope, which runs on the main thread, so background work can report
     * progress without touching views off the UI thread.
     */
    fun updateProgress(progress: Int) {
        lifecycleScope.launch {
            UniversalProcessProgress.progress = progress
            UniversalProcessText.text = "$progress%"
        }
    }

    /**
     * An empty list leaves the previous adapter in place instead of clearing the screen.
     */
    private fun updateUI(list: List<DBModel>) {
        if (list.isNotEmpty()) {
            // The copy is reversed so the last group returned by the database appears at the top,
            // without changing groupList.
            val reversedList = ArrayList(list)
            Collections.reverse(reversedList)
            binding.scanGroupRv.setHasFixedSize(true)
            binding.scanGroupRv.layoutManager = LinearLayoutManager(this)
            binding.scanGroupRv.adapter =
                AllGroupForSignAdapter(
                    this@AllScanGroupActivity,
                    reversedList,
                    lifecycleScope,
                    this@AllScanGroupActivity
                )
        }
    }


    /**
     * Runs after every return from another screen, so the purchase banner and the group list
     * reflect changes made elsewhere.
     */
    override fun onResume() {
        super.onResume()
        if (Premium.hasActivePurchase()) {
            binding.rlPurchase.visibility = View.GONE
        } else {
            binding.rlPurchase.visibility = View.VISIBLE
        }

        lifecycleScope.launch {

            try {
                groupList = withContext(Dispatchers.IO) {
                    dbHelper?.allSign!!
                }
                // onResume also runs right after onCreate, so this load and the one in onCreate
                // both run and whichever finishes last sets the adapter, in the same order.
                updateUI(groupList)
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }

    /**
     * Receives the selected group names; Next looks active only when at least two groups are
     * chosen, the minimum for a merge.
     */
    override fun startMerging(groupNames: ArrayList<String>) {
        if (groupNames.size > 1) {
            binding.next.background = ContextCompat.getDrawable(this, R.drawable.shape_selected)
        } else {
            binding.next.background = ContextCompat.getDrawable(this, R.drawable.shape_unselected)
        }
    }

    /**
     * Works on the IO dispatcher: it copies the stream to a fixed cache file, overwritten on each
     * call, renders every page at its own size and writes it as a full-quality JPEG in
     * SplashActivity.PrivatePath. Percent is (page + 1) / total * 100, so four pages report 25,
     * 50, 75 and 100. An error stops the loop, and the paths saved so far are still returned.
     */
    suspend fun extractAndSavePdfPages(
        context: Context,
        inputStream: InputStream,
        progressCallback: (currentPage: Int, totalPages: Int, progressPercentage: Int) -> Unit
    ): List<String> = withContext(Dispatchers.IO) {
        val filePaths = mutableListOf<String>()

        // Save InputStream to temporary file
        val tempFile = File(context.cacheDir, "tempPdfFile.pdf")
        tempFile.outputStream().use { inputStream.copyTo(it) }

        // Open file descriptor
        val fileDescriptor =
            ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY)
        // PdfRenderer needs a seekable file descriptor, which is why the stream is first written
        // to a file.
        val pdfRenderer = PdfRenderer(fileDescriptor)
        val totalPages = pdfRenderer.pageCount

        try {
            for (pageIndex in 0 until totalPages) {
                val page = pdfRenderer.openPage(pageIndex)
                val width = page.width
                val height = page.height

                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // JPEG has no alpha channel, so the page is drawn over white rather than over
                // transparent pixels.
                canvas.drawColor(Color.WHITE)

                page.render(bitmap, Rect(0, 0, width, height), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                // Millisecond time plus page index keeps file names apart across pages and across
                // runs.
                val fileName = "${System.currentTimeMillis()}_$pageIndex.jpg"
                val imageFile = File(SplashActivity.PrivatePath, fileName)
                FileOutputStream(imageFile).use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                }

                filePaths.add(imageFile.absolutePath)

                val progress = ((pageIndex + 1).toFloat() / totalPages * 100).toInt()
                // The callback updates views, so it is switched to the main thread for each page.
                withContext(Dispatchers.Main) {
                    progressCallback(pageIndex + 1, totalPages, progress)
                }

                page.close()
            }
        } catch (e: Exception) {
            Log.e("ExtractPdf", "Error extracting pages: ${e.message}")
        } finally {
            // The renderer is closed before the descriptor it reads from.
            pdfRenderer.close()
            fileDescriptor.close()
        }

        filePaths
    }

    /**
     * Reads the whole URI into memory in 1 KB chunks, then uses iText to check for encryption:
     * encrypted files go to the password prompt and plain ones to page rendering. An IOException
     * while reading or parsing also leads to the prompt, since iText reports a PDF that needs a
     * user password as an IOException when it is opened without one.
     */
    suspend fun handleSinglePdf(
        context: Context,
        selectedUri: Uri,
        progressCallback: (currentPage: Int, totalPages: Int, progressPercentage: Int) -> Unit
    ): List<String> {
        dialog.show()
        try {
            val inputStream = context.contentResolver.openInputStream(selectedUri)
            val buffer = ByteArrayOutputStream()
            inputStream?.let { stream ->
                val data = ByteArray(1024)
                var nRead: Int
                while (stream.read(data).also { nRead = it } != -1) {
                    buffer.write(data, 0, nRead)
                }
                stream.close()
            }

            // Parsed from a copy of the bytes; page rendering later gets a second copy through its
            // own stream.
            val reader = PdfReader(buffer.toByteArray())

            Log.d("AlexMerge", "onActivityResult: ${reader.isEncrypted}")

            if (reader.isEncrypted) {
                return handleEncryptedPdf(selectedUri, progressCallback)
            } else {
                return extractAndSavePdfPages(
                    context, ByteArrayInputStream(buffer.toByteArray()),
                    progressCallback
                )
            }
        } catch (e: IOException) {
            Log.e("AlexMerge", "Failed to read PDF from URI: ${e.message}", e)
            return handleEncryptedPdf(selectedUri, progressCallback)
        }
    }

    /**
     * Suspends the caller until the user settles the password dialog: OK with a working password
     * completes the result with the rendered page paths, and Cancel completes it with an empty
     * list.
     */
    suspend fun handleEncryptedPdf(
        pdfUri: Uri,
        progressCallback: (currentPage: Int, totalPages: Int, progressPercentage: Int) -> Unit
    ): List<String> {
        // Hides the loading dialog so the password dialog is not shown on top of it.
        dialog.dismiss()
        val deferredResult = CompletableDeferred<List<String>>()

        // The dialog has to be built and shown on the main thread, whatever thread the caller
        // uses.
        withContext(Dispatchers.Main) {
            val onResult: (List<String>) -> Unit = { deferredResult.complete(it) }

            val unlockPdf = Dialog(this@AllScanGroupActivity)
            unlockPdf.setContentView(R.layout.unlock_password_dialog)
            unlockPdf.window?.setBackgroundDrawable(0.toDrawable())
            unlockPdf.setCanceledOnTouchOutside(false)
            unlockPdf.setCancelable(false)

            val ok: TextView = unlockPdf.findViewById(R.id.ok)
            val cancel: TextView = unlockPdf.findViewById(R.id.cancel)
            val filenamee: TextView = unlockPdf.findViewById(R.id.filename)
            val pass: EditText = unlockPdf.findViewById(R.id.password)

            filenamee.text = "${getFileName(pdfUri)}.pdf"

            ok.setOnClickListener {
                val password = pass.text.toString()
                lifecycleScope.launch {
                    dialog.show()
                    try {
                        val originalPdfInputStream = contentResolver.openInputStream(pdfUri)
                        // createTempFile gives each attempt a unique name in the cache, so retries
                        // do not collide.
                        val tempFile = File.createTempFile("decrypted_", ".pdf", cacheDir)

                        // Parsing with the password and rewriting the file are blocking work, so
                        // they run on IO.
                        withContext(Dispatchers.IO) {
                            val reader =
                                PdfReader(originalPdfInputStream, password.toByteArray())

                            val outputStream = FileOutputStream(tempFile)
                            val stamper =
                                PdfStamper(reader, outputStream)
                            // The stamper writes the pages without the encryption, so the file
                            // written to tempFile has no password.
                            stamper.close()
                            reader.close()
                        }

                        val resultPaths = extractAndSavePdfPages(
                            this@AllScanGroupActivity,
                            tempFile.inputStream(),
                            progressCallback
                        )

                        dialog.dismiss()
                        unlockPdf.dismiss()
                        // Completing the deferred resumes the await at the end of the method with
                        // these paths.
                        onResult(resultPaths)

                    } catch (e: Exception) {
                        dialog.dismiss()
                        pass.setText("")
                        pass.error = getString(R.string.incorrect_password_please_try_again)
                        // A wrong password leaves the result open and the dialog showing, so the
                        // user can try again or cancel.
                    }
                }
            }

            cancel.setOnClickListener {
                unlockPdf.dismiss()
                onResult(emptyList())
            }

            unlockPdf.show()
        }

        // Returns only once OK succeeds or Cancel is pressed; failed attempts leave it waiting.
        return deferredResult.await()
    }

    /**
     * Returns the display name without its last extension, so "report.v2.pdf" gives "report.v2".
     * Returns an empty string when the query gives no cursor or no name column.
     */
    fun getFileName(uri: Uri): String {
        var fileName = ""
        val cursor = contentResolver.query(uri, null, null, null, null)
        cursor?.use {
            it.moveToFirst()
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (nameIndex != -1) {
                fileName = it.getString(nameIndex)!!
                if (fileName.contains(".")) {
                    fileName = fileName.substring(0, fileName.lastIndexOf("."))
                }
            }
        }
        return fileName
    }

    /**
     * Reads a float setting, for example the stored watermark angle, falling back to the default
     * when it is absent.
     */
    fun getFloat(key: String, defaultValue: Float): Float {
        return sharedPreferences.getFloat(key, defaultValue)
    }

    /**
     * Runs in the activity's lifecycle scope, so the work is cancelled if the activity is
     * destroyed.
     */
    private fun mergeSelectedItems() {
        lifecycleScope.launch { loadAndSaveGroups() }
    }

    private fun openFragmentForClick() {
        Premium.launch(this)
    }

    /**
     * Passes the progress values to a WatermarkProgressCoroutine and runs it straight away on the
     * calling thread.
     */
    fun updateWatermarkSettings(percentage: Int, totalPages: Int, currentPage: Int) {
        WatermarkProgressCoroutine(this, percentage, totalPages, currentPage).run()
    }

    fun saveWatermarkedFile(isProtected: Boolean, watermarkedFile: File) {
        // The flag is wrapped in a Ref.BooleanRef because that is the parameter type
        // WatermarkDoneCoroutine takes.
        WatermarkDoneCoroutine(this, Ref.BooleanRef().apply { element = isProtected }, watermarkedFile).run()
    }


}
