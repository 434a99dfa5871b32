package com.pelreria.pdfscanner.scrapbook

import android.graphics.Bitmap

/** What a new image sticker shows. */
class ImageStickerConfig(val bitmap: Bitmap?)
