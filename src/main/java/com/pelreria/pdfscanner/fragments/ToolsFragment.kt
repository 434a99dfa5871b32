package com.pelreria.pdfscanner.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.pelreria.pdfscanner.activity.AllScanGroupActivity
import com.pelreria.pdfscanner.activity.ImageToPdfActivity
import com.pelreria.pdfscanner.activity.QRGenerateActivity
import com.pelreria.pdfscanner.activity.QRReaderActivity
import com.pelreria.pdfscanner.databinding.FragmentToolsBinding
import com.pelreria.pdfscanner.imagepicker.createImagePickerIntent
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.telriro.premiumhelper.Premium
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.relaunch.RelaunchCoordinator

/**
 * The tools tab: one tile per tool. The PDF tools open the groups hub in their mode
 * (GlobalConstans.currentTool); image to PDF opens the picker first; the QR tiles open the
 * generator and the reader; the purchase row opens the premium offering.
 */
class ToolsFragment : Fragment() {
    private var _binding: FragmentToolsBinding? = null

    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                startActivity(Intent(requireContext(), ImageToPdfActivity::class.java))
            }
        }

    private fun openTool(tool: String) {
        GlobalConstans.currentTool = tool
        startActivity(Intent(requireContext(), AllScanGroupActivity::class.java))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentToolsBinding.inflate(inflater, container, false)
        _binding!!.merge.setOnClickListener { openTool("merge") }
        _binding!!.split.setOnClickListener { openTool("split") }
        _binding!!.reorder.setOnClickListener { openTool("reorder") }
        _binding!!.watermark.setOnClickListener { openTool("watermark") }
        _binding!!.esign.setOnClickListener { openTool("esign") }
        _binding!!.imgToPdf.setOnClickListener {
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
