// Stand-in for PdfiumCore (com.shockwave.pdfium, native): opens the document with iText. Like
// pdfium, opening fails on a document that is not a PDF or that needs a password.
package com.shockwave.pdfium;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.itextpdf.text.pdf.PdfReader;

import java.io.FileInputStream;
import java.io.IOException;

public class PdfiumCore {
    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd) throws IOException {
        // iText's BadPasswordException (an IOException) stands for pdfium's PdfPasswordException.
        return new PdfDocument(new PdfReader(new FileInputStream(fd.getFileDescriptor())));
    }

    public int getPageCount(PdfDocument document) {
        return document.reader.getNumberOfPages();
    }

    public void closeDocument(PdfDocument document) {
        document.reader.close();
    }
}
