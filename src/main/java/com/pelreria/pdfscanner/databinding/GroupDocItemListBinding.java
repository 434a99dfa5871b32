/*
 * Binds one group_doc_item_list view, a LinearLayout root with five required children, to typed
 * fields. inflate creates the view detached and passes it to bind. bind fetches the children by id
 * in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.pelreria.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelreria.pdfscanner.R;

public final class GroupDocItemListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RelativeLayout docLayout;
    /**
     * Typed as RoundedImageView, so the layout's iv_doc view must be that class or the assignment
     * in bind fails with ClassCastException.
     */
    public final RoundedImageView ivDoc;
    public final ImageView ivDocItemMore;
    public final RelativeLayout newScanLayout;
    public final TextView tvDocName;

    public GroupDocItemListBinding(LinearLayout rootView, RelativeLayout docLayout, RoundedImageView ivDoc, ImageView ivDocItemMore, RelativeLayout newScanLayout, TextView tvDocName) {
        this.rootView = rootView;
        this.docLayout = docLayout;
        this.ivDoc = ivDoc;
        this.ivDocItemMore = ivDocItemMore;
        this.newScanLayout = newScanLayout;
        this.tvDocName = tvDocName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GroupDocItemListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the layout root, not parent, comes back, while
        // parent can still supply layout params. A true flag requires parent to be non-null for
        // addView.
        View root = inflater.inflate(R.layout.group_doc_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GroupDocItemListBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a null lookup breaks out with id set to the missing view's id, which the
        // lines after the block turn into the error message.
        missingId: {
            id = R.id.doc_layout;
            RelativeLayout docLayout = ViewBindings.findChildViewById(rootView, id);
            if (docLayout == null) {
                break missingId;
            }
            id = R.id.iv_doc;
            RoundedImageView ivDoc = ViewBindings.findChildViewById(rootView, id);
            if (ivDoc == null) {
                break missingId;
            }
            id = R.id.iv_doc_item_more;
            ImageView ivDocItemMore = ViewBindings.findChildViewById(rootView, id);
            if (ivDocItemMore == null) {
                break missingId;
            }
            id = R.id.new_scan_layout;
            RelativeLayout newScanLayout = ViewBindings.findChildViewById(rootView, id);
            if (newScanLayout == null) {
                break missingId;
            }
            id = R.id.tv_doc_name;
            TextView tvDocName = ViewBindings.findChildViewById(rootView, id);
            if (tvDocName == null) {
                break missingId;
            }
            // The root is not looked up by id; it is cast to LinearLayout, so the layout's top
            // element must be one or this throws ClassCastException.
            return new GroupDocItemListBinding((LinearLayout) rootView, docLayout, ivDoc,
                    ivDocItemMore, newScanLayout, tvDocName);
        }
        // getResourceName turns the int id into its full name; for example, a missing tv_doc_name
        // yields a message ending in package:id/tv_doc_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
