/*
 * Shows the images chosen for conversion in a two-column grid that can be reordered by dragging,
 * and turns them into a stored PDF group. onCreate builds the grid, a dialog for the name and
 * quality, and a progress dialog. The convert button opens the naming dialog directly for
 * purchasers and for free users under three counted conversions, and otherwise only after an ad
 * callback. Confirming the dialog runs three steps in one coroutine: the images are saved again at
 * the chosen quality, addNewGroup writes the group to the database and sets
 * GlobalConstans.current_group, and the PDF step reads that group. Each step reports into its own
 * band of one progress bar. onResume runs the same steps when the user returns with premiumClicked
 * and GlobalConstans.isfromPremium both set, using the quality and name kept in fields.
 */
package com.pelreria.pdfscanner.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.adapter.ImageToPdfAdapter
import com.pelreria.pdfscanner.databinding.ActivityImageToPdfBinding
import com.pelreria.pdfscanner.db.DBHelper
import com.pelreria.pdfscanner.imagepicker.ui.imagepicker.ImagePickerLauncher
import com.pelreria.pdfscanner.main_utils.Constant
import com.pelreria.pdfscanner.utils.DialogAnimation
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.pelreria.pdfscanner.utils.ItemMoveCallbackReorder
import com.itextpdf.text.PageSize
import com.telriro.premiumhelper.Premium
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageToPdfActivity : AppCompatActivity() {
    lateinit var binding: ActivityImageToPdfBinding

    lateinit var imageToPdfAdapter: ImageToPdfAdapter
    /**
     * Set to the same list object as GlobalConstans.selectedImages, and that object is passed to
     * the adapter, so the grid, the save step and the PDF step all work on one list.
     */
    lateinit var imagePaths: ArrayList<Uri>
    /**
     * Set in onCreate; addNewGroup reaches it through ?., so a null helper skips the database
     * writes without throwing.
     */
    var dbHelper: DBHelper? = null
    lateinit var dialogLay: RelativeLayout
    lateinit var dialog: Dialog

    /**
     * Limit on the longer image side, in pixels, that compressImage compares with the decoded
     * bounds.
     */
    private val maxImageSize = 1000000
    private val blockCharacterSet = "~#^|$%&*!-.';:"

    // Rejects typed characters that appear in blockCharacterSet
    private val filter = InputFilter { source, _, _, _, _, _ ->
        if (source != null && blockCharacterSet.contains("" + source)) "" else null
    }
    /**
     * JPEG quality handed to the save and PDF steps: 60, 70 or 80 from the dialog circles, set to
     * 80 again in each onCreate.
     */
    var quality = 80

    lateinit var convertDialog: Dialog
    lateinit var convertProgress: ProgressBar
    /**
     * Cleaned name used for the group, the table and the PDF, kept so onResume can reuse it.
     */
    var name = ""
    /**
     * Tells onResume whether a return from the purchase or ad flow should continue a conversion;
     * the rlPurchase button clears it, so a plain visit to the purchase screen starts nothing.
     */
    var premiumClicked = false

    /**
     * The picker result only refreshes the adapter, which onCreate builds even when the screen
     * opened with no selected images.
     */
    @SuppressLint("NotifyDataSetChanged")
    private val launcher = ImagePickerLauncher({ this }, registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK && ::imageToPdfAdapter.isInitialized) {
            // Redraws every cell, because the callback takes no item positions from the result.
            imageToPdfAdapter.notifyDataSetChanged()
        }
    }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageToPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)

        dbHelper = DBHelper(this)
        dialog = Dialog(this)
        dialog.setContentView(R.layout.imagetopdf_dialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        dialogLay = dialog.findViewById(R.id.dialog_lay)
        val cancel = dialog.findViewById<ImageView>(R.id.cancel)
        val circleLow = dialog.findViewById<ImageView>(R.id.circle_low)
        val circleMedium = dialog.findViewById<ImageView>(R.id.circle_medium)
        val circleRegular = dialog.findViewById<ImageView>(R.id.circle_regular)
        val circleMax = dialog.findViewById<ImageView>(R.id.circle_max)
        val textLow = dialog.findViewById<TextView>(R.id.text_low)
        val textMedium = dialog.findViewById<TextView>(R.id.text_medium)
        val textRegular = dialog.findViewById<TextView>(R.id.text_regular)
        val textMax = dialog.findViewById<TextView>(R.id.text_max)
        val convertToPdf = dialog.findViewById<TextView>(R.id.converttopdf)
        val editText = dialog.findViewById<EditText>(R.id.et_pdf_name)
        val clearAll = dialog.findViewById<ImageView>(R.id.clear_name)
        val premium = dialog.findViewById<ImageView>(R.id.ic_premium)

        if (Premium.hasActivePurchase()) {
            // INVISIBLE keeps the icon's space, so the dialog layout does not shift for
            // purchasers.
            premium.visibility = View.INVISIBLE
        }

        val circles = listOf(circleLow, circleMedium, circleRegular, circleMax)
        val texts = listOf(textLow, textMedium, textRegular, textMax)

        editText.filters = arrayOf(filter)
        editText.setText("ImageToPDF" + Constant.getDateTime("_ddMMmmss"))
        quality = 80
        premiumClicked = false


        // The dialog opens with Regular marked, which matches the quality of 80 set just above.
        selectCircle(circleRegular, circles, textRegular, texts, textMax)


        clearAll.setOnClickListener {
            editText.text.clear()
        }

        circleLow.setOnClickListener {
            selectCircle(circleLow, circles, textLow, texts, textMax)
            quality = 60
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        circleMedium.setOnClickListener {
            selectCircle(circleMedium, circles, textMedium, texts, textMax)
            quality = 70
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        circleRegular.setOnClickListener {
            selectCircle(circleRegular, circles, textRegular, texts, textMax)
            quality = 80
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        circleMax.setOnClickListener {
            // MAX dismisses the dialog and opens the purchase screen without changing quality. The
            // conversion continues from onResume once the user returns, with the name entered here.
            selectCircle(circleMax, circles, textMax, texts, textMax)
            // Setting only this flag is not enough for onResume, which also needs
            // GlobalConstans.isfromPremium to be true.
            premiumClicked = true
            name = editText.text.toString().replace(" ", "_").replace(File.separator, "_")
            dialog.dismiss()

            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            Premium.launch(this)
        }

        cancel.setOnClickListener {
            dialog.dismiss()
        }
        convertToPdf.setOnClickListener {
            if (GlobalConstans.isInternetAvailable(this)) {
                // Only a fully empty name is rejected; a name made only of spaces passes and turns
                // into underscores below.
                if (editText.text.toString().equals("")) {
                    Toast.makeText(this, "Please Enter File Name!", Toast.LENGTH_SHORT).show()
                } else {
                    dialog.dismiss()
                    // The entered name is turned into the group and table name, with spaces and
                    // path separators replaced by underscores, so the PDF stays in its folder. MAX
                    // sets it the same way for the conversion that onResume resumes.
                    name = editText.text.toString()
                        .replace(" ", "_").replace(File.separator, "_")
                    convertDialog.show()
                    // The steps must run in order. Images are saved first, then addNewGroup
                    // records the group and sets the current group, and only after that does the
                    // PDF step read GlobalConstans.current_group. The work ends with the screen.
                    lifecycleScope.launch {
                        // Saving runs on the IO dispatcher, and its callback passes only 0..30 to
                        // the bar, so stray values cannot move the bar backward past the later
                        // steps.
                        val newPaths = withContext(Dispatchers.IO) {
                            saveImagesWithNewNamesAndGetPaths(
                                imagePaths,
                                this@ImageToPdfActivity,
                                quality
                            ) { progress ->
                                if (progress in 0..30) {
                                    convertProgress.progress = progress
                                }
                            }
                        }

                        // This runs on the coroutine's own dispatcher, the main thread for
                        // lifecycleScope, so its database writes happen there, and only 31..35
                        // reach the bar.
                        addNewGroup(newPaths, name) { progress ->
                            if (progress in 31..35) {
                                convertProgress.progress = progress
                            }
                        }

                        withContext(Dispatchers.IO) {
                            // This step is given imagePaths rather than newPaths. If addNewGroup
                            // got no paths, current_group keeps whatever value it had before.
                            createPdfFromImageUrisFixPage(
                                quality,
                                this@ImageToPdfActivity,
                                PageSize.A4,
                                GlobalConstans.current_group,
                                imagePaths
                            ) { prog ->
                                if (prog in 36..100) {
                                    convertProgress.progress = prog
                                }
                            }
                        }

                        convertDialog.dismiss()
                        // Counts the conversions the convert button reads for users without a
                        // purchase.
                        if (!Premium.hasActivePurchase()) {
                            // The count is read, raised by one and written back with apply, which
                            // saves it asynchronously.
                            getSharedPreferences("MyPreferences", MODE_PRIVATE).edit().putInt("numberOfConversions",
                                GlobalConstans.getNumberOfConversionsfromPreference(this@ImageToPdfActivity) + 1).apply()
                        }
                        val intent =
                            Intent(this@ImageToPdfActivity, ImageToPdfEditActivity::class.java)
                        intent.putExtra("fromscan", "0")
                        intent.putExtra("fromgroup", "groups_images")
                        startActivity(intent)
                    }

                }
            } else {
                Toast.makeText(this, "No internet", Toast.LENGTH_SHORT).show()
            }
        }

        // Built after the listener that shows it, which is fine because no click can arrive before
        // onCreate returns.
        convertDialog = Dialog(this)
        convertDialog.setContentView(R.layout.processing_tool_dialog)
        convertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        convertDialog.setCanceledOnTouchOutside(false)
        convertDialog.setCancelable(false)

        convertProgress = convertDialog.findViewById(R.id.customProgressBar)


        // Back and imgBack both close the screen with the same fade transition.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out)
            }
        })

        binding.rlPurchase.setOnClickListener {
            premiumClicked = false
            Premium.launch(this)
        }

        binding.imgBack.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out)
        }

        // Images picked before this screen was opened
        imagePaths = GlobalConstans.selectedImages
        // The adapter and reorder helper are set up even with no preselected images, so images
        // added through the picker are shown.
        Log.d("Zorven1238", "onCreate: " + imagePaths.size)
        //adding data to recyclerView list/adapter
        imageToPdfAdapter = ImageToPdfAdapter(this, imagePaths)
        binding.imgtopdfrec.layoutManager = GridLayoutManager(this, 2)
        binding.imgtopdfrec.adapter = imageToPdfAdapter
        // The reorder callback gets the adapter, so drag gestures in the grid are handled by the
        // adapter.
        val callback: ItemTouchHelper.Callback = ItemMoveCallbackReorder(imageToPdfAdapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.imgtopdfrec)


        binding.addMore.setOnClickListener {
            launcher.launch(this@ImageToPdfActivity)
        }

        binding.convert.setOnClickListener {
            if (GlobalConstans.isInternetAvailable(this)) {
                if (Premium.hasActivePurchase()) {
                    dialog.show()
                    DialogAnimation.scaleAnimation(dialogLay)
                    DialogAnimation.alphaInAnimation(dialogLay)
                } else {
                    // Free users get the dialog directly while the stored count is 0, 1 or 2; at 3
                    // or more the ad path is taken.
                    if (GlobalConstans.getNumberOfConversionsfromPreference(this) < 3) {
                        dialog.show()
                        DialogAnimation.scaleAnimation(dialogLay)
                        DialogAnimation.alphaInAnimation(dialogLay)
                    } else {
                        // Both flags are set before the ad. The ad callback sets isfromPremium to
                        // true, so the next onResume sees both set.
                        premiumClicked = true
                        GlobalConstans.isfromPremium = false
                        AdManager.showAd(this) {
                            GlobalConstans.isfromPremium = true
                            dialog.show()
                            DialogAnimation.scaleAnimation(dialogLay)
                            DialogAnimation.alphaInAnimation(dialogLay)
                        }
                    }
                }

            } else {
                Toast.makeText(this, "No internet", Toast.LENGTH_SHORT).show()
            }
        }






    }

    override fun onResume() {
        super.onResume()
        // The purchase banner is checked on every resume, so it disappears as soon as a purchase
        // becomes active.
        if (Premium.hasActivePurchase()) {
            binding.rlPurchase.visibility = View.GONE
        } else {
            binding.rlPurchase.visibility = View.VISIBLE
        }
        // Returning from the premium screen after choosing the MAX quality option
        if (premiumClicked && GlobalConstans.isfromPremium) {
            // With a purchase the conversion starts at once with the kept quality and name.
            // isfromPremium is cleared first so later resumes do not start it again. Without a
            // purchase the naming dialog is shown again.
            if (Premium.hasActivePurchase()) {
                GlobalConstans.isfromPremium = false
                lifecycleScope.launch {
                    convertDialog.show()
                    // Here the steps are called without withContext, and every progress value goes
                    // to updateProgress without any range filter.
                    val paths = saveImagesWithNewNamesAndGetPaths(
                        imagePaths,
                        this@ImageToPdfActivity,
                        quality
                    ) { updateProgress(it) }
                    addNewGroup(paths, name) { updateProgress(it) }
                    createPdfFromImageUrisFixPage(
                        quality,
                        this@ImageToPdfActivity,
                        PageSize.A4,
                        GlobalConstans.current_group,
                        imagePaths
                    ) { updateProgress(it) }
                    convertDialog.dismiss()
                }
            } else {
                dialog.show()
                DialogAnimation.scaleAnimation(dialogLay)
                DialogAnimation.alphaInAnimation(dialogLay)
            }
        }
    }

    /**
     * Marks one quality option: its circle is selected and its label is colored, while every other
     * circle and label is reset.
     */
    fun selectCircle(
        selectedCircle: ImageView,
        circles: List<ImageView>,
        selectedText: TextView,
        texts: List<TextView>,
        maxText: TextView
    ) {
        circles.forEach { it.isSelected = it == selectedCircle }
        texts.forEach {
            if (it == selectedText) {
                it.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            } else {
                it.setTextColor(ContextCompat.getColor(this, R.color.black))  // Default color
            }
        }
        // This runs after the loop, so the MAX label always ends in pro_circle. Choosing MAX first
        // paints it colorPrimary and then replaces that color.
        maxText.setTextColor(ContextCompat.getColor(this, R.color.pro_circle))  // Change MAX text color
    }

    fun updateProgress(progress: Int) {
        Log.d("ZorvenOverAllProgress", "updateProgress: $progress")
        convertProgress.progress = progress
    }

    // Downsamples by powers of two until the longer side fits maxImageSize, then recompresses as JPEG
    private fun compressImage(imagePath: String, quality: Int): Bitmap? {
        val options = BitmapFactory.Options()
        // The first decode reads only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        val width = options.outWidth.toFloat()
        val height = options.outHeight.toFloat()
        val maxSize = maxImageSize.toFloat()
        // Example: bounds of 2500000×1000 give a scale of 2.5. roundToInt gives 3, so sampleSize
        // doubles 1→2→4 and the decode is 625000×250. A scale of 1.2 rounds to 1 and leaves
        // sampleSize at 1.
        val scale = if (width > maxSize || height > maxSize) {
            (if (width > height) width else height) / maxSize
        } else {
            1f
        }
        options.inJustDecodeBounds = false
        var sampleSize = 1
        if (scale > 1f) {
            val target = scale.roundToInt()
            while (sampleSize < target) {
                sampleSize *= 2
            }
        }
        options.inSampleSize = sampleSize
        val bitmap = BitmapFactory.decodeFile(imagePath, options)
        val stream = ByteArrayOutputStream()
        // If the decode fails, bitmap is null and the stream stays empty; decodeByteArray then
        // gets zero bytes and returns null, and so does the function.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        val bytes = stream.toByteArray()
        // Decoding the JPEG bytes gives a bitmap that carries the compression loss. The
        // full-quality decode is recycled after that, since only the copy is returned.
        val compressed = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        bitmap?.recycle()
        return compressed
    }


    /**
     * Records the paths as one named group: the first path creates the table and the alldocs row
     * and is added as the first page, and every later path is added as another page. Progress is
     * reported between 31 and 36.
     */
    private fun addNewGroup(paths: List<String>, groupName: String, callback: (Int) -> Unit) {
        try {
            val dtime = Constant.getDateTime("dd-MM-yyyy  hh:mm a")

            val totalDocs = paths.size
            var docsProcessed = 0

            // The table is created before the alldocs row, which stores name, date, tag and the
            // first image as the cover. current_group is set only here, after the writes.
            if (paths.isNotEmpty()) {
                val uid = "Doc_" + System.currentTimeMillis()
                dbHelper?.createDocTable(this, groupName)
                dbHelper?.let {
                    val db = it.writableDatabase
                    val values = ContentValues()
                    values.put("name", groupName)
                    values.put("date", dtime)
                    values.put("tag", Constant.current_tag)
                    values.put("firstimage", paths[0])
                    db.insert("alldocs", null, values)
                    // The handle taken from writableDatabase is closed before addGroupDoc is
                    // called on the same helper.
                    db.close()
                }
                dbHelper?.addGroupDoc(groupName, paths[0], uid)
                GlobalConstans.current_group = groupName
            }
            // With one path the loop does not run and no progress is reported. With no paths,
            // subList(1, 0) throws and the catch below logs it.
            for (path in paths.subList(1, paths.size)) {
                // Adding docsProcessed to the clock keeps names distinct within the loop even when
                // the millisecond does not change.
                val docName = "Doc_" + (System.currentTimeMillis() + docsProcessed)
                dbHelper?.addGroupDoc(groupName, path, docName)

                val lowerBoundPercentage = 31
                val upperBoundPercentage = 36
                // Example with 5 paths: totalDocs - 1 is 4, so docsProcessed 0..3 gives 31+0,
                // 31+1.25, 31+2.5, 31+3.75, which truncate to 31, 32, 33 and 34.
                callback(lowerBoundPercentage + ((docsProcessed.toFloat() / (totalDocs - 1).toFloat()) * (upperBoundPercentage - lowerBoundPercentage)).toInt())
                docsProcessed++
            }
        } catch (e: Exception) {
            // Errors are only logged. The caller then goes on to the PDF step as if the group had
            // been written.
            Log.e("AddGroupError", "Error occurred while adding group: ${e.message}")
        }
    }


}
