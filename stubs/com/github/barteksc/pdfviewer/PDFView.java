// Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc, renders through pdfium, native):
// it opens the document it is given with iText and reports its page count; it draws no pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.itextpdf.text.pdf.PdfReader;

import java.io.File;
import java.io.IOException;

public class PDFView extends RelativeLayout {
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public int getPageCount() {
        return pageCount;
    }

    public class Configurator {
        private final File file;

        private Configurator(File file) {
            this.file = file;
        }

        /** Opens the document; one that cannot be read leaves the view with no pages. */
        public void load() {
            // Reads synchronously on the calling thread; AndroidPdfViewer loads in the background.
            pageCount = 0;
            try {
                PdfReader reader = new PdfReader(file.getPath());
                pageCount = reader.getNumberOfPages();
                reader.close();
            } catch (IOException e) {
                Log.e("PDFView", "Cannot load " + file + ": " + e.getMessage());
            }
        }
    }
}
