package com.pelreria.pdfscanner.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.print.PrintManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.activity.AllScanGroupActivity
import com.pelreria.pdfscanner.activity.CompressPdfActivity
import com.pelreria.pdfscanner.activity.ImageToPdfActivity
import com.pelreria.pdfscanner.activity.QRGenerateActivity
import com.pelreria.pdfscanner.activity.QRReaderActivity
import com.pelreria.pdfscanner.databinding.FragmentToolsBinding
import com.pelreria.pdfscanner.imagepicker.createImagePickerIntent
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.pelreria.pdfscanner.utils.PdfDocumentAdapter
import com.telriro.premiumhelper.Premium
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.relaunch.RelaunchCoordinator

/**
 * The tools tab: one tile per tool. The PDF tools open the groups hub in their mode
 * (GlobalConstans.currentTool); image to PDF opens the picker first; the QR tiles open the
 * generator and the reader; the purchase row opens the premium offering. Compress and print pick
 * a PDF from the device; send to mail opens the hub, where a group is sent as a PDF; import PDF
 * opens the hub's import of PDFs from the device.
 */
class ToolsFragment : Fragment() {
    /**
     * Set in onCreateView; the click handlers and onResume rely on it being there.
     */
    private var _binding: FragmentToolsBinding? = null

    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                startActivity(Intent(requireContext(), ImageToPdfActivity::class.java))
            }
        }

    private val compressPdfLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A result without a uri opens nothing.
                result.data?.data?.let { uri ->
                    startActivity(Intent(requireContext(), CompressPdfActivity::class.java).setData(uri))
                }
            }
        }

    private val printPdfLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.data?.let { uri ->
                    val printManager = requireActivity().getSystemService(Context.PRINT_SERVICE) as PrintManager
                    // The print job is named after the app; the adapter reads the picked uri.
                    printManager.print(getString(R.string.app_name), PdfDocumentAdapter(requireContext(), uri), null)
                }
            }
        }

    private fun pickPdf(): Intent =
        Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf").addCategory(Intent.CATEGORY_OPENABLE)

    private fun openTool(tool: String) {
        // Set before the hub starts, since its mode comes from this value; the strings must match
        // the ones it handles.
        GlobalConstans.currentTool = tool
        startActivity(Intent(requireContext(), AllScanGroupActivity::class.java))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the fragment manager adds the returned root.
        _binding = FragmentToolsBinding.inflate(inflater, container, false)
        _binding!!.merge.setOnClickListener { openTool("merge") }
        _binding!!.split.setOnClickListener { openTool("split") }
        _binding!!.reorder.setOnClickListener { openTool("reorder") }
        _binding!!.watermark.setOnClickListener { openTool("watermark") }
        _binding!!.esign.setOnClickListener { openTool("esign") }
        _binding!!.sendToMail.setOnClickListener { openTool("sendToMail") }
        _binding!!.importpdf.setOnClickListener { openTool("importpdf") }
        _binding!!.compress.setOnClickListener { compressPdfLauncher.launch(pickPdf()) }
        _binding!!.printPdf.setOnClickListener { printPdfLauncher.launch(pickPdf()) }
        _binding!!.imgToPdf.setOnClickListener {
            // Cleared first so images from an earlier pick do not carry into this one.
            GlobalConstans.selectedImages.clear()
            imagePickerLauncher.launch(createImagePickerIntent(requireContext(), GlobalConstans.defaultConfig))
        }
        _binding!!.qrGenerate.setOnClickListener {
            startActivity(Intent(requireContext(), QRGenerateActivity::class.java))
        }
        _binding!!.qrScan.setOnClickListener {
            startActivity(Intent(requireContext(), QRReaderActivity::class.java))
        }
        _binding!!.rlPurchase.setOnClickListener {
            PremiumHelper.getInstance()
            RelaunchCoordinator.showOffering(requireActivity(), "tools-fragment-purchase", -1)
        }
        return _binding!!.root
    }

    /**
     * The pro badges and the purchase row show only without an active purchase; checked on every
     * resume, so a purchase made on another screen hides them.
     */
    override fun onResume() {
        val proVisibility = if (Premium.hasActivePurchase()) View.GONE else View.VISIBLE
        _binding!!.proCompress.visibility = proVisibility
        _binding!!.proSign.visibility = proVisibility
        _binding!!.proSplit.visibility = proVisibility
        _binding!!.rlPurchase.visibility = proVisibility
        super.onResume()
    }
}
