package com.pelreria.pdfscanner.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelreria.pdfscanner.activity.QRGenerateActivity
import com.pelreria.pdfscanner.activity.QRReaderActivity
import com.pelreria.pdfscanner.databinding.FragmentToolsBinding
import com.telriro.premiumhelper.Premium
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.relaunch.RelaunchCoordinator

/**
 * The tools tab: one tile per tool. The QR tiles open the generator and the reader; the purchase
 * row opens the premium offering.
 */
class ToolsFragment : Fragment() {
    private var _binding: FragmentToolsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentToolsBinding.inflate(inflater, container, false)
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
