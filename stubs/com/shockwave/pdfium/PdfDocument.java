// Stand-in for pdfium's PdfDocument (com.shockwave.pdfium, native): the document iText opened.
package com.shockwave.pdfium;

import com.itextpdf.text.pdf.PdfReader;

public class PdfDocument {
    final PdfReader reader;

    PdfDocument(PdfReader reader) {
        this.reader = reader;
    }
}
