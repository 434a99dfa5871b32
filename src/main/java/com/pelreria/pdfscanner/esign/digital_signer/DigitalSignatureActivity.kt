package com.pelreria.pdfscanner.esign.digital_signer

import androidx.appcompat.app.AppCompatActivity

// placeholder: the screen itself comes with its own issue
class DigitalSignatureActivity : AppCompatActivity()
