/*
 * Shows each saved scan group as a row in a RecyclerView and, when a row is tapped, acts on that
 * group according to the shared tool mode in GlobalConstans.currentTool. For signing, mailing and
 * watermarking, a coroutine shows a loading dialog on the main thread, then on the IO thread
 * decodes the group's page images and writes them into a PDF with one image per page using iText.
 * It then hands the file to openPDF, sendToMail or implementWatermark. Merge mode toggles the
 * group's name in GlobalConstans.selectedItems and reports the set to the listener, while split
 * and reorder open page screens. onCreateViewHolder must run before any tap, because it sets the
 * DB helper, preferences and progress dialog fields that the later steps read.
 */
package com.pelreria.pdfscanner.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.activity.BaseActivity
import com.pelreria.pdfscanner.activity.GroupPagesActivity
import com.pelreria.pdfscanner.activity.PdfViewerActivity
import com.pelreria.pdfscanner.activity.ReorderPagesActivity
import com.pelreria.pdfscanner.db.DBHelper
import com.pelreria.pdfscanner.esign.digital_signer.DigitalSignatureActivity
import com.pelreria.pdfscanner.models.DBModel
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.pelreria.pdfscanner.utils.MergeGroups
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.itextpdf.text.Document
import com.itextpdf.text.DocumentException
import com.itextpdf.text.Image
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.PdfWriter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.pelreria.pdfscanner.utils.PdfWatermarker

/**
 * Rows come from arrayList. The activity serves as context and launcher, lifecycleScope runs the
 * PDF and watermark coroutines, and listener only receives the merge selection.
 */
class AllGroupForSignAdapter(

    private val activity: Activity,
    private val arrayList: ArrayList<DBModel>,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val listener: MergeGroups
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Binds one row: the selection marks for the current tool, the thumbnail or folder icon, the
     * page count, the name, the date, and the tap handler that dispatches on the tool.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(def_holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        val holder: ViewHolder = def_holder as ViewHolder
        Log.d("SignatureJordan", "onBindViewHolder: $position")
        // In "esign" neither selection mark shows. In "merge" exactly one of the two shows, chosen
        // by whether the group's name is already in GlobalConstans.selectedItems.
        if (GlobalConstans.currentTool == "esign") {
            holder.selected_iv.visibility = View.GONE
            holder.unselect_iv.visibility = View.GONE
        } else if (GlobalConstans.currentTool == "merge") {
            if (GlobalConstans.selectedItems.contains(arrayList[position].group_name)) {
                holder.selected_iv.visibility = View.VISIBLE
                holder.unselect_iv.visibility = View.INVISIBLE
            } else {
                holder.selected_iv.visibility = View.INVISIBLE
                holder.unselect_iv.visibility = View.VISIBLE
            }
        }

        // Loads this group's pages into the shared GlobalConstans.currentlist. Its size becomes
        // the page count shown below, so each bind overwrites the list with the row just bound.
        GlobalConstans.currentlist = GlobalConstans.dbHelper.getGroupDocs(arrayList[position]
            .group_name)

        GlobalConstans.currentlist = GlobalConstans.dbHelper.getGroupDocs(arrayList[position]
            .group_name)
        val im: ShapeableImageView = holder.iv_group_first_img


        // Each setXCorner call passes size 0, and the setXCornerSize call after it sets the real
        // size. The left corners get a 30 px radius and the right corners stay square.
        im.shapeAppearanceModel = im.shapeAppearanceModel
            .toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, 0f)
            .setTopLeftCornerSize(30f)
            .setTopRightCorner(CornerFamily.ROUNDED, 0f)
            .setTopRightCornerSize(0f)
            .setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
            .setBottomLeftCornerSize(30f)
            .setBottomRightCorner(CornerFamily.ROUNDED, 0f)
            .setBottomRightCornerSize(0f).build()

        // Only a non-null, non-empty path loads a thumbnail. An empty string falls to the inner
        // else and null falls to the outer else, and both show the folder icon instead, e.g. ""
        // gives the folder icon.
        if (arrayList[position].group_first_img != null) if (arrayList[position].group_first_img.length != 0) {
            holder.iv_group_folder_img.visibility = View.GONE
            holder.iv_group_first_img.visibility = View.VISIBLE
            Glide.with(activity.applicationContext).load(
                arrayList[position]
                    .group_first_img
            ).into(holder.iv_group_first_img)
        } else {
            holder.iv_group_folder_img.setImageResource(
                R.drawable.ic_folder_fill
            )
            holder.iv_group_folder_img.visibility = View.VISIBLE
            holder.iv_group_first_img.visibility = View.GONE
        } else {
            holder.iv_group_folder_img.setImageResource(
                R.drawable.ic_folder_fill
            )
            holder.iv_group_folder_img.visibility = View.VISIBLE
            holder.iv_group_first_img.visibility = View.GONE
        }

        // A group with three stored docs shows "3".
        holder.pageno.setText(GlobalConstans.currentlist.size.toString())

        holder.tv_group_name.text = arrayList[position].group_name
        holder.tv_group_date.text = arrayList[position].group_date
        holder.rl_group.setOnClickListener {
            GlobalConstans.groupname = arrayList[position].group_name
            GlobalConstans.isInFolder =
                arrayList[position].group_first_img == null || arrayList[position].group_first_img
                    .length == 0
        }

        // Dispatches on the tool mode read at tap time, not at bind time. A mode that no branch
        // names does nothing.
        holder.rl_group.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                when (GlobalConstans.currentTool) {
                    // Sending to mail builds the group's PDF as signing does.
                    "esign", "sendToMail" -> {
                        // The dialog is created and shown inside withContext(Main), which finishes
                        // before createPDFandMove starts. The PDF work therefore runs on the IO
                        // thread behind a visible dialog, and later steps close it from the main
                        // thread.
                        lifecycleScope.launch(Dispatchers.IO) {
                            withContext(Dispatchers.Main) {
                                dialog = Dialog(activity)
                                dialog.setContentView(R.layout.dialog_loading_file)
                                dialog.window?.setBackgroundDrawable(
                                    ColorDrawable(Color.TRANSPARENT)
                                )
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setCancelable(false);
                                dialog.show()
                            }
                            GlobalConstans.isFromDevice = false
                            createPDFandMove(position)

                        }
                    }

                    "merge" -> {
                        // Selected group name
                        val groupName = arrayList[position].group_name
                        // Get the current list of selected items from the GlobalConstans object
                        val currentSelectedItems = GlobalConstans.selectedItems
                        // Check if the current list contains the group name
                        if (currentSelectedItems.contains(groupName)) {
                            // If the list contains the group name, remove it
                            currentSelectedItems.remove(groupName)
                        } else {
                            // If the list does not contain the group name, add it
                            currentSelectedItems.add(groupName)
                        }
                        // Notify the listener about the change in the selected items list
                        listener.startMerging(currentSelectedItems)
                        // Update the UI for the item at the specified position
                        notifyItemChanged(position)
                    }

                    "watermark" -> {

                        // Watermarking uses the same loading path as signing. createPDFandMove
                        // picks the watermark branch from currentTool.
                        lifecycleScope.launch(Dispatchers.IO) {
                            withContext(Dispatchers.Main) {
                                dialog = Dialog(activity)
                                dialog.setContentView(R.layout.dialog_loading_file)
                                dialog.window?.setBackgroundDrawable(
                                    ColorDrawable(Color.TRANSPARENT)
                                )
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setCancelable(false);
                                dialog.show()
                            }
                            GlobalConstans.isFromDevice = false
                            createPDFandMove(position)
                        }

                    }

                    "split" -> {
                        // The group reaches the next screen only through
                        // GlobalConstans.current_group, because the Intent carries no extras.
                        val name = arrayList[position].group_name
                        GlobalConstans.current_group = name
                        activity.startActivity(
                            Intent(activity, GroupPagesActivity::class.java)
                        )
                    }

                    "reorder" -> {
                        // Reorder sets both current_group and groupname before starting the
                        // screen.
                        val name = arrayList[position].group_name
                        GlobalConstans.current_group = name
                        GlobalConstans.groupname = name
                        activity.startActivity(
                            Intent(activity, ReorderPagesActivity::class.java)
                        )
                    }
                }
            }
        })
    }


    /**
     * Runs on the IO thread from the tap handler. It re-reads the group's docs, decodes each
     * image, and writes a PDF in the order the DB returns them. The caller's loading dialog is
     * closed here on the empty and failure paths, and by openPDF, sendToMail or implementWatermark
     * once the file is written.
     */
    private fun createPDFandMove(
        selectedPos: Int,
    ) {


        // Assigned inside the try before any use. As a local var it is smart-cast to non-null
        // after the assignment.
        var pdfFile: File? = null

        // Read fresh instead of taken from GlobalConstans.currentlist, since binding other rows
        // overwrites that list.
        val groupDocList =
            GlobalConstans.dbHelper.getGroupDocs(arrayList[selectedPos].group_name)


        if (groupDocList.isEmpty()) {
            // Nothing to convert, close the loading dialog
            activity.runOnUiThread { dialog.dismiss() }
        } else {
            // Every decoded page stays in memory here until the PDF loop ends. At ARGB_8888, four
            // bytes per pixel, one 3000×4000 scan takes about 48 MB.
            val pages: MutableList<Bitmap>? = ArrayList()

            for (model in groupDocList) {
                try {
                    // A missing or unreadable file throws an IOException, which is logged and
                    // skips only that page. decodeStream returning null for undecodable data also
                    // skips the page, and the remaining pages keep their order.
                    val fileInputStream = FileInputStream(model.group_doc_img)
                    val bmOptions: BitmapFactory.Options = BitmapFactory.Options()
                    bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888

                    val bitmap = BitmapFactory.decodeStream(fileInputStream, null, bmOptions)
                    if (bitmap != null) pages!!.add(bitmap)
                } catch (fnfe: IOException) {
                    fnfe.printStackTrace()
                }
            }
            // Only images that decoded are used. A group whose files all failed to read produces
            // no PDF, and the loading dialog is closed.
            if (pages!!.isNotEmpty()) {
                // Publishes the chosen group to the shared fields. isInFolder is true exactly when
                // the row shows the folder icon, using the same null-or-empty test as binding.
                GlobalConstans.groupname = arrayList[selectedPos].group_name
                GlobalConstans.current_group = arrayList[selectedPos].group_name
                GlobalConstans.isInFolder = arrayList[selectedPos].group_first_img == null ||
                        arrayList[selectedPos].group_first_img.isEmpty()
                // Signing and watermarking build the same PDF. They differ only in where the file
                // goes next: openPDF for signing (sendToMail when mailing), implementWatermark for
                // watermarking.
                if (GlobalConstans.currentTool == "esign" || GlobalConstans.currentTool == "sendToMail") {
                    val pageName = arrayList[selectedPos].group_name

                    // Create a new document
                    val document = Document()

                    // The PDF goes to a "Quick Scanner" folder under the app-specific external
                    // Documents directory, created on first use.
                    try {
                        // Get the directory where the PDF file should be saved
                        val directory = File(
                            activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                            "Quick Scanner"
                        )

                        // Create the directory if it doesn't exist
                        if (!directory.exists()) {
                            directory.mkdirs()
                        }

                        // Create the PDF file and write to it
                        val filePath = "$pageName.pdf"
                        // The file is named after the group, so "Invoices" becomes Quick
                        // Scanner/Invoices.pdf. An existing file of that name is deleted, so each
                        // run replaces the group's previous PDF.
                        pdfFile = File(directory, filePath)
                        //  if file exist then delete and writr new
                        if (pdfFile.exists()) {
                            pdfFile.delete()
                        }
                        val fileOutputStream = FileOutputStream(pdfFile)
                        // The writer must be bound to the document before open(), or nothing is
                        // written to the stream.
                        PdfWriter.getInstance(document, fileOutputStream)
                        document.open()
                        document.addCreationDate()
                        document.addAuthor(activity.resources.getString(R.string.app_name))
                        document.addCreator(activity.resources.getString(R.string.app_name))
                        // Set the maximum width for the images
                        val maxWidth = 1000

                        // Create a new page for each image
                        for (bitmap in pages) {
                            // Calculate the scaling factor based on the image size
                            val scale = maxWidth.toFloat() / bitmap.width
                            // Every page is scaled to 1000 px wide with its aspect kept. A
                            // 2000×3000 scan uses scale 0.5 and becomes 1000×1500, while a 500×800
                            // scan uses scale 2 and is enlarged to 1000×1600.
                            val scaledHeight = (bitmap.height * scale).toInt()

                            // Resize the image
                            val resizedBitmap = Bitmap.createScaledBitmap(
                                bitmap,
                                maxWidth,
                                scaledHeight,
                                false
                            )

                            // Convert the bitmap to a byte array
                            val stream = ByteArrayOutputStream()
                            // PNG is lossless, so Android ignores the quality value of 100 here.
                            resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            val bitmapData: ByteArray = stream.toByteArray()

                            // Create an Image object from the byte array
                            val image = Image.getInstance(bitmapData)

                            // Get the page size for the current image
                            val pageSize: Rectangle =
                                Rectangle(maxWidth.toFloat(), resizedBitmap.height.toFloat() * (1000f / resizedBitmap.width))
                            // Set the page size and start a new page
                            document.setPageSize(pageSize)
                            // setPageSize applies to the page started by the following newPage, so
                            // the two calls must stay in this order for each page to match its
                            // image. Because the resized width is 1000, the factor 1000f / width
                            // is 1 and the page is 1000 by the resized height, e.g. 1000×1500.
                            document.newPage()

                            // Calculate the position for the image to be centered horizontally and vertically
                            val x = (maxWidth - image.scaledWidth) / 2
                            // When iText sizes the image at its pixel dimensions, both offsets
                            // come out 0 and the image fills the page exactly. A differently sized
                            // image would be centred instead.
                            val y = (resizedBitmap.height * (1000f / resizedBitmap.width) - image.scaledHeight) / 2

                            // Set the image position and add it to the page
                            image.setAbsolutePosition(x, y)
                            document.add(image)
                        }

// Close the document
                        document.close()
                        fileOutputStream.close()
                        // The mode is checked again so that mailing and signing share this branch
                        // but take different final steps.
                        if (GlobalConstans.currentTool == "sendToMail") sendToMail(pdfFile) else openPDF(pdfFile)
                    } catch (e: DocumentException) {
                        e.printStackTrace()
                        showWriteFailure()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        showWriteFailure()
                    }
                } else if (GlobalConstans.currentTool == "watermark") {
                    val pageName = arrayList[selectedPos].group_name

                    // Create a new document
                    val document = Document()

                    try {
                        val directory = File(
                            activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                            "Quick Scanner"
                        )

                        // Create the directory if it doesn't exist
                        if (!directory.exists()) {
                            directory.mkdirs()
                        }

                        // Create the PDF file and write to it
                        val filePath = "$pageName.pdf"
                        pdfFile = File(directory, filePath)
                        //  if file exist then delete and writr new
                        if (pdfFile.exists()) {
                            pdfFile.delete()
                        }
                        val fileOutputStream = FileOutputStream(pdfFile)
                        PdfWriter.getInstance(document, fileOutputStream)
                        document.open()
                        document.addCreationDate()
                        document.addAuthor(activity.resources.getString(R.string.app_name))
                        document.addCreator(activity.resources.getString(R.string.app_name))
                        // Set the maximum width for the images
                        val maxWidth = 1000

                        // Create a new page for each image
                        for (bitmap in pages) {
                            // Calculate the scaling factor based on the image size
                            val scale = maxWidth.toFloat() / bitmap.width
                            val scaledHeight = (bitmap.height * scale).toInt()

                            // Resize the image
                            val resizedBitmap = Bitmap.createScaledBitmap(
                                bitmap,
                                maxWidth,
                                scaledHeight,
                                false
                            )

                            // Convert the bitmap to a byte array
                            val stream = ByteArrayOutputStream()
                            resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            val bitmapData: ByteArray = stream.toByteArray()

                            // Create an Image object from the byte array
                            val image = Image.getInstance(bitmapData)

                            // Get the page size for the current image
                            val pageSize: Rectangle =
                                Rectangle(maxWidth.toFloat(), resizedBitmap.height.toFloat() * (1000f / resizedBitmap.width))
                            // Set the page size and start a new page
                            document.setPageSize(pageSize)
                            document.newPage()

                            // Calculate the position for the image to be centered horizontally and vertically
                            val x = (maxWidth - image.scaledWidth) / 2
                            val y =
                                (resizedBitmap.height * (1000f / resizedBitmap.width) - image.scaledHeight) / 2


                            // Set the image position and add it to the page
                            image.setAbsolutePosition(x, y)
                            document.add(image)
                        }

                        // Close the document
                        document.close()
                        fileOutputStream.close()
                        // implementWatermark launches its own main-thread coroutine, so it can be
                        // called from this IO thread.
                        implementWatermark(pdfFile)

                    } catch (e: DocumentException) {
                        e.printStackTrace()
                        showWriteFailure()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        showWriteFailure()
                    }

                }
            } else {
                activity.runOnUiThread { dialog.dismiss() }
            }
        }
    }

    // A PDF that could not be written closes the loading dialog and tells the user.
    private fun showWriteFailure() = activity.runOnUiThread {
        dialog.dismiss()
        Toast.makeText(activity, R.string.error, Toast.LENGTH_SHORT).show()
    }

    /**
     * On the main thread it closes the loading dialog, turns the file into a Uri stored in
     * GlobalConstans.watermarkUri, and shows the progress dialog built in onCreateViewHolder. It
     * then watermarks on IO and finally opens the result in PdfViewerActivity.
     */
    private fun implementWatermark(pdfFile: File) {
        lifecycleScope.launch(Dispatchers.Main) {
            dialog.dismiss()
            val pdfUri = BaseActivity.getURIFromFile(pdfFile.absolutePath, activity)
            GlobalConstans.watermarkUri = pdfUri
            ProcessDialog.show()
            val pdfWatermarker = PdfWatermarker(activity)
            withContext(Dispatchers.IO) {
                val defaultText = activity.getString(R.string.confidential)
                // Settings come from the preferences opened in onCreateViewHolder under the keys
                // wtext, wcolor, wopacity, wsize and wangle. Any absent key falls back to the
                // confidential string, black, 0.5, 40 and 45. The fourth callback argument is
                // ignored.
                val watermarkedFile = pdfWatermarker.addWatermark(
                    pdfUri,
                    sharedPreferences.getString("wtext", defaultText) ?: defaultText,
                    sharedPreferences.getInt("wcolor", Color.BLACK),
                    getFloat("wopacity", 0.5f),
                    getFloat("wsize", 40f),
                    getFloat("wangle", 45f)
                ) { percentage, totalPages, currentPage, _ ->
                    // Report progress on the main thread
                    lifecycleScope.launch(Dispatchers.Main) {
                        // The callback can fire off the main thread, so each update is relaunched
                        // on Main before touching views. A value of 40 shows as "40%" beside the
                        // current and total page numbers.
                        ProcessProgress.progress = percentage
                        Processtotalprogress.text = totalPages.toString()
                        Processprogresstxt.text = currentPage.toString()
                        ProcessPercentage.text = "$percentage%"
                    }
                }
                // Returns to the main thread to close the progress dialog and start the viewer,
                // which receives the watermarked file's path under "filepdf".
                withContext(Dispatchers.Main) {
                    ProcessDialog.dismiss()
                    val intent = Intent(activity, PdfViewerActivity::class.java)
                    intent.putExtra("filepdf", watermarkedFile.path)
                    activity.startActivity(intent)
                }
            }
        }
    }

    /**
     * Besides inflating the row, it sets the shared DBHelper, the preferences and the progress
     * dialog with its views. These exist only after the first holder is created, and each later
     * call replaces them with new instances.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(activity)
            .inflate(R.layout.esign_group_item_list, parent, false)
        GlobalConstans.dbHelper = DBHelper(activity)
        sharedPreferences = activity.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
        ProcessDialog = Dialog(activity)
        ProcessDialog.setContentView(R.layout.progress_percentage_dialog)
        ProcessDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        ProcessDialog.setCanceledOnTouchOutside(false);
        ProcessDialog.setCancelable(false);
        // The progress views are looked up in the dialog's own content, not in the row.
        ProcessProgress = ProcessDialog.findViewById(R.id.customProgressBar)
        Processprogresstxt = ProcessDialog.findViewById<TextView>(R.id.progresstv)
        Processtotalprogress = ProcessDialog.findViewById<TextView>(R.id.total_pages)
        ProcessPercentage = ProcessDialog.findViewById<TextView>(R.id.percent_tv)
        return ViewHolder(view)
    }

    /**
     * One row per group in arrayList, and an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Caches the row's views once per holder, so binding does no lookups. selected_iv and
     * unselect_iv are the two merge marks.
     */
    internal inner class ViewHolder constructor(view: View) :
        RecyclerView.ViewHolder(view) {
        val iv_group_first_img: ShapeableImageView =
            view.findViewById(R.id.iv_group_first_img)
        val iv_group_folder_img: ShapeableImageView =
            view.findViewById(R.id.iv_group_folder_img)
        val rl_group: RelativeLayout = view.findViewById(R.id.rl_group)
        val tv_group_date: TextView = view.findViewById(R.id.tv_group_date)
        val tv_group_name: TextView = view.findViewById(R.id.tv_group_name)
        val pageno: TextView = view.findViewById(R.id.pageno)
        val selected_iv: ImageView = view.findViewById(R.id.selected)
        val unselect_iv: ImageView = view.findViewById(R.id.unselect)

    }

    /**
     * Opened on the "MyPreferences" file in onCreateViewHolder. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Returns the stored float, or defaultValue when the key is absent. A key stored under another
     * type makes SharedPreferences.getFloat throw ClassCastException.
     */
    fun getFloat(key: String?, defaultValue: Float): Float {
        return sharedPreferences.getFloat(key, defaultValue)
    }


    /**
     * The loading dialog, replaced on each sign, mail or watermark tap. Keeping it in a field lets
     * createPDFandMove and the finishing methods close whichever dialog is current.
     */
    private lateinit var dialog: Dialog
    /**
     * The progress dialog and the four views below it are built together in onCreateViewHolder and
     * only updated from implementWatermark.
     */
    private lateinit var ProcessDialog: Dialog
    private lateinit var ProcessProgress: ProgressBar
    private lateinit var Processprogresstxt: TextView
    private lateinit var Processtotalprogress: TextView
    private lateinit var ProcessPercentage: TextView
    /** Hands the group's PDF to a mail app, with the group's name as the subject. */
    fun sendToMail(file: File) {
        // Closes the loading dialog left open by createPDFandMove before leaving the screen.
        dialog.dismiss()
        val uri = BaseActivity.getURIFromFile(file.absolutePath, activity)
        val email = Intent(Intent.ACTION_SEND)
        email.type = "application/pdf"
        email.putExtra(Intent.EXTRA_STREAM, uri)
        email.putExtra(Intent.EXTRA_SUBJECT, file.nameWithoutExtension)
        // The receiving app gets read access to the content Uri only through this flag.
        email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Restricts candidates to the package named here rather than to any app that accepts
        // application/pdf. The chooser is given no title.
        email.setPackage("com.google.android.gm")
        activity.startActivity(Intent.createChooser(email, null))
    }

    /**
     * Closes the loading dialog, then opens DigitalSignatureActivity on the written file.
     */
    fun openPDF(file: File) {
        dialog.dismiss()
        val path: String = file.getAbsolutePath()

        val uri = BaseActivity.getURIFromFile(path, activity)

        val intent = Intent(
            activity.applicationContext,
            DigitalSignatureActivity::class.java
        )
        // The Uri travels as a string under "file_data", and the file name, e.g. "Invoices.pdf",
        // travels under "file_name".
        intent.putExtra("file_data", uri.toString())
        intent.putExtra("file_name", file.getName())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

}
