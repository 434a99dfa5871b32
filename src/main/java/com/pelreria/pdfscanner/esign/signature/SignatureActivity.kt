package com.pelreria.pdfscanner.esign.signature

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelreria.pdfscanner.databinding.ComBkSignerActivitySignatureBinding
import com.pelreria.pdfscanner.databinding.ComBkSignerSignatureItemBinding
import java.io.File

/**
 * The saved signatures. Create opens the free-hand screen; a tap on a signature hands its file
 * back (extra "signature_path"); the delete button removes it.
 */
class SignatureActivity : AppCompatActivity() {
    lateinit var binding: ComBkSignerActivitySignatureBinding
    private val signatures = ArrayList<File>()

    /**
     * The list is read from disk again whatever the result, so a cancelled drawing changes
     * nothing.
     */
    private val freeHandLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { loadSignatures() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ComBkSignerActivitySignatureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.mainRecycleView.layoutManager = LinearLayoutManager(this)
        binding.mainRecycleView.adapter = SignatureAdapter()
        binding.icBack.setOnClickListener { finish() }
        binding.createSignatureFab.setOnClickListener {
            freeHandLauncher.launch(Intent(this, FreeHandActivity::class.java))
        }
        loadSignatures()
    }

    private fun loadSignatures() {
        signatures.clear()
        // listFiles gives null on an I/O error, which counts as none. Sorting by name puts
        // sign_<millis> files oldest first.
        signatures.addAll(signatureDir(this).listFiles().orEmpty().sortedBy { it.name })
        binding.toDoEmptyView.visibility = if (signatures.isEmpty()) View.VISIBLE else View.GONE
        binding.mainRecycleView.adapter?.notifyDataSetChanged()
    }

    inner class SignatureAdapter : RecyclerView.Adapter<SignatureAdapter.Holder>() {
        inner class Holder(val item: ComBkSignerSignatureItemBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ComBkSignerSignatureItemBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val file = signatures[position]
            holder.item.signimg.setImageBitmap(BitmapFactory.decodeFile(file.path))
            holder.item.root.setOnClickListener {
                // The path goes back rather than the bitmap; the caller decodes the file.
                setResult(RESULT_OK, Intent().putExtra("signature_path", file.path))
                finish()
            }
            holder.item.deleteSignature.setOnClickListener {
                // The list is read again from disk, so it shows whatever is actually left.
                file.delete()
                loadSignatures()
            }
        }

        override fun getItemCount(): Int = signatures.size
    }

    companion object {
        /**
         * mkdirs runs on every call, so writers and readers can count on the directory; it lies in
         * internal storage.
         */
        fun signatureDir(context: Context): File = File(context.filesDir, "signatures").apply { mkdirs() }
    }
}
