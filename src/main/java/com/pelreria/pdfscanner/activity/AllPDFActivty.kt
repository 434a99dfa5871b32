/*
 * Everything shown on this screen goes through showFiles, which puts a new adapter over the list
 * it is given and shows the empty view when that list is empty. The folder is read once, in
 * onCreate, into pdfFiles. Searching filters that list in memory and never reads the folder again,
 * so a PDF written while the screen is open only appears when the screen is created again. A tap
 * on a row calls openPdf, which hands the file to a viewer through the app's FileProvider.
 */
package com.pelreria.pdfscanner.activity

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.databinding.ActivityAllPdfFilesBinding
import java.io.File

/**
 * Lists the PDFs the app saved (Documents/Quick Scanner), newest first, with a search by name;
 * a tap opens the PDF in a viewer.
 */
class AllPDFActivty : AppCompatActivity() {
    private lateinit var binding: ActivityAllPdfFilesBinding
    /**
     * This holds the full sorted listing. Search results are filtered copies of it, so an empty
     * query always brings back every file.
     */
    private var pdfFiles: List<File> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllPdfFilesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val folder = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
            "Quick Scanner"
        )
        // listFiles returns null when the folder is missing or cannot be read, and the elvis turns
        // that into an empty list, which shows the empty view. The ".pdf" suffix is matched
        // ignoring case, so "Scan.PDF" is listed too.
        pdfFiles = folder.listFiles { file -> file.name.endsWith(".pdf", true) }
            ?.sortedByDescending { it.lastModified() } ?: emptyList()
        binding.lvPdf.layoutManager = LinearLayoutManager(this)
        showFiles(pdfFiles)
        binding.ivPdfBack.setOnClickListener { finish() }
        binding.ivSearchbar.setOnClickListener {
            binding.rlSearchBar.visibility = View.VISIBLE
            binding.etSearch.requestFocus()
        }
        binding.ivCloseSearch.setOnClickListener {
            // Setting the text to "" fires afterTextChanged, which restores the full list and
            // hides the clear icon before the bar goes away.
            binding.etSearch.setText("")
            binding.rlSearchBar.visibility = View.GONE
        }
        binding.ivClearTxt.setOnClickListener { binding.etSearch.setText("") }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // An empty query is contained in every name, so clearing the field lists all files
                // again.
                val query = s.toString()
                binding.ivClearTxt.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
                showFiles(pdfFiles.filter { it.name.contains(query, ignoreCase = true) })
            }
        })
    }

    private fun showFiles(files: List<File>) {
        binding.lyEmpty.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
        // The adapter is rebuilt on every change rather than updated, so each row's position
        // always refers to the list passed here.
        binding.lvPdf.adapter = PdfAdapter(files)
    }

    private fun openPdf(file: File) {
        // The authority has to match the FileProvider that the app declares as packageName +
        // ".provider", as BaseActivity.getURIFromFile also uses. getUriForFile throws if the file
        // lies outside the provider's configured paths.
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, "application/pdf")
        // Without this read grant the chosen viewer could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, null))
    }

    private inner class PdfAdapter(val files: List<File>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.pdf_item, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val name = holder.itemView.findViewById<TextView>(R.id.tv_pdf_name)
            name.text = files[position].name
            holder.itemView.setOnClickListener { openPdf(files[position]) }
        }

        override fun getItemCount(): Int = files.size
    }
}
