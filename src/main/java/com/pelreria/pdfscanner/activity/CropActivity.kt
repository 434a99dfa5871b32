/*
 * Shows the scanned pages from Constant.originalList in a swipeable pager so each page's crop area
 * can be adjusted before moving on to the editor. onCreate copies the shared originals into
 * bitmapList, builds a CropViewPagerAdapter over that list, and sets up the page counter and
 * arrows from the "value" and "position" extras. The button handlers either reset the current
 * page's crop to the full image or to the original bitmap, storing the points in
 * Constant.cropPointsList, or open the capture screen to retake that page. When the user leaves a
 * page, and when they press next, the adapter saves that page's crop.
 */
package com.pelreria.pdfscanner.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.adapter.CropViewPagerAdapter
import com.pelreria.pdfscanner.databinding.ActivityCropBinding
import com.pelreria.pdfscanner.main_utils.Constant
import com.pelreria.pdfscanner.utils.FirebaseEventsLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.pqpo.smartcropperlib.view.CropImageView

class CropActivity : AppCompatActivity() {
    /**
     * Holds the pages shown here. A pager position indexes this list, and the same index is used
     * for adapter.imagePaths and Constant.cropPointsList.
     */
    val bitmapList: ArrayList<Bitmap> = ArrayList()
    lateinit var binding: ActivityCropBinding
    lateinit var adapter: CropViewPagerAdapter

    /**
     * Holds the launch mode from the "value" extra, or "null" if the extra is absent. The modes
     * "single" and "retake" change how the counter is shown and what back and retake do.
     */
    var from: String = ""

    /**
     * The activity closes first. Then, only in "single" mode, the three shared lists are cleared
     * so the next capture starts empty. Other modes keep them.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if(from == "single"){
            Log.d("DevSolvingBugs", "onPictureTaken:Doc retake single back press")
            Constant.cropedlist.clear()
            Constant.cropPointsList.clear()
            Constant.originalList.clear()


        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCropBinding.inflate(layoutInflater)
        setContentView(binding.root)

        Log.d("DevSolvingBugs", "Crop Oncreate: ")
        bitmapList.clear()
        // filterNotNull drops empty slots, so an original list with nulls gives fewer pages than
        // it has entries.
        bitmapList.addAll(Constant.originalList.filterNotNull())
        Log.d("DevRetaketest", "onCreate bit: " + bitmapList.size)
        Log.d("DevRetaketest", "onCreate orignl: " + bitmapList.size)
        from = intent.getStringExtra("value") ?: "null"
        // Used only in "retake" mode, to reopen the pager on the page that was retaken.
        var position = intent.getIntExtra("position", 0)
        adapter = CropViewPagerAdapter(this, bitmapList)
        binding.viewpager.adapter = adapter
        // Keeps every page's view alive so that adapter.instantiatedViews can still hold views for
        // pages that are not on screen.
        binding.viewpager.offscreenPageLimit = bitmapList.size
        binding.currentpage.text = "1"
        binding.backPage.visibility = View.INVISIBLE

        binding.totalpages.text = bitmapList.size.toString()
        // With one page there is nothing to count, so the counter is hidden.
        if (bitmapList.size==1){
            binding.counter.visibility = View.INVISIBLE
        }


        // In "retake" mode the pager jumps to the retaken page. For example, position 2 of 5 shows
        // "3" with both arrows visible.
        if (from.equals("retake", ignoreCase = true)) {
            binding.viewpager.currentItem = position
            binding.currentpage.text = "${position + 1}"

            if (position == 0) {
                binding.backPage.visibility = View.INVISIBLE
                binding.nextPage.visibility = View.VISIBLE
            } else if (position == bitmapList.size - 1) {
                binding.nextPage.visibility = View.INVISIBLE
                binding.backPage.visibility = View.VISIBLE
            } else {
                binding.nextPage.visibility = View.VISIBLE
                binding.backPage.visibility = View.VISIBLE
            }
        } else  if (from.equals("single", ignoreCase = true)) {
            binding.counter.visibility = View.INVISIBLE
        }

        // Sets the current page's crop to the whole image and records those corner points as its
        // crop.
        binding.noCropLay.setOnClickListener {
            val position = binding.viewpager.currentItem
            if (bitmapList.isNotEmpty() && position < bitmapList.size) {
                val image = bitmapList[position]
                if (position >= 0 && position < adapter.imagePaths.size) {
                    adapter.imagePaths[position] = image
                    val currentView = adapter.instantiatedViews[position]
                    if (currentView != null) {
                        val cropImageView = currentView.findViewById<CropImageView>(R.id.iv_preview_crop)
                        if (cropImageView != null) {
                            // Select the whole image as crop area
                            cropImageView.setFullImgCrop()
                            Constant.cropPointsList[position] = cropImageView.cropPoints
                        }
                    }
                }
            } else {
                Log.e("CropActivity", "bitmapList is empty or position is out of bounds")
            }
        }
        // Returns to capture with the current page index. "single" mode stays "single", and any
        // other mode is sent as "retake". This activity is not finished, so it stays on the back
        // stack.
        binding.retakeLay.setOnClickListener {

            FirebaseEventsLog.logEvents(this@CropActivity, "Crop_retake")

            if(from == "single"){
                Log.d("DevSolvingBugs", "onPictureTaken:Doc retake single variable${from}")

                val position = binding.viewpager.currentItem
                var intent = Intent(this, CaptureAllTypeActivity::class.java)
                intent.putExtra("value", "single")
                intent.putExtra("position", position)
                startActivity(intent)
            }

            else{
                Log.d("DevSolvingBugs", "onPictureTaken:Doc retake batch variable${from}")

                val position = binding.viewpager.currentItem
                var intent = Intent(this, CaptureAllTypeActivity::class.java)
                intent.putExtra("value", "retake")
                intent.putExtra("position", position)
                startActivity(intent)
            }

        }
        // Moves the pager by one page. The arrows are shown or hidden in onPageSelected.
        binding.nextPage.setOnClickListener {
            binding.viewpager.currentItem += 1
        }
        binding.backPage.setOnClickListener {
            binding.viewpager.currentItem -= 1
        }
        // Goes back through onBackPressed, so in "single" mode the shared lists are also cleared.
        binding.keepScanLay.setOnClickListener {
            FirebaseEventsLog.logEvents(this@CropActivity, "Crop_keep_scan")
            onBackPressed()
        }
        // Loads the original bitmap back into the crop view, which resets its crop points, and
        // stores the new points for this page.
        binding.autoDetectLay.setOnClickListener {
            val position = binding.viewpager.currentItem
            val image = bitmapList[position]

            if (position >= 0 && position < adapter.imagePaths.size) {
                adapter.imagePaths[position] = image

                // Handle the current view
                val currentView = adapter.instantiatedViews[position]
                if (currentView != null) {
                    val cropImageView = currentView.findViewById<CropImageView>(R.id.iv_preview_crop)
                    if (cropImageView != null) {
                        // Ensure the current view is updated
                        cropImageView.setImageToCrop(image)
                        Constant.cropPointsList[position] = cropImageView.cropPoints
                    }
                }
            }
        }
        // Remembers the page shown before each swipe so that its crop can be saved after the user
        // leaves it.
        var lastPosition = binding.viewpager.currentItem
        binding.viewpager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.currentpage.text = "${position+ 1} "
                binding.totalpages.text = " ${bitmapList.size}"

                binding.backPage.visibility = View.VISIBLE
                binding.nextPage.visibility = View.VISIBLE

                // The last page is judged by the size of Constant.cropedlist. For example, with 3
                // entries, index 2 hides next. Otherwise back is hidden on the first page.
                if (Constant.cropedlist.size == binding.viewpager.currentItem + 1) {
                    binding.nextPage.visibility = View.INVISIBLE
                } else if (binding.viewpager.currentItem == 0) {
                    binding.backPage.visibility = View.INVISIBLE
                }

                // Saves the crop of the page just left, then moves the marker to the page now
                // shown.
                adapter.saveCroppedBitmap(lastPosition)
                lastPosition = position

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        binding.nextLay.setOnClickListener {
            FirebaseEventsLog.logEvents(this@CropActivity, "Crop_next")



            // Saves the page on screen, since onPageSelected saves only pages that were left. Then
            // it opens the editor and finishes, so back does not return here.
            CoroutineScope(Dispatchers.Main).launch {

                adapter.saveCroppedBitmap(binding.viewpager.currentItem)
                startActivity(
                    Intent(
                        this@CropActivity, CropAndEditorDocumentActivity::class.java
                    )
                )
                finish()
            }
        }
    }
}
