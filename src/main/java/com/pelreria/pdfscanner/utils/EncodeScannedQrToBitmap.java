/*
 * Renders a string as a barcode bitmap with ZXing's MultiFormatWriter in the requested format. It
 * adds a UTF-8 character-set hint only when the text needs one, encodes at a fixed requested size,
 * and copies the resulting BitMatrix into a black-and-white bitmap. Null contents return null, and
 * so does an encoding failure, after a Toast.
 */
package com.pelreria.pdfscanner.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * The type Encode scanned qr to bitmap.
 */
public final class EncodeScannedQrToBitmap {

    /**
     * Encode as bitmap bitmap.
     *
     * @param contents          the contents
     * @param context           the context
     * @param barcodeFormatType the barcode format type
     * @return the bitmap
     * @throws WriterException the writer exception
     */
    public static Bitmap encodeAsBitmap(String contents, Context context,
                                        BarcodeFormat barcodeFormatType) throws WriterException {
        if (contents == null) {
            return null;
        }

        Map<EncodeHintType, Object> hints = null;
        String encoding = null;

        // Any character outside Latin-1 requires UTF-8 encoding
        for (int i = 0; i < contents.length(); i++) {
            // For example, 'é' is 0xE9 and passes, while '€' is 0x20AC and switches the hint to
            // UTF-8.
            if (contents.charAt(i) > 0xFF) {
                encoding = "UTF-8";
                break;
            }
        }
        // With no hint map the writer uses its own default character set.
        if (encoding != null) {
            hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, encoding);
        }

        Bitmap bitmap = null;
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
        try {

            // QR codes are requested at 500×500 pixels and every other format at 300×300. The
            // writer may return a matrix of a different size, which is why the bitmap is built
            // from the matrix dimensions.
            if (barcodeFormatType == BarcodeFormat.QR_CODE) {
                result = writer.encode(contents, barcodeFormatType, 500, 500, hints);
            } else {
                result = writer.encode(contents, barcodeFormatType, 300, 300, hints);
            }
        } catch (IllegalArgumentException iaException) {
            // MultiFormatWriter throws IllegalArgumentException for formats it cannot encode, and
            // its message is shown to the user.
            Log.d("XXX4", "Unsupported format -" + iaException);
            Toast.makeText(context, iaException.getLocalizedMessage(), Toast.LENGTH_LONG).show();

            return null;
        } catch (Exception e) {
            Toast.makeText(context, "encoding exception", Toast.LENGTH_LONG).show();
            return null;
        }

        int width = result.getWidth();
        int height = result.getHeight();
        // Pixels are stored row by row: the module at (x, y) goes to index y * width + x, black
        // when set and white otherwise.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }

        // RGB_565 has no alpha channel, which is enough because only black and white are written.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return bitmap;
    }


}
