package com.pelreria.pdfscanner.esign.document

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The pager of the signer's document pages, one page per item. */
class PDSViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
