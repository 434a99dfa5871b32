package com.pelreria.pdfscanner.nativeAd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The frame a native ad is shown in: it shows the headline of the ad it is given.
 */
public final class TemplateView extends FrameLayout {
    private final TextView headline;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headline = new TextView(context);
        addView(headline);
    }

    public void setNativeAd(NativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
    }
}
