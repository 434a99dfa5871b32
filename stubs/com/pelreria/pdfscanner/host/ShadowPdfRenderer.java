// Stand-in for Android's PdfRenderer and PdfRenderer.Page (pdfium, native, which does not run under
// Robolectric): Robolectric shadows, registered in robolectric.properties, that open the document
// with PDFBox, give each page's size in points and render a page into the caller's bitmap. A
// document that needs a password fails to open with a SecurityException, as on a device.
package com.pelreria.pdfscanner.host;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    @RealObject private PdfRenderer realRenderer;
    private ParcelFileDescriptor input;
    private PDDocument document;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        try {
            // The stream is left open: the descriptor is the renderer's until close(), as on a device.
            document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
        } catch (InvalidPasswordException e) {
            throw new SecurityException(e);
        }
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // Unlike PdfRenderer, which throws on a device, this makes no check for an out-of-range
        // index or a page still open.
        return Shadow.newInstance(PdfRenderer.Page.class, new Class<?>[]{PdfRenderer.class, int.class},
                new Object[]{realRenderer, index});
    }

    @Implementation
    protected void close() {
        try {
            document.close();
            input.close();
        } catch (IOException ignored) {
            // Closed quietly, as PdfRenderer closes its descriptor.
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private PDDocument document;
        private int index;
        private int width;
        private int height;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            document = Shadow.<ShadowPdfRenderer>extract(renderer).document;
            this.index = index;
            // pdfium's size: the crop box, turned with the page's rotation.
            PDRectangle box = document.getPage(index).getCropBox();
            boolean turned = document.getPage(index).getRotation() % 180 != 0;
            width = (int) (turned ? box.getHeight() : box.getWidth());
            height = (int) (turned ? box.getWidth() : box.getHeight());
        }

        @Implementation
        protected int getWidth() {
            return width;
        }

        @Implementation
        protected int getHeight() {
            return height;
        }

        /** Without a transform the page fills the clip, or the whole bitmap when there is none. */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) throws IOException {
            // renderMode is ignored and the bitmap's config is not checked; PdfRenderer throws
            // unless the bitmap is ARGB_8888.
            int w = destination.getWidth();
            int h = destination.getHeight();
            Rect clip = destClip != null ? destClip : new Rect(0, 0, w, h);
            BufferedImage page = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = page.createGraphics();
            graphics.setBackground(new Color(0, true));
            graphics.clipRect(clip.left, clip.top, clip.width(), clip.height());
            if (transform == null) {
                graphics.translate(clip.left, clip.top);
                graphics.scale(clip.width() / (double) width, clip.height() / (double) height);
            } else {
                float[] m = new float[9];
                transform.getValues(m);
                graphics.transform(new AffineTransform(m[0], m[3], m[1], m[4], m[2], m[5]));
            }
            new PDFRenderer(document).renderPageToGraphics(index, graphics);
            graphics.dispose();
            // Like pdfium, the page goes over what the bitmap holds (the callers fill it white).
            int[] pixels = new int[w * h];
            destination.getPixels(pixels, 0, w, 0, 0, w, h);
            BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            result.setRGB(0, 0, w, h, pixels, 0, w);
            result.createGraphics().drawImage(page, 0, 0, null);
            destination.setPixels(result.getRGB(0, 0, w, h, pixels, 0, w), 0, w, 0, 0, w, h);
        }

        @Implementation
        protected void close() {
        }
    }
}
