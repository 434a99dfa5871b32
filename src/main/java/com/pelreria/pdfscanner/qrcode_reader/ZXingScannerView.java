/*
 * Decodes camera preview frames with a zxing MultiFormatReader limited to a chosen list of barcode
 * formats. It passes the first decoded result to a result handler on the main thread. Frames
 * arrive one at a time through onPreviewFrame, and a frame without a code asks the camera for one
 * more. On a result, the handler is cleared and the preview stopped before the handler is called,
 * so further frames need a new handler and a new preview start.
 */
package com.pelreria.pdfscanner.qrcode_reader;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The scanner view: decodes camera preview frames with zxing and hands the first result to the
 * result handler on the main thread. A handler gets one result; set it again to scan on.
 */
public class ZXingScannerView extends BarcodeScannerView {
    private static final String TAG = "ZXingScannerView";

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    /**
     * These are the formats the reader is limited to when the caller sets none, since the
     * constructor passes this list.
     */
    public static final List<BarcodeFormat> ALL_FORMATS = new ArrayList<>();

    static {
        ALL_FORMATS.add(BarcodeFormat.AZTEC);
        ALL_FORMATS.add(BarcodeFormat.CODABAR);
        ALL_FORMATS.add(BarcodeFormat.CODE_39);
        ALL_FORMATS.add(BarcodeFormat.CODE_93);
        ALL_FORMATS.add(BarcodeFormat.CODE_128);
        ALL_FORMATS.add(BarcodeFormat.DATA_MATRIX);
        ALL_FORMATS.add(BarcodeFormat.EAN_8);
        ALL_FORMATS.add(BarcodeFormat.EAN_13);
        ALL_FORMATS.add(BarcodeFormat.ITF);
        ALL_FORMATS.add(BarcodeFormat.MAXICODE);
        ALL_FORMATS.add(BarcodeFormat.PDF_417);
        ALL_FORMATS.add(BarcodeFormat.QR_CODE);
        ALL_FORMATS.add(BarcodeFormat.RSS_14);
        ALL_FORMATS.add(BarcodeFormat.RSS_EXPANDED);
        ALL_FORMATS.add(BarcodeFormat.UPC_A);
        ALL_FORMATS.add(BarcodeFormat.UPC_E);
        ALL_FORMATS.add(BarcodeFormat.UPC_EAN_EXTENSION);
    }

    /**
     * One reader serves every frame of the view; its hints come from setFormats.
     */
    private final MultiFormatReader mMultiFormatReader = new MultiFormatReader();
    private List<BarcodeFormat> mFormats;
    private ResultHandler mResultHandler;

    public ZXingScannerView(Context context) {
        super(context);
        setFormats(ALL_FORMATS);
    }

    /**
     * Replaces the reader's hints with a map holding only the allowed formats, so formats outside
     * the list are not tried.
     */
    public void setFormats(List<BarcodeFormat> formats) {
        mFormats = formats;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, mFormats);
        mMultiFormatReader.setHints(hints);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        mResultHandler = resultHandler;
    }

    /**
     * Decodes one NV21 frame; in portrait the frame is turned upright first, as the camera's
     * sensor lies sideways. Without a result the camera is asked for the next frame.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Without a handler, no further frame is requested, so scanning stays idle.
        if (mResultHandler == null) {
            return;
        }
        try {
            Camera.Size size = camera.getParameters().getPreviewSize();
            int width = size.width;
            int height = size.height;
            // Only the first width*height bytes, the luminance plane of the NV21 frame, are
            // copied. Source pixel (x, y) lands at row x, column height - 1 - y, a clockwise
            // quarter turn. For a 4x2 frame, pixel (0, 0) goes to index 0 * 2 + 2 - 0 - 1 = 1, and
            // the turned frame is 2 wide and 4 high.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                byte[] rotated = new byte[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        rotated[x * height + height - y - 1] = data[x + y * width];
                    }
                }
                int swap = width;
                width = height;
                height = swap;
                data = rotated;
            }
            // The whole frame is the crop area, with no horizontal mirroring.
            LuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            Result rawResult = decode(source);
            // A second try on the inverted picture finds light codes printed on a dark ground.
            if (rawResult == null) {
                rawResult = decode(source.invert());
            }
            if (rawResult != null) {
                final Result result = rawResult;
                // The handler is read and cleared on the main thread, so a second result posted
                // before this runs finds null and is dropped.
                new Handler(Looper.getMainLooper()).post(() -> {
                    ResultHandler handler = mResultHandler;
                    mResultHandler = null;
                    if (mPreview != null) {
                        mPreview.stopCameraPreview();
                    }
                    if (handler != null) {
                        handler.handleResult(result);
                    }
                });
            } else {
                // With no code in this frame, the one-shot callback is registered again for the
                // next one.
                camera.setOneShotPreviewCallback(this);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, e.toString(), e);
        }
    }

    /**
     * Returns null when no code is found. The reset in finally clears the reader's state after
     * each attempt, found or not, so the next frame starts afresh.
     */
    private Result decode(LuminanceSource source) {
        try {
            return mMultiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            mMultiFormatReader.reset();
        }
    }
}
