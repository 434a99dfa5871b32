/*
 * Hosts both tab fragments at once and switches between them by visibility rather than by
 * replacing fragments, so each keeps its state while hidden. The bottom navigation's selected item
 * decides which container is shown, and both the user's taps and replaceFragment go through it.
 * The isTool flag lets another screen choose the tools tab once when this screen is created.
 */
package com.pelreria.pdfscanner.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.pelreria.pdfscanner.R
import com.pelreria.pdfscanner.databinding.ActivityMainBinding
import com.pelreria.pdfscanner.fragments.DocumentsFragment
import com.pelreria.pdfscanner.fragments.ToolsFragment
import com.pelreria.pdfscanner.utils.GlobalConstans
import com.pelreria.pdfscanner.utils.OnFragmentInteractionListener

/**
 * The main screen: the bottom navigation switches between the documents container and the tools
 * container.
 */
class MainActivity : AppCompatActivity(), OnFragmentInteractionListener {
    lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Fragments are added only on first creation; after recreation the fragment manager
        // restores them into their containers, and adding them again would put a second copy in
        // each.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container_documents, DocumentsFragment())
                .add(R.id.container_tools, ToolsFragment())
                .commit()
        }
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            showContainer(item.itemId)
            true
        }
        // Applies the visibility for the current selection, because setting the listener alone
        // does not call it.
        showContainer(binding.bottomNavigationView.selectedItemId)
        // A tool's result screen sets isTool when it returns here: open on the tools tab.
        if (GlobalConstans.isTool) {
            // The flag is cleared first so it takes effect once; setting selectedItemId calls the
            // listener above, which shows the tools container.
            GlobalConstans.isTool = false
            binding.bottomNavigationView.selectedItemId = R.id.nav_tools
        }
    }

    private fun showContainer(itemId: Int) {
        val tools = itemId == R.id.nav_tools
        binding.containerDocuments.visibility = if (tools) View.GONE else View.VISIBLE
        binding.containerTools.visibility = if (tools) View.VISIBLE else View.GONE
    }

    /**
     * Toggles the tab: from tools it selects documents, from any other item it selects tools, and
     * the listener then updates visibility.
     */
    override fun replaceFragment() {
        val tools = binding.bottomNavigationView.selectedItemId == R.id.nav_tools
        binding.bottomNavigationView.selectedItemId = if (tools) R.id.nav_documents else R.id.nav_tools
    }
}
