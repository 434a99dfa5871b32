// Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview, not served): a horizontal
// RecyclerView, without the library's snapping and item scaling.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DiscreteScrollView extends RecyclerView {
    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
