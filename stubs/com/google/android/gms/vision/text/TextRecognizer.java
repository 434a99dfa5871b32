// Stand-in for Google Play services Vision (com.google.android.gms.vision), which is not served: only the members the app calls.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.TesseractException;

import java.awt.image.BufferedImage;

/**
 * Recognises printed text by handing the frame's bitmap to the Tesseract engine (tess4j over the
 * system's libtesseract and its English data; TESSDATA_PREFIX overrides where that data is).
 * Each blank-line separated paragraph becomes one TextBlock.
 */
public class TextRecognizer {
    private static final String DEBIAN_TESSDATA = "/usr/share/tesseract-ocr/5/tessdata";

    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        Bitmap bitmap = frame.getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        Tesseract tesseract = new Tesseract();
        String dataPath = System.getenv("TESSDATA_PREFIX");
        tesseract.setDatapath(dataPath != null ? dataPath : DEBIAN_TESSDATA);
        tesseract.setLanguage("eng");
        try {
            String text = tesseract.doOCR(image).trim();
            if (!text.isEmpty()) {
                String[] paragraphs = text.split("\\n\\s*\\n");
                for (int i = 0; i < paragraphs.length; i++) {
                    blocks.put(i, new TextBlock(paragraphs[i].trim()));
                }
            }
        } catch (TesseractException e) {
            e.printStackTrace();
        }
        return blocks;
    }

    /** Frees the recognizer; this one holds no engine between calls. */
    public void release() {
    }

    public static class Builder {
        /**
         * The context is ignored here; the Play services builder uses it to reach the recognizer.
         */
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
