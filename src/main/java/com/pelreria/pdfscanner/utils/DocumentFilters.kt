package com.pelreria.pdfscanner.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper

/**
 * The page filters of the editor's filter strip, in its order. Each filter works on the pixels of
 * a new bitmap and leaves the page it is given as it is. CLEAR, MAGIC and SHARP_BRIGHT are the
 * premium filters.
 */
object DocumentFilters {
    const val ORIGINAL = 0
    const val AUTO = 1
    const val BW = 2
    const val OCV_BLACK = 3
    const val CLEAR = 4
    const val MAGIC = 5
    const val SHARP_BRIGHT = 6

    /**
     * Indexed by the constants above, so the array order must stay ORIGINAL to SHARP_BRIGHT; index
     * 0 hands back the given bitmap itself.
     */
    val filters: Array<BitmapFilter> = arrayOf(
        BitmapFilter { it },
        // Stretches the page's luminance range to the full 0..255.
        BitmapFilter { bitmap ->
            val pixels = pixelsOf(bitmap)
            // All three channels are stretched by the luminance bounds, not per channel: with min
            // 50 and max 200, a red of 125 becomes 127.
            val min = pixels.minOf { luminance(it) }
            val max = pixels.maxOf { luminance(it) }
            // At least 1 so a flat page, where max equals min, does not divide by zero.
            val range = (max - min).coerceAtLeast(1)
            mapPixels(bitmap) { r, g, b ->
                Color.rgb(clamp((r - min) * 255 / range), clamp((g - min) * 255 / range), clamp((b - min) * 255 / range))
            }
        },
        BitmapFilter { bitmap -> mapPixels(bitmap) { r, g, b -> gray(luminance(r, g, b)) } },
        // Black and white: pixels darker than the page's mean luminance become black.
        BitmapFilter { bitmap ->
            val mean = pixelsOf(bitmap).map { luminance(it) }.average()
            // The mean is a Double; a pixel exactly at the mean becomes white.
            mapPixels(bitmap) { r, g, b -> if (luminance(r, g, b) < mean) Color.BLACK else Color.WHITE }
        },
        BitmapFilter { bitmap -> mapPixels(bitmap) { r, g, b -> Color.rgb(contrast(r, 1.2, 20), contrast(g, 1.2, 20), contrast(b, 1.2, 20)) } },
        // Stronger colours: saturation raised by 40 %, then contrast by 30 %.
        BitmapFilter { bitmap ->
            mapPixels(bitmap) { r, g, b ->
                val l = luminance(r, g, b)
                // 7 / 5 is the 40 % gain in integer arithmetic: a channel 20 above a luminance of
                // 100 becomes 128 before the contrast step.
                Color.rgb(
                    contrast(clamp(l + (r - l) * 7 / 5), 1.3, 0),
                    contrast(clamp(l + (g - l) * 7 / 5), 1.3, 0),
                    contrast(clamp(l + (b - l) * 7 / 5), 1.3, 0)
                )
            }
        },
        BitmapFilter { bitmap -> mapPixels(bitmap) { r, g, b -> gray(contrast(luminance(r, g, b), 1.6, 30)) } }
    )

    /** Runs the filter off the main thread and hands the filtered page to the callback on it. */
    fun apply(filter: BitmapFilter, page: Bitmap, callback: FilterCallback) {
        // Each call starts its own thread, so results of overlapping calls can arrive in any
        // order.
        Thread {
            val filtered = filter.apply(page)
            // Posting to the main looper runs the callback on the main thread even though the
            // result was built off it.
            Handler(Looper.getMainLooper()).post { callback.onFilterApplied(filtered) }
        }.start()
    }

    private fun pixelsOf(bitmap: Bitmap): IntArray {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels
    }

    /**
     * Every colour function returns an opaque colour, so the output drops any alpha of the input.
     */
    private fun mapPixels(bitmap: Bitmap, color: (Int, Int, Int) -> Int): Bitmap {
        val pixels = pixelsOf(bitmap)
        for (i in pixels.indices) {
            val pixel = pixels[i]
            pixels[i] = color(Color.red(pixel), Color.green(pixel), Color.blue(pixel))
        }
        val filtered = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        filtered.setPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return filtered
    }

    private fun luminance(pixel: Int): Int = luminance(Color.red(pixel), Color.green(pixel), Color.blue(pixel))

    /**
     * Integer weights out of 1000: white gives 255, pure red 76.
     */
    private fun luminance(r: Int, g: Int, b: Int): Int = (299 * r + 587 * g + 114 * b) / 1000

    private fun gray(value: Int): Int = Color.rgb(value, value, value)

    /** Spreads the value away from mid grey by the factor, then adds the brightness. */
    private fun contrast(value: Int, factor: Double, brightness: Int): Int =
        clamp(((value - 128) * factor + 128 + brightness).toInt())

    private fun clamp(value: Int): Int = value.coerceIn(0, 255)
}
