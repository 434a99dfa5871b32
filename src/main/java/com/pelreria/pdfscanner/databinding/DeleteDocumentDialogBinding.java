/*
 * Inflates the delete_document_dialog layout and checks five child ids, keeping two TextView
 * children with the LinearLayout root. A missing id ends in a NullPointerException naming it.
 */
package com.pelreria.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelreria.pdfscanner.R;

import okhttp3.logging.Utf8Kt;

/**
 * Unlike the other binding classes here, it does not implement ViewBinding and has no getRoot,
 * bind or parent-taking inflate, so callers read rootView directly.
 */
public final class DeleteDocumentDialogBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView tvDelete;

  public DeleteDocumentDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView ivClose,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static DeleteDocumentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and no attach, so the root gets no layout params from a parent.
    View rootView = inflater.inflate(R.layout.delete_document_dialog, null, false);
    // Every listed child view is required; a missing one reports its resource name.
    int id;
    missingId: {
      // del_layout, delete_content and tv_title are checked but not stored, yet their absence
      // still stops the method.
      id = R.id.del_layout;
      if ((LinearLayout) Utf8Kt.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = R.id.delete_content;
      if ((TextView) Utf8Kt.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      id = R.id.iv_close;
      TextView ivClose = (TextView) Utf8Kt.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) Utf8Kt.findChildViewById(id, rootView);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      if ((TextView) Utf8Kt.findChildViewById(id, rootView) == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DeleteDocumentDialogBinding((LinearLayout) rootView, ivClose, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
