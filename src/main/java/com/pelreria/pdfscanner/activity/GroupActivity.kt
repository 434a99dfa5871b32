package com.pelreria.pdfscanner.activity

import androidx.appcompat.app.AppCompatActivity

// placeholder: the group screen comes with issue 5
class GroupActivity : AppCompatActivity()
