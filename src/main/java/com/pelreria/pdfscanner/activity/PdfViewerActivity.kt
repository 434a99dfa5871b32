package com.pelreria.pdfscanner.activity

import androidx.appcompat.app.AppCompatActivity

// placeholder: the screen itself comes with its own issue
class PdfViewerActivity : AppCompatActivity()
