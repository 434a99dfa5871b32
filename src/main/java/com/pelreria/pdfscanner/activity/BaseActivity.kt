package com.pelreria.pdfscanner.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * The common base of the app's tool screens (QR generate, QR reader).
 */
open class BaseActivity : AppCompatActivity()
