package com.pelreria.pdfscanner.scrapbook

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * The page the ID card is composed on. Each image is a StickerView over the whole holder: the
 * first is placed in the upper half, the second in the lower half, later ones in the middle. A
 * touch selects the topmost sticker under the finger (or none), and dragging moves it.
 */
class StickerHolderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Told about selections; the ID card screen needs nothing from it. */
    interface OnStickerSelectionCallback

    var currentStickerView: StickerView? = null
        private set
    private var selectionCallback: OnStickerSelectionCallback? = null
    private var lastX = 0f
    private var lastY = 0f

    fun setTextStickerSelectionCallback(callback: OnStickerSelectionCallback) {
        selectionCallback = callback
    }

    /** Adds the image as a new sticker and selects it. */
    fun addStickerView(config: ImageStickerConfig) {
        val centerY = when (childCount) {
            0 -> 0.25f
            1 -> 0.75f
            else -> 0.5f
        }
        val sticker = StickerView(context, config.bitmap, 0.5f, centerY)
        addView(sticker, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        select(sticker)
    }

    /** Puts the edited image on the selected sticker. */
    fun setEditImageOnSticker(bitmap: Bitmap?) {
        val sticker = currentStickerView ?: return
        sticker.bitmap = bitmap
        sticker.invalidate()
    }

    /** Leaves the selected sticker, so no frame shows. */
    fun leaveSticker() {
        select(null)
    }

    private fun select(sticker: StickerView?) {
        currentStickerView?.isSelected = false
        currentStickerView = sticker
        sticker?.isSelected = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                var touched: StickerView? = null
                for (i in childCount - 1 downTo 0) {
                    val sticker = getChildAt(i) as StickerView
                    if (sticker.contains(event.x, event.y)) {
                        touched = sticker
                        break
                    }
                }
                select(touched)
            }
            MotionEvent.ACTION_MOVE -> {
                val sticker = currentStickerView
                if (sticker != null && width > 0 && height > 0) {
                    sticker.centerX += (event.x - lastX) / width
                    sticker.centerY += (event.y - lastY) / height
                    sticker.invalidate()
                }
            }
        }
        lastX = event.x
        lastY = event.y
        return true
    }

    companion object {
        /** The screen density the sticker frames are drawn with, looked up once by the screen. */
        @JvmField
        var sInitialed = false

        @JvmField
        var SCREEN_DENSITY = 1f
    }
}
