package com.pelreria.pdfscanner.activity

import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import java.io.File

open class BaseActivity : AppCompatActivity() {
    companion object {
        /** A content URI, through the app's FileProvider, for a file the app wrote. */
        @JvmStatic
        fun getURIFromFile(path: String?, context: Context): Uri {
            // A null path throws. The authority is the same one AllPDFActivty uses.
            return FileProvider.getUriForFile(context, context.packageName + ".provider", File(path))
        }
    }
}
