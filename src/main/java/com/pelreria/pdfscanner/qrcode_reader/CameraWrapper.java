package com.pelreria.pdfscanner.qrcode_reader;

import android.hardware.Camera;

/**
 * An opened camera together with the id it was opened with.
 */
public final class CameraWrapper {
    public final Camera mCamera;
    public final int mCameraId;

    private CameraWrapper(Camera camera, int cameraId) {
        mCamera = camera;
        mCameraId = cameraId;
    }

    /**
     * Gets wrapper; null when the camera could not be opened.
     */
    public static CameraWrapper getWrapper(Camera camera, int cameraId) {
        return camera == null ? null : new CameraWrapper(camera, cameraId);
    }
}
