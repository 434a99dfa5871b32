/*
 * Click handler that masks a password field again and swaps the show and hide icons. Selector 0
 * instead passes all three views and the click to a static handler on GroupDocumentActivity.
 */
package com.pelreria.pdfscanner.activity;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

public final class GroupDocumentHidePasswordListener implements View.OnClickListener {
    public final int classId;
    public final ImageView hideView;
    public final EditText passwordField;
    public final ImageView showView;

    public GroupDocumentHidePasswordListener(ImageView showView, ImageView hideView, EditText passwordField, int classId) {
        this.classId = classId;
        this.showView = showView;
        this.hideView = hideView;
        this.passwordField = passwordField;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (classId) {
            case 0:
                GroupDocumentActivity.$r8$lambda$1oSypDbYwdRmkOO9qGsgz2zVaIA(showView, hideView, passwordField, view);
                return;
            default:
                showView.setVisibility(View.VISIBLE);
                hideView.setVisibility(View.GONE);
                passwordField.setTransformationMethod(new PasswordTransformationMethod());
                // The cursor goes to the length of the trimmed text, which is never more than the
                // real length, so the index stays in range. With text " ab " the length is 4 and
                // the trimmed length is 2, so the cursor lands at index 2 rather than at the end.
                passwordField.setSelection(passwordField.getText().toString().trim().length());
                return;
        }
    }
}
