package com.pelreria.pdfscanner.qrcode_reader;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * A view that opens a camera on its own handler thread and shows its preview; the subclass
 * decodes the preview frames.
 */
public abstract class BarcodeScannerView extends FrameLayout implements Camera.PreviewCallback {
    private static final String TAG = "BarcodeScannerView";

    public CameraWrapper mCameraWrapper;
    public CameraPreview mPreview;
    public HandlerThread mCameraHandlerThread;

    public BarcodeScannerView(Context context) {
        super(context);
    }

    /**
     * Opens the camera (-1: the first back camera) off the main thread, then shows its preview. When
     * this view already holds an open camera, its preview is started again instead.
     */
    public void startCamera(final int cameraId) {
        if (mCameraWrapper != null) {
            mPreview.showCameraPreview();
            return;
        }
        if (mCameraHandlerThread == null) {
            mCameraHandlerThread = new HandlerThread("CameraHandlerThread");
            mCameraHandlerThread.start();
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Handler(mCameraHandlerThread.getLooper()).post(() -> {
            final int id = cameraId == -1 ? getDefaultCameraId() : cameraId;
            final Camera camera = getCameraInstance(id);
            mainHandler.post(() -> setupCameraPreview(CameraWrapper.getWrapper(camera, id)));
        });
    }

    /**
     * Stops the preview and releases the camera; a later startCamera opens it again. The preview is
     * unlinked from the camera before the camera is released, so no frame callback reaches a
     * released camera.
     */
    public void stopCamera() {
        if (mCameraWrapper != null) {
            mPreview.stopCameraPreview();
            mPreview.mCameraWrapper = null;
            mPreview.mPreviewCallback = null;
            mCameraWrapper.mCamera.release();
            mCameraWrapper = null;
        }
    }

    /**
     * Puts the preview of the opened camera into this view.
     */
    public void setupCameraPreview(CameraWrapper cameraWrapper) {
        mCameraWrapper = cameraWrapper;
        if (mCameraWrapper != null) {
            removeAllViews();
            mPreview = new CameraPreview(getContext(), mCameraWrapper, this);
            addView(mPreview);
        }
    }

    /**
     * The id of the first back camera, else of the last camera; -1 when the device reports none.
     */
    private static int getDefaultCameraId() {
        int defaultCameraId = -1;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            defaultCameraId = i;
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return defaultCameraId;
    }

    private static Camera getCameraInstance(int cameraId) {
        try {
            return cameraId == -1 ? Camera.open() : Camera.open(cameraId);
        } catch (Exception e) {
            Log.e(TAG, e.toString(), e);
            return null;
        }
    }
}
