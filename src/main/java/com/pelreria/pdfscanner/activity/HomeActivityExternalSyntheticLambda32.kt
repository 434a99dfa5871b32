package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.models.DBModel

// Click listener with three captured values; classId selects which handler runs.
class HomeActivityExternalSyntheticLambda32(
    val first: KeyEvent.Callback,
    val argument: Any,
    val second: KeyEvent.Callback,
    val classId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (classId) {
            0 -> HomeActivity.onShowPasswordClick(first as ImageView, argument as ImageView, second as EditText, view)
            else -> {
                val activity = first as GroupViewAsPDFActivity
                val type = argument as String
                val dialog = second as Dialog
                // Only the exact string "Multiple" shares the whole group; any other value is the
                // path of the one image to share.
                if (type == "Multiple") {
                    // For "Multiple", the list is built with one URI per group document in the
                    // order getGroupDocs returns them, so three rows give three URIs. The list
                    // type allows null entries.
                    val groupDocs: ArrayList<DBModel> = activity.dataBaseHelper.getGroupDocs(GroupDocumentActivity.current_group)
                    if (groupDocs.size > 0) {
                        val uriList = ArrayList<Uri?>()
                        for (model in groupDocs) {
                            uriList.add(BaseActivity.getURIFromFile(model.group_doc_img, activity))
                        }
                        val intent = Intent()
                        intent.setAction("android.intent.action.SEND_MULTIPLE")
                        intent.setType("image/*")
                        intent.putExtra("android.intent.extra.STREAM", uriList)
                        // The receiving app may read the shared URIs.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // Both branches use the current group name as the subject.
                        intent.putExtra("android.intent.extra.SUBJECT", GroupDocumentActivity.current_group)
                        activity.startActivity(Intent.createChooser(intent, null))
                    } else {
                        Toast.makeText(activity, activity.resources.getString(R.string.noDocumentFound), Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // The single image is the file at the path the option carries.
                    val uriFromFile: Uri? = BaseActivity.getURIFromFile(type, activity)
                    val intent2 = Intent()
                    intent2.setAction("android.intent.action.SEND")
                    intent2.setType("image/*")
                    intent2.putExtra("android.intent.extra.STREAM", uriFromFile)
                    intent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent2.putExtra("android.intent.extra.SUBJECT", GroupDocumentActivity.current_group)
                    activity.startActivity(Intent.createChooser(intent2, null))
                }
                // The dialog closes after either kind of share, and also after the toast for an
                // empty group.
                dialog.dismiss()
            }
        }
    }
}
