/*
 * Holds the feedback screen's back image and its subject and message EditText fields, stored once
 * by the constructor.
 */
package com.pelreria.pdfscanner.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class ActivityFeedbackBinding {
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final EditText mEditTextMessage;
    @NonNull
    public final EditText mEditTextSubject;

    /**
     * The fields are final, so these view references stay fixed for the life of the binding.
     */
    public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull EditText mEditTextMessage, @NonNull EditText mEditTextSubject) {
        this.imgBack = imgBack;
        this.mEditTextMessage = mEditTextMessage;
        this.mEditTextSubject = mEditTextSubject;
    }
}
