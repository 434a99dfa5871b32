/*
 * Shows the file name of a PDF that was just written and offers open, share and rename for it. Two
 * handles for the same document come in through the intent: `pdfFile`, built from the "share"
 * path, gives the name and is used for renaming, while `pdfUri`, from "pdf_path", is what open and
 * share hand to other apps. After a successful rename both handles and the shown name are
 * replaced.
 */
package com.pelreria.pdfscanner.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.databinding.ActivityFilePreviewBinding
import java.io.File

/**
 * The PDF a tool just wrote: its name, and buttons to open, share or rename it. The intent carries
 * "title", "pdf_path" (a content URI) and "share" (the file path).
 */
class FilePreviewActivity : AppCompatActivity() {
    lateinit var binding: ActivityFilePreviewBinding
    lateinit var pdfFile: File
    lateinit var pdfUri: Uri

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing "share" extra gives a File with an empty path, and rename then acts on that.
        pdfFile = File(intent.getStringExtra("share") ?: "")
        pdfUri = Uri.parse(intent.getStringExtra("pdf_path"))
        binding.headingTv.text = intent.getStringExtra("title")
        binding.fileName.text = pdfFile.name

        binding.icBack.setOnClickListener { finish() }
        binding.open.setOnClickListener {
            val view = Intent(Intent.ACTION_VIEW)
            view.setDataAndType(pdfUri, "application/pdf")
            // The receiving app gets temporary read access to the content URI, which it could not
            // otherwise open.
            view.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(view, getString(R.string.open_with)))
        }
        binding.share.setOnClickListener {
            val send = Intent(Intent.ACTION_SEND)
            send.type = "application/pdf"
            send.putExtra(Intent.EXTRA_STREAM, pdfUri)
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(send, getString(R.string.share)))
        }
        binding.rename.setOnClickListener { showRenameDialog() }
    }

    private fun showRenameDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.save_pdf_dialog_sub)
        val name = dialog.findViewById<EditText>(R.id.et_pdf_name)
        // Starts from the current name without ".pdf", which is added back on Done.
        name.setText(pdfFile.nameWithoutExtension)
        dialog.findViewById<android.view.View>(R.id.clear_rename).setOnClickListener { name.setText("") }
        dialog.findViewById<android.view.View>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<android.view.View>(R.id.tv_done).setOnClickListener {
            val newName = name.text.toString().trim()
            // The new file stays in the same folder, and ".pdf" is added to the trimmed name; "
            // Notes " becomes "Notes.pdf".
            val renamed = File(pdfFile.parentFile, "$newName.pdf")
            if (newName.isEmpty()) {
                Toast.makeText(this, getString(R.string.empty_name), Toast.LENGTH_SHORT).show()
            } else if (renamed.exists() || !pdfFile.renameTo(renamed)) {
                Toast.makeText(this, getString(R.string.document_name_already_exists), Toast.LENGTH_SHORT).show()
            } else {
                pdfFile = renamed
                // The old URI still points to the old name, so a new one is built from the renamed
                // path for later open and share taps.
                pdfUri = BaseActivity.getURIFromFile(renamed.path, this)
                binding.fileName.text = renamed.name
                dialog.dismiss()
            }
        }
        dialog.show()
    }
}
