package com.pelreria.pdfscanner.activity

import androidx.appcompat.app.AppCompatActivity

// placeholder: the capture screen comes with issue 4
class CaptureAllTypeActivity : AppCompatActivity()
