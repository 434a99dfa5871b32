/*
 * Click handler that shows a password field's text in plain form by setting
 * HideReturnsTransformationMethod and swapping the two icons. Selector 0 instead passes the views
 * and the click to a static handler on GroupDocumentActivity.
 */
package com.pelreria.pdfscanner.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class GroupDocumentShowPasswordListener implements View.OnClickListener {
    public final int classId;
    public final ImageView hideView;
    public final EditText passwordField;
    public final ImageView showView;

    /**
     * Unlike the hide-password listener, this constructor takes hideView before showView, so
     * callers must pass the icons in this order.
     */
    public GroupDocumentShowPasswordListener(ImageView hideView, ImageView showView, EditText passwordField, int classId) {
        this.classId = classId;
        this.hideView = hideView;
        this.showView = showView;
        this.passwordField = passwordField;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (classId) {
            case 0:
                GroupDocumentActivity.$r8$lambda$FnkzAGKV2zzEXtatlOV_X5W8mV8(hideView, showView, passwordField, view);
                return;
            default:
                // The two icons swap places.
                hideView.setVisibility(View.GONE);
                showView.setVisibility(View.VISIBLE);
                passwordField.setTransformationMethod(new HideReturnsTransformationMethod());
                // As with masking, the cursor goes to the trimmed length. For " ab " it lands at
                // index 2 of 4, not at the end.
                passwordField.setSelection(passwordField.getText().toString().trim().length());
                return;
        }
    }
}
