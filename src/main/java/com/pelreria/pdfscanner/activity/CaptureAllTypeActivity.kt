package com.pelreria.pdfscanner.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.adapter.DiscreateAdapter
import com.pelreria.pdfscanner.adapter.ItemClickInterface
import com.pelreria.pdfscanner.databinding.ActivityCaptureAllTypeBinding
import com.pelreria.pdfscanner.imagepicker.createImagePickerIntent
import com.pelreria.pdfscanner.imagepicker.model.Image
import com.pelreria.pdfscanner.main_utils.Constant
import com.pelreria.pdfscanner.models.DiscreteModel
import com.pelreria.pdfscanner.utils.DocumentFilters
import com.pelreria.pdfscanner.utils.FilterCallback
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.telriro.premiumhelper.Premium

/**
 * The camera screen of a document scan. Each picture becomes a page of the scan: it is added to
 * Constant.originalList, cropped to its detected edges into Constant.cropedlist, and its crop
 * points go to Constant.cropPointsList. In batch mode pages gather until next opens the crop
 * screen; in single mode each picture opens it at once.
 *
 * The "value" extra tells where it was opened from: none for a new scan, "import" after a gallery
 * import (the crop screen opens at once), "retake" or "single" with a "position" from the crop
 * screen, where the picture replaces that page and the crop screen opens again.
 *
 * In the ID card mode (Constant.current_camera_view is R.string.idCard) each picture goes through
 * this screen's own crop and filter stages and becomes a side of the card: one side for a single
 * side card (Constant.singleSideBitmap), else front and back (idcardImgList); then the ID card
 * screen opens. With the "value" "edit" the ID card screen's side in Constant.original goes
 * through the two stages and comes back there.
 */
class CaptureAllTypeActivity : AppCompatActivity() {
    /**
     * Not private, because the companion's click handlers reach it.
     */
    lateinit var binding: ActivityCaptureAllTypeBinding
    private var from = ""
    private var position = 0
    private var isBatch = true

    /** The ID card side in the crop stage, its crop, and the crop as filtered in the filter stage. */
    private var cardImage: Bitmap? = null
    private var cardCrop: Bitmap? = null
    private var cardFiltered: Bitmap? = null
    private var cardFilter = DocumentFilters.ORIGINAL
    private lateinit var cardFilterViews: List<Pair<View, TextView>>

    /**
     * Images that fail to open or decode are skipped. openCrop does nothing when no page exists.
     */
    private val imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val images = result.data?.getParcelableArrayListExtra<Image>("ImagePickerImages")
        if (result.resultCode == RESULT_OK && !images.isNullOrEmpty()) {
            for (image in images) {
                // openInputStream may give null, and decodeStream gives null for data it cannot
                // read. Either way the image is skipped.
                val bitmap = contentResolver.openInputStream(image.uri)?.use { BitmapFactory.decodeStream(it) }
                if (bitmap != null) addPage(bitmap)
            }
            openCrop()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCaptureAllTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        from = intent.getStringExtra("value") ?: ""
        position = intent.getIntExtra("position", 0)

        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // Picture data that cannot be decoded is dropped without a page.
                val bitmap = BitmapFactory.decodeByteArray(result.data, 0, result.data.size) ?: return
                onPictureTaken(bitmap)
            }
        })

        // The capture modes this screen serves: documents and ID cards. The home tile that opened
        // the screen chose the mode.
        val modes = arrayListOf(DiscreteModel(getString(R.string.capture_document)), DiscreteModel(getString(R.string.idCard)))
        // A mode name not in the list gives -1, which is clamped to 0, so the screen falls back to
        // documents.
        sel_pos = modes.indexOfFirst { it.Name == Constant.current_camera_view }.coerceAtLeast(0)
        // The shared mode is set to a name that is in the list, so later comparisons with it
        // match.
        Constant.current_camera_view = modes[sel_pos].Name
        val modeAdapter = DiscreateAdapter()
        modeAdapter.arrayList = modes
        modeAdapter.context = this
        modeAdapter.clickInterface = ItemClickInterface { pos ->
            sel_pos = pos
            Constant.current_camera_view = modes[pos].Name
            // Redraws the picker so the selection mark moves.
            modeAdapter.notifyDataSetChanged()
            showMode()
        }
        binding.deiscrete.adapter = modeAdapter

        binding.ivTakePicture.setOnClickListener { onCaptureClick(this, it) }
        binding.ivSwitchFlash.setOnClickListener { onFlashClick(this, it) }
        binding.importLay.setOnClickListener { onImportClick(this, it) }
        binding.ivSwitchCamera.setOnClickListener { binding.cameraView.toggleFacing() }
        binding.ivBackCamera.setOnClickListener { onBackPressed() }
        binding.single.setOnClickListener { setBatch(false) }
        binding.multi.setOnClickListener { setBatch(true) }
        binding.next.setOnClickListener { openCrop() }
        // Every start of the screen begins in batch mode.
        setBatch(true)
        setUpCardStages()
        // An edit keeps the sides taken so far; any other start begins a new card.
        if (from != "edit") idcardImgList.clear()
        showMode()

        if (from == "import") {
            openCrop()
        }
        if (from == "edit") {
            // An edit needs Constant.original to hold the side, or it throws here.
            showCardCrop(Constant.original!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set once the scan was saved or discarded further on.
        if (GlobalConstans.isdiscarded) {
            finish()
            return
        }
        showPages()
        // Checked on each resume, so the badges hide when the user returns from a purchase.
        val premiumBadge = if (Premium.hasActivePurchase()) View.GONE else View.VISIBLE
        binding.icClearPremium.visibility = premiumBadge
        binding.icMagicPremium.visibility = premiumBadge
        binding.icSharpBrightPremium.visibility = premiumBadge
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Leaving a new scan drops its pages; a retake goes back to the crop screen as it was.
        if (from != "retake" && from != "single") {
            // The three lists are cleared together, so one index keeps naming the same page in
            // each.
            Constant.originalList.clear()
            Constant.cropedlist.clear()
            Constant.cropPointsList.clear()
        }
        super.onBackPressed()
    }

    private fun setBatch(batch: Boolean) {
        isBatch = batch
        binding.multiTv.setTextColor(ContextCompat.getColor(this, if (batch) R.color.colorAccent else R.color.white))
        binding.singleTv.setTextColor(ContextCompat.getColor(this, if (batch) R.color.white else R.color.colorAccent))
    }

    /** The page count and the last three pages, newest in front. */
    private fun showPages() {
        val pages = Constant.originalList
        // INVISIBLE rather than GONE keeps the space of the preview and next button.
        val visibility = if (pages.isEmpty()) View.INVISIBLE else View.VISIBLE
        binding.count.text = pages.size.toString()
        binding.imagesPreview.visibility = visibility
        binding.next.visibility = visibility
        // getOrNull leaves the missing previews empty. With 2 pages the indices are 1, 0 and -1,
        // so the third view shows nothing.
        binding.previewImageView.setImageBitmap(pages.getOrNull(pages.size - 1))
        binding.previewImageView2.setImageBitmap(pages.getOrNull(pages.size - 2))
        binding.previewImageView3.setImageBitmap(pages.getOrNull(pages.size - 3))
    }

    private fun onPictureTaken(bitmap: Bitmap) {
        if (Constant.current_camera_view == getString(R.string.idCard)) {
            showCardCrop(bitmap)
            return
        }
        // A position no longer in the list falls through, and the picture is added as a new page.
        if ((from == "retake" || from == "single") && position < Constant.originalList.size) {
            Constant.originalList[position] = bitmap
            // setImageToCrop detects the edges; crop() and cropPoints are read for this image
            // straight after.
            binding.ivPreviewCrop.setImageToCrop(bitmap)
            Constant.cropedlist[position] = binding.ivPreviewCrop.crop()
            Constant.cropPointsList[position] = binding.ivPreviewCrop.cropPoints
            // Replaces the crop screen that asked for the retake.
            val intent = Intent(this, CropActivity::class.java)
            intent.putExtra("value", from)
            intent.putExtra("position", position)
            // Clears the screens above an existing crop screen in the task, so the camera does not
            // stay behind it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
            return
        }
        addPage(bitmap)
        if (isBatch) {
            showPages()
        } else {
            val intent = Intent(this, CropActivity::class.java)
            intent.putExtra("value", "single")
            // The index of the page just added.
            intent.putExtra("position", Constant.originalList.size - 1)
            startActivity(intent)
        }
    }

    /** Adds a page with the crop to its detected edges. */
    private fun addPage(bitmap: Bitmap) {
        // The three lists grow together, so one index names the same page in each.
        Constant.originalList.add(bitmap)
        binding.ivPreviewCrop.setImageToCrop(bitmap)
        Constant.cropedlist.add(binding.ivPreviewCrop.crop())
        Constant.cropPointsList.add(binding.ivPreviewCrop.cropPoints)
    }

    /** The ID card mode shows the card frame with the side to take and the single/double choice. */
    private fun showMode() {
        val idCard = Constant.current_camera_view == getString(R.string.idCard)
        binding.idcardlayout.visibility = if (idCard) View.VISIBLE else View.GONE
        for (view in listOf(binding.single, binding.singleTv, binding.multi, binding.multiTv)) {
            view.visibility = if (idCard) View.GONE else View.VISIBLE
        }
        showCardType()
    }

    private fun setCardType(type: Int) {
        Constant.card_type = getString(type)
        // A new card type starts the card over, so a side taken for one type is not reused by the
        // other.
        idcardImgList.clear()
        showCardType()
    }

    private fun showCardType() {
        val single = Constant.card_type == getString(R.string.single_side)
        binding.tvsingle.setTextColor(ContextCompat.getColor(this, if (single) R.color.colorAccent else R.color.white))
        binding.tvdouble.setTextColor(ContextCompat.getColor(this, if (single) R.color.white else R.color.colorAccent))
        // Asks for the front until one side has been taken.
        binding.tvIdCard.setText(if (idcardImgList.isEmpty()) R.string.id_card_front else R.string.id_card_back)
    }

    private fun setUpCardStages() {
        binding.tvsingle.setOnClickListener { setCardType(R.string.single_side) }
        binding.tvdouble.setOnClickListener { setCardType(R.string.double_side) }

        // An edit has no camera stage to go back to, so it leaves the screen.
        binding.ivBackCrop.setOnClickListener { if (from == "edit") finish() else showStage(binding.lyCamera) }
        binding.retakeLay.setOnClickListener { showStage(binding.lyCamera) }
        binding.noCropLay.setOnClickListener { binding.ivCardCrop.setFullImgCrop() }
        binding.rotateLay.setOnClickListener {
            // cardImage is set by showCardCrop before the crop stage can show.
            cardImage = rotated(cardImage!!)
            binding.ivCardCrop.setImageToCrop(cardImage)
        }
        binding.ivDone.setOnClickListener { showCardFilter(binding.ivCardCrop.crop()) }
        binding.nextLay.setOnClickListener { showCardFilter(binding.ivCardCrop.crop()) }

        // In DocumentFilters order
        cardFilterViews = listOf(
            binding.originalImage to binding.originalTv,
            binding.autoImage to binding.autoTv,
            binding.bwImage to binding.bwTv,
            binding.ocvBlackImage to binding.ocvBlackTv,
            binding.clearImage to binding.clearTv,
            binding.magicImage to binding.magicTv,
            binding.sharpBrightImage to binding.sharpBrightTv
        )
        // The list index is used as the filter constant, so the list order must match
        // DocumentFilters.
        cardFilterViews.forEachIndexed { filter, (image, _) ->
            image.setOnClickListener { onCardFilterClick(filter) }
        }
        binding.rotateLayDoc.setOnClickListener {
            cardCrop = rotated(cardCrop!!)
            // Both are rotated, so a later filter, which works from cardCrop, keeps the
            // orientation shown.
            cardFiltered = rotated(cardFiltered!!)
            binding.ivCardFilter.setImageBitmap(cardFiltered)
        }
        binding.ivBackFilter.setOnClickListener { showStage(binding.lyCrop) }
        binding.ivDoneFilter.setOnClickListener { onCardSideDone(cardFiltered!!) }
    }

    private fun showStage(stage: View) {
        for (layout in listOf(binding.lyCamera, binding.lyCrop, binding.lyFilter)) {
            layout.visibility = if (layout == stage) View.VISIBLE else View.GONE
        }
    }

    private fun showCardCrop(bitmap: Bitmap) {
        cardImage = bitmap
        binding.ivCardCrop.setImageToCrop(bitmap)
        showStage(binding.lyCrop)
    }

    private fun showCardFilter(crop: Bitmap) {
        cardCrop = crop
        cardFiltered = crop
        // A new crop starts again from the unfiltered image.
        cardFilter = DocumentFilters.ORIGINAL
        binding.ivCardFilter.setImageBitmap(crop)
        // Thumbnails are 64 px wide with the ratio kept: a 1000x1400 crop gives 64x89.
        // coerceAtLeast(1) keeps a very wide crop from giving a height of 0, which
        // createScaledBitmap rejects.
        val thumbnail = Bitmap.createScaledBitmap(crop, 64, (64 * crop.height / crop.width).coerceAtLeast(1), true)
        val thumbnails = listOf(binding.originalIv, binding.autoIv, binding.bwIv, binding.ocvBlackIv,
            binding.clearIv, binding.magicIv, binding.sharpBrightIv)
        for (filter in thumbnails.indices) {
            thumbnails[filter].setImageBitmap(DocumentFilters.filters[filter].apply(thumbnail))
        }
        showCardFilterLabels()
        showStage(binding.lyFilter)
    }

    private fun showCardFilterLabels() {
        cardFilterViews.forEachIndexed { filter, (_, label) ->
            label.setTextColor(ContextCompat.getColor(this, if (filter == cardFilter) R.color.colorAccent else R.color.black))
        }
    }

    private fun onCardFilterClick(filter: Int) {
        // The premium filters are for purchasers only; others get the premium offer instead.
        if (filter >= DocumentFilters.CLEAR && !Premium.hasActivePurchase()) {
            Premium.launch(this)
            return
        }
        binding.filterLoading.visibility = View.VISIBLE
        DocumentFilters.apply(DocumentFilters.filters[filter], cardCrop!!, FilterCallback { filtered ->
            binding.filterLoading.visibility = View.GONE
            // The selection changes only once the filtered image is back.
            cardFilter = filter
            cardFiltered = filtered
            binding.ivCardFilter.setImageBitmap(filtered)
            showCardFilterLabels()
        })
    }

    /** A finished side: an edit goes back; else the card takes it, and once complete it opens. */
    private fun onCardSideDone(side: Bitmap) {
        if (from == "edit") {
            Constant.original = side
            setResult(RESULT_OK)
            finish()
            return
        }
        if (Constant.card_type == getString(R.string.single_side)) {
            Constant.singleSideBitmap = side
        } else {
            idcardImgList.add(side)
            // After the front of a double-sided card the camera comes back for the back side.
            if (idcardImgList.size < 2) {
                showCardType()
                showStage(binding.lyCamera)
                return
            }
        }
        // The ID card screen replaces this one.
        startActivity(Intent(this, AdjustIDCardActivity::class.java))
        finish()
    }

    private fun rotated(bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(90f)
        // Turns the image 90 degrees clockwise, so width and height swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun openCrop() {
        // With no page there is nothing to crop.
        if (Constant.originalList.isEmpty()) return
        startActivity(Intent(this, CropActivity::class.java))
    }

    companion object {
        /** The capture mode selected in the mode picker. */
        @JvmField
        var sel_pos = 0

        /** The sides of a two-sided ID card taken so far, front first. */
        @JvmField
        val idcardImgList = ArrayList<Bitmap?>()

        @JvmStatic
        fun onCaptureClick(activity: CaptureAllTypeActivity, view: View) {
            activity.binding.cameraView.takePicture()
        }

        @JvmStatic
        fun onFlashClick(activity: CaptureAllTypeActivity, view: View) {
            val cameraView = activity.binding.cameraView
            // Toggles only between torch and off.
            cameraView.flash = if (cameraView.flash == Flash.TORCH) Flash.OFF else Flash.TORCH
            activity.binding.ivSwitchFlash.setImageResource(
                if (cameraView.flash == Flash.TORCH) R.drawable.ic_flash_on else R.drawable.ic_flash_off
            )
        }

        /** Imports images from the gallery as pages, as the home screen's import does. */
        @JvmStatic
        fun onImportClick(activity: CaptureAllTypeActivity, view: View) {
            GlobalConstans.initImagePickerConfig(15)
            activity.imagePickerLauncher.launch(createImagePickerIntent(activity, GlobalConstans.defaultConfig))
        }
    }
}
