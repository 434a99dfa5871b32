/*
 * Holds a LinearLayout root and four child views in public final fields. With no inflate or bind
 * method, callers must find each view themselves and pass it to the constructor.
 */
package com.pelreria.pdfscanner.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class UpdateGroupNameBinding {
    public final ImageView clearRename;
    public final EditText etGroupName;
    public final LinearLayout rootView;
    public final TextView tvCancel;
    public final TextView tvDone;

    public UpdateGroupNameBinding(LinearLayout rootView, ImageView clearRename, EditText etGroupName, TextView tvCancel, TextView tvDone) {
        this.rootView = rootView;
        this.clearRename = clearRename;
        this.etGroupName = etGroupName;
        this.tvCancel = tvCancel;
        this.tvDone = tvDone;
    }

}
