/*
 * A page-number handle that the PDFView library places along one edge of its view, moves as the
 * document scrolls and lets the user drag to jump through the document. setupLayout must run
 * first: it attaches the handle to the PDFView and stores the reference that destroyLayout and
 * setPosition use without a null check. Library scroll updates (setScroll) and touch drags both
 * move the handle through setPosition, which clamps it and then recomputes relativeHandlerMiddle,
 * the state the two paths share. The handle stays invisible until the first scroll and hides one
 * second after hideDelayed.
 */
package com.pelreria.pdfscanner.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelreria.pdfscanner.R
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.ScrollHandle

@SuppressLint("ViewConstructor")
class ScrollPageView(
    var context: Activity,
) : RelativeLayout(context), ScrollHandle {
    /**
     * Null until setupLayout runs.
     */
    var pdfView: PDFView? = null
    /**
     * Distance between the finger's raw coordinate and the handle's edge, recorded on touch down
     * so a drag keeps the same grab point.
     */
    private var currentPos = 0f
    /**
     * Grab point inside the handle, measured along the handle's length; touch handling divides it
     * by the handle length to get the offset passed to setPositionOffset.
     */
    private var relativeHandlerMiddle = 0f
    private val textView: TextView
    /**
     * Fixed at false, so the handle always sits on the right edge for vertical swiping and the
     * bottom edge otherwise.
     */
    private val inverted = false

    private val hidePageScrollerRunnable = Runnable { hide() }

    /**
     * Looper.myLooper() is null on a thread without a looper, so the view must be built on a
     * looper thread such as the main thread.
     */
    private val handler = Handler(Looper.myLooper()!!)

    override fun destroyLayout() {
        pdfView!!.removeView(this)
    }

    override fun setupLayout(pdfView: PDFView) {
        val align: Int
        val width: Int
        val height: Int
        val background: Drawable?
        if (pdfView.isSwipeVertical) {
            width = 40
            height = 35
            if (inverted) { // left
                align = RelativeLayout.ALIGN_PARENT_LEFT
                background = ContextCompat.getDrawable(GlobalConstans.appContext, R.drawable.scroll_style)
            } else { // right
                align = RelativeLayout.ALIGN_PARENT_RIGHT
                background = ContextCompat.getDrawable(GlobalConstans.appContext, R.drawable.scroll_style)
            }
        } else {
            width = 35
            height = 40
            if (inverted) { // top
                align = RelativeLayout.ALIGN_PARENT_TOP
                background = ContextCompat.getDrawable(context, R.drawable.default_scroll_handle_top)
            } else { // bottom
                align = RelativeLayout.ALIGN_PARENT_BOTTOM
                background = ContextCompat.getDrawable(context, R.drawable.default_scroll_handle_bottom)
            }
        }
        setBackground(background)
        val lp = LayoutParams(
            context.dp(width),
            context.dp(height)
        )
        lp.setMargins(0, 0, 0, 0)
        val tvPageLp = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // Centres the page number inside the handle.
        tvPageLp.addRule(CENTER_IN_PARENT, TRUE)
        // setupLayout is meant to run once per instance, because adding textView a second time
        // fails while it already has a parent.
        addView(textView, tvPageLp)
        lp.addRule(align)
        pdfView.addView(this, lp)
        this.pdfView = pdfView
    }

    override fun setScroll(position: Float) {
        if (!shown()) {
            show()
        } else {
            // Already visible, so a pending hide is cancelled to keep the handle up while
            // scrolling continues.
            handler.removeCallbacks(hidePageScrollerRunnable)
        }
        if (pdfView != null) {
            // Scales the fraction to pixels along the swipe axis; for example 0.5 on a view 1000px
            // high gives 500.
            setPosition((if (pdfView!!.isSwipeVertical) pdfView!!.height else pdfView!!.width) * position)
        }
    }

    private fun setPosition(pos: Float) {
        // Bad input leaves the handle where it was.
        if (pos.isInfinite() || pos.isNaN()) {
            return
        }
        val pdfViewSize =
            (if (pdfView!!.isSwipeVertical) pdfView!!.height else pdfView!!.width).toFloat()
        val scrollerSize = context.dp(35).toFloat()
        // Clamped to 0..(viewSize - 35dp), the handle's length along the swipe axis; e.g. 1000px
        // view at density 2 gives a max of 930px.
        var realPos = pos - relativeHandlerMiddle
        if (realPos < 0) {
            realPos = 0f
        }else if (realPos > pdfViewSize - scrollerSize) {
            realPos = pdfViewSize - scrollerSize
        }
        if (pdfView!!.isSwipeVertical) {
            y = realPos
        } else {
            x = realPos
        }

        //calculate scroller position relative to handler, then percent of it in view
        calculateMiddle()
        invalidate()
    }
    /**
     * Maps the handle's start plus the old grab point from PDF-view pixels to handle pixels.
     * Vertical example: y = 465, old middle 0, PDF view 1000px, handle 70px gives 465 / 1000 * 70
     * = 32.55, which the touch handler turns into offset 32.55 / 70 = 0.465.
     */
    private fun calculateMiddle() {
        var pos: Float
        var viewSize: Int
        val pdfViewSize: Int
        if (pdfView!!.isSwipeVertical) {
            pos = y
            viewSize = height
            pdfViewSize = pdfView!!.height
        } else {
            pos = x
            viewSize = width
            pdfViewSize = pdfView!!.width
        }
        // Reads the old relativeHandlerMiddle, so setPosition must subtract it before this call
        // overwrites it.
        relativeHandlerMiddle = (pos + relativeHandlerMiddle) / pdfViewSize * viewSize
    }

    override fun setPageNum(pageNum: Int) {
        val text: String = pageNum.toString()
        // Skips redundant text updates that would request a new layout for the same number.
        if (textView.text != text) {
            textView.text = text
        }
    }

    override fun shown(): Boolean {
        return visibility == VISIBLE
    }

    override fun show() {
        visibility = VISIBLE
    }

    override fun hide() {
        visibility = INVISIBLE
    }

    override fun hideDelayed() {
        // Cancelled again by setScroll or a new touch down if either comes within 1000 ms.
        handler.postDelayed(hidePageScrollerRunnable, 1000)
    }

    private fun setTextColor(color: Int) {
        textView.setTextColor(color)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches are handled only when the document has pages and is larger than the view;
        // anything else falls through to the default handling.
        if (pdfView != null && pdfView?.pageCount!! > 0) {
            val pdfView = pdfView!!
            if (!pdfView.documentFitsView()) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                        // Stops any running fling so it does not move the document during the
                        // drag.
                        pdfView.animationManager.stopFling()
                        handler.removeCallbacks(hidePageScrollerRunnable)
                        // On touch down, rawY - currentPos equals y, so setPosition gets y +
                        // relativeHandlerMiddle, subtracts the middle again and leaves the handle
                        // where it is.
                        currentPos =
                            if (pdfView.isSwipeVertical) event.rawY - y else event.rawX - x
                        if (pdfView.isSwipeVertical) {
                            setPosition(event.rawY - currentPos + relativeHandlerMiddle)
                            pdfView.setPositionOffset(relativeHandlerMiddle / height, false)
                        } else {
                            setPosition(event.rawX - currentPos + relativeHandlerMiddle)
                            pdfView.setPositionOffset(relativeHandlerMiddle / width, false)
                        }
                        return true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (pdfView.isSwipeVertical) {
                            setPosition(event.rawY - currentPos + relativeHandlerMiddle)
                            pdfView.setPositionOffset(relativeHandlerMiddle / height, false)
                        } else {
                            setPosition(event.rawX - currentPos + relativeHandlerMiddle)
                            pdfView.setPositionOffset(relativeHandlerMiddle / width, false)
                        }
                        return true
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                        // On release, schedules the hide and lets the PDF view snap to a page.
                        hideDelayed()
                        pdfView.performPageSnap()
                        return true
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    init {
        // Stays hidden until the first setScroll shows it.
        visibility = INVISIBLE
        textView = TextView(context)
        setTextColor(ContextCompat.getColor(GlobalConstans.appContext, R.color.black))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }
}
