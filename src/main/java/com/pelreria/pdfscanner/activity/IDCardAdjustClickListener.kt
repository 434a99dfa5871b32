package com.pelreria.pdfscanner.activity

import android.view.View
import android.widget.SeekBar

import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.telriro.premiumhelper.Premium

/**
 * classId 1: the ID card screen's adjust, a premium tool. With a purchase, or a reward earned on
 * this screen, it opens and closes the adjust panel (lyScrapView), whose bars set the selected
 * side's brightness and contrast; otherwise it offers premium.
 */
class IDCardAdjustClickListener(private val target: Any, private val classId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            1 -> {
                val activity = target as AdjustIDCardActivity
                // A purchase or an earned reward opens the tool. Without either, only the premium
                // offer opens.
                if (!Premium.hasActivePurchase() && !GlobalConstans.rewardEarned) {
                    Premium.launch(activity)
                    return
                }
                val panel = activity.activityIdcardPreviewBinding.lyScrapView
                // A second tap closes the open panel and leaves the values as they are.
                if (panel.visibility == View.VISIBLE) {
                    panel.visibility = View.GONE
                    return
                }
                // With no selected side, the panel stays closed.
                val sticker = activity.activityIdcardPreviewBinding.stickerHolderView.currentStickerView ?: return
                val brightnessBar = panel.findViewById<SeekBar>(R.id.sb_brightness)
                val contrastBar = panel.findViewById<SeekBar>(R.id.sb_contrast)
                // The bars show the side's values: brightness -255..255 around 255, contrast
                // 0..2 in hundredths.
                brightnessBar.progress = (sticker.brightness + 255).toInt()
                // For example, brightness -55 shows as progress 200, and contrast 1.25 shows as
                // 125.
                contrastBar.progress = (sticker.contrast * 100).toInt()
                // One listener serves both bars and rereads both on any change, so moving either
                // bar applies the pair. Each opening attaches a new listener bound to the side
                // selected then.
                val listener = object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                        sticker.brightness = brightnessBar.progress - 255f
                        sticker.contrast = contrastBar.progress / 100f
                        sticker.invalidate()
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}

                    override fun onStopTrackingTouch(seekBar: SeekBar) {}
                }
                brightnessBar.setOnSeekBarChangeListener(listener)
                contrastBar.setOnSeekBarChangeListener(listener)
                panel.visibility = View.VISIBLE
            }
        }
    }
}
