package com.pelreria.pdfscanner.activity

import androidx.appcompat.app.AppCompatActivity

/** The common base of the app's screens (ImageToTextActivity, the QR and ID-card screens). */
open class BaseActivity : AppCompatActivity()
