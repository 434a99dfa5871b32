package com.pelreria.pdfscanner.esign.signature

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import android.view.View

/** The free-hand drawing area: each touch stroke becomes a path in the current stroke colour. */
class SignatureView(context: Context) : View(context) {
    /**
     * Each stroke keeps its own Paint, so a colour change affects only strokes begun later.
     */
    private val strokes = ArrayList<Pair<Path, Paint>>()
    var strokeColor: Int = Color.BLACK

    val isEmpty: Boolean
        get() = strokes.isEmpty()

    private fun newPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = strokeColor
        style = Paint.Style.STROKE
        strokeWidth = 8f
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> strokes.add(Path().apply { moveTo(event.x, event.y) } to newPaint())
            // Moves without a preceding down are ignored.
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> strokes.lastOrNull()?.first?.lineTo(event.x, event.y)
        }
        invalidate()
        // Returning true keeps the MOVE and UP events coming.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for ((path, paint) in strokes) {
            canvas.drawPath(path, paint)
        }
    }

    fun clear() {
        strokes.clear()
        invalidate()
    }

    /** The strokes on a transparent bitmap the size of the view. */
    fun getSignatureBitmap(): Bitmap {
        // Before layout the size is 0, which createBitmap rejects, hence at least 1 by 1.
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        return bitmap
    }
}
