package com.pelreria.pdfscanner.scrapbook

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * One image on a StickerHolderView, as large as the holder. The image is drawn with its centre at
 * (centerX, centerY), fractions of the holder's size, fitted into the holder's width and half its
 * height as it is turned, then turned by currentRotation degrees (clockwise) and mirrored as set.
 * A selected sticker has a frame around it.
 */
@SuppressLint("ViewConstructor")
class StickerView(context: Context, var bitmap: Bitmap?, var centerX: Float, var centerY: Float) : View(context) {
    var currentRotation = 0f
    var flipHorizontal = false
    var flipVertical = false

    /** Brightness added to each colour channel (-255..255) and the contrast factor around mid-grey. */
    var brightness = 0f
    var contrast = 1f

    private val paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG)
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = 0xFF1E88E5.toInt()
        strokeWidth = 2 * StickerHolderView.SCREEN_DENSITY
    }

    /** Mirrors the image left to right as it is shown now. */
    fun flipHorizontally() {
        currentRotation = -currentRotation
        flipHorizontal = !flipHorizontal
    }

    /** Mirrors the image top to bottom as it is shown now. */
    fun flipVertically() {
        currentRotation = -currentRotation
        flipVertical = !flipVertical
    }

    fun imageMatrix(): Matrix {
        val matrix = Matrix()
        val image = bitmap ?: return matrix
        val radians = Math.toRadians(currentRotation.toDouble())
        val turnedWidth = abs(image.width * cos(radians)) + abs(image.height * sin(radians))
        val turnedHeight = abs(image.width * sin(radians)) + abs(image.height * cos(radians))
        val scale = min(width * 0.9 / turnedWidth, height * 0.45 / turnedHeight).toFloat()
        matrix.postTranslate(-image.width / 2f, -image.height / 2f)
        matrix.postScale(if (flipHorizontal) -scale else scale, if (flipVertical) -scale else scale)
        matrix.postRotate(currentRotation)
        matrix.postTranslate(centerX * width, centerY * height)
        return matrix
    }

    /** Whether the point of the holder falls on the image. */
    fun contains(x: Float, y: Float): Boolean {
        val image = bitmap ?: return false
        val inverse = Matrix()
        if (!imageMatrix().invert(inverse)) return false
        val point = floatArrayOf(x, y)
        inverse.mapPoints(point)
        return point[0] in 0f..image.width.toFloat() && point[1] in 0f..image.height.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        val image = bitmap ?: return
        val matrix = imageMatrix()
        val colorMatrix = ColorMatrix(floatArrayOf(
            contrast, 0f, 0f, 0f, brightness + 128 * (1 - contrast),
            0f, contrast, 0f, 0f, brightness + 128 * (1 - contrast),
            0f, 0f, contrast, 0f, brightness + 128 * (1 - contrast),
            0f, 0f, 0f, 1f, 0f
        ))
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        canvas.drawBitmap(image, matrix, paint)
        if (isSelected) {
            val corners = floatArrayOf(0f, 0f, image.width.toFloat(), 0f,
                image.width.toFloat(), image.height.toFloat(), 0f, image.height.toFloat())
            matrix.mapPoints(corners)
            val frame = Path()
            frame.moveTo(corners[0], corners[1])
            for (i in 2 until corners.size step 2) frame.lineTo(corners[i], corners[i + 1])
            frame.close()
            canvas.drawPath(frame, framePaint)
        }
    }
}
