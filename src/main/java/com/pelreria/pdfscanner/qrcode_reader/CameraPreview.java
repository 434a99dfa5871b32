/*
 * Shows a camera's live picture on this surface and requests single preview frames for a scanner
 * callback. The preview runs only while a camera wrapper is set and the surface exists:
 * surfaceCreated sets the flag and starts the preview, surfaceChanged restarts it, and
 * surfaceDestroyed clears the flag and stops it. Each start registers a one-shot callback, so at
 * most one frame is delivered per start, and the receiver must ask the camera for the next one
 * itself.
 */
package com.pelreria.pdfscanner.qrcode_reader;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.util.List;

/**
 * Shows the camera picture and asks the camera for one frame at a time for the scanner: the
 * preview runs once both the camera and the drawing surface are there.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "CameraPreview";

    public CameraWrapper mCameraWrapper;
    public Camera.PreviewCallback mPreviewCallback;
    /**
     * Set only by the surface callbacks. showCameraPreview does nothing while it is false, since
     * the camera cannot draw to a surface that does not exist yet.
     */
    private boolean mSurfaceCreated = false;

    public CameraPreview(Context context, CameraWrapper cameraWrapper, Camera.PreviewCallback previewCallback) {
        super(context);
        mCameraWrapper = cameraWrapper;
        mPreviewCallback = previewCallback;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        mSurfaceCreated = true;
        showCameraPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // A change with no surface behind it leaves the preview as it is.
        if (surfaceHolder.getSurface() == null) {
            return;
        }
        // Stopping before starting again lets the camera take up the new size and the current
        // display rotation.
        stopCameraPreview();
        showCameraPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        mSurfaceCreated = false;
        stopCameraPreview();
    }

    /**
     * Starts the preview and asks for the next frame.
     */
    public void showCameraPreview() {
        if (mCameraWrapper == null || !mSurfaceCreated) {
            return;
        }
        try {
            Camera camera = mCameraWrapper.mCamera;
            Camera.Parameters parameters = camera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // The focus mode is set only when the camera lists it, because Camera.setParameters
            // throws on values it rejects. Cameras without continuous focus keep their own mode.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            // The display has to be attached before startPreview. The one-shot callback hands over
            // only the next frame, and the camera then drops it.
            camera.setPreviewDisplay(getHolder());
            camera.setDisplayOrientation(getDisplayOrientation());
            camera.setOneShotPreviewCallback(mPreviewCallback);
            camera.startPreview();
        } catch (Exception e) {
            // Camera failures are logged, not thrown, so a busy or released camera leaves the view
            // showing nothing.
            Log.e(TAG, e.toString(), e);
        }
    }

    /**
     * Stops the preview; no frame is delivered until it is shown again.
     */
    public void stopCameraPreview() {
        if (mCameraWrapper == null) {
            return;
        }
        try {
            // Clearing the callback first means no frame reaches the scanner after the stop.
            mCameraWrapper.mCamera.setOneShotPreviewCallback(null);
            mCameraWrapper.mCamera.stopPreview();
        } catch (Exception e) {
            Log.e(TAG, e.toString(), e);
        }
    }

    /**
     * The rotation that shows the camera picture upright on the current display.
     */
    private int getDisplayOrientation() {
        // A negative id gives no rotation, since there is no camera info to look up.
        if (mCameraWrapper.mCameraId < 0) {
            return 0;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraWrapper.mCameraId, info);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90: degrees = 90; break;
            case Surface.ROTATION_180: degrees = 180; break;
            case Surface.ROTATION_270: degrees = 270; break;
        }
        // Front cameras are mirrored, so their angle is turned the other way. A front sensor at
        // 270 with the display at 0 gives (360 - 270) % 360 = 90. A back sensor at 90 with the
        // display at 90 gives (90 - 90 + 360) % 360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
