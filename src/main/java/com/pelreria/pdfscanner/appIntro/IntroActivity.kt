/*
 * Runs the first-launch walkthrough: onCreate fills mList with four pages, hands that list to an
 * IntroViewPagerAdapter and draws one indicator dot per page, which the pager listener redraws on
 * each page change. Next advances the pager from its current item, while Get Started and Skip
 * store a preference flag that makes later launches go straight to MainActivity.
 */
package com.pelreria.pdfscanner.appIntro

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.activity.MainActivity
import com.pelreria.pdfscanner.databinding.ActivityIntroBinding

class IntroActivity : AppCompatActivity() {
    /**
     * A plain field so the Java click listener can read and write it; swipes never update it.
     */
    @JvmField
    var position = 0
    lateinit var activityIntroBinding: ActivityIntroBinding

    lateinit var dots: Array<View?>
    lateinit var btnAnim: Animation
    /**
     * The dot count, the adapter pages and the bound that Next checks all come from this one list.
     */
    @JvmField
    val mList: ArrayList<ScreenItem> = ArrayList()

    @SuppressLint("UseCompatLoadingForDrawables")
    fun addBottomDots(currentPage: Int) {
        dots = arrayOfNulls(mList.size)
        val activeDot = R.drawable.indicator_selected
        val inactiveDot = R.drawable.indicator_default
        // Sizes and margins are raw pixels, not dp; a separate params object lets the selected dot
        // differ without touching the others.
        val layoutParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(25, 25)
        val selectedLayoutParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(25, 25)
        layoutParams.marginStart = 10
        layoutParams.marginEnd = 10
        selectedLayoutParams.marginStart = 10
        selectedLayoutParams.marginEnd = 10
        // Without this, each page change would append another row of dots.
        activityIntroBinding.dots.removeAllViews()
        for (i in mList.indices) {
            dots[i] = TextView(this)
            dots[i]?.layoutParams = layoutParams
            dots[i]?.background = getDrawable(inactiveDot)
            activityIntroBinding.dots.addView(dots[i])
        }
        if (dots.isNotEmpty()) {
            dots[currentPage]?.layoutParams = selectedLayoutParams
            dots[currentPage]?.background = getDrawable(activeDot)
        }
    }

    /**
     * finishAffinity also closes the activities beneath this one in the task, so Back leaves the
     * app.
     */
    override fun onBackPressed() {
        finishAffinity()
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityIntroBinding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(activityIntroBinding.root)
        Log.d("IntroScreen23", "onCreate: ")
        // The file name and key must match exactly what Get Started and Skip write, including the
        // key's spelling.
        val prefs = applicationContext.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
        val introOpened = prefs.getBoolean("IntroOpnend", false)

        if (introOpened) {
            startActivity(Intent(applicationContext, MainActivity::class.java))
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
        // Attached to Get Started when Next reaches the last page.
        btnAnim = AnimationUtils.loadAnimation(applicationContext, R.anim.button_animation)

        // Entry order is page order; the scroll listener's fixed final index 3 assumes exactly
        // four entries.
        mList.add(
            ScreenItem(
                resources.getString(R.string.scan_anything), resources.getString(
                    R.string.scan_anytihng_detail
                ), R.drawable.intro_image1
            )
        )
        mList.add(
            ScreenItem(
                resources.getString(R.string.manage_docs),
                resources.getString(R.string.manage_document), R.drawable.intro_image2
            )
        )
        mList.add(
            ScreenItem(
                resources.getString(R.string.qrReader), resources.getString(R.string.qr_reader_detail),
                R.drawable.intro_image3
            )
        )
        mList.add(
            ScreenItem(
                resources.getString(R.string.share_instantly), resources.getString(
                    R.string.share_instantly_detail
                ), R.drawable.intro_image4
            )
        )
        val mAdapter = IntroViewPagerAdapter()
        mAdapter.mContext = this
        mAdapter.mListScreen = mList
        activityIntroBinding.screenViewpager.adapter = mAdapter
        addBottomDots(0)
        activityIntroBinding.screenViewpager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            // Position is the leftmost visible page, so during a drag from page 2 the buttons
            // switch only once page 3 has settled.
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Page 3 is the last intro page
                if (position == 3) {
                    activityIntroBinding.tvSkip.visibility = View.INVISIBLE
                    activityIntroBinding.btnNext.visibility = View.GONE
                    activityIntroBinding.btnGetStarted.visibility = View.VISIBLE
                } else {
                    activityIntroBinding.tvSkip.visibility = View.VISIBLE
                    activityIntroBinding.btnNext.visibility = View.VISIBLE
                    activityIntroBinding.btnGetStarted.visibility = View.GONE
                }
            }

            override fun onPageSelected(position: Int) {
                addBottomDots(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

  activityIntroBinding.btnNext.setOnClickListener{

      // Read from the pager because swipes do not update position. On page 2 of four, position
      // becomes 3, which equals mList.size - 1, so Next hides and Get Started shows with btnAnim.
      position = activityIntroBinding.screenViewpager.currentItem
      if (position < mList.size) {
          position++
          activityIntroBinding.screenViewpager.setCurrentItem(position)
      }
      if (position == mList.size - 1) {
          activityIntroBinding.btnNext.visibility = View.INVISIBLE
          activityIntroBinding.btnGetStarted.visibility = View.VISIBLE
          activityIntroBinding.tvSkip.visibility = View.INVISIBLE
          activityIntroBinding.btnGetStarted.animation = btnAnim
      }

  }
        // apply writes the flag asynchronously; finish keeps Back from returning to the
        // walkthrough.
        activityIntroBinding.btnGetStarted.setOnClickListener{

              val prefss = applicationContext.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)

              val editor = prefss.edit()
              editor.putBoolean("IntroOpnend", true)
              editor.apply()


              startActivity(Intent(applicationContext, MainActivity::class.java))
              finish()

          }
        // Stores the same flag as Get Started, so either button makes the next onCreate skip to
        // MainActivity.
        activityIntroBinding.tvSkip.setOnClickListener{

            val prefss = applicationContext.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)

            val editor = prefss.edit()
            editor.putBoolean("IntroOpnend", true)
            editor.apply()

      startActivity(Intent(applicationContext, MainActivity::class.java))

      finish()

        }


    }
}
