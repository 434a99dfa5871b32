// Stand-in for CameraView (com.otaliastudios:cameraview): the served library takes no picture on
// Robolectric's camera (its preview needs GL, and the shadow camera hands back an empty JPEG). While
// its lifecycle owner is resumed, this view "takes" a picture by reading the image file that the
// system property cameraview.picture names, and hands its bytes to the camera listeners.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    /** The setting that names the picture file the camera delivers. */
    public static final String PICTURE_PROPERTY = "cameraview.picture";

    private final List<CameraListener> listeners = new ArrayList<>();
    private LifecycleOwner lifecycleOwner;
    private Flash flash = Flash.OFF;
    private Facing facing = Facing.BACK;

    public CameraView(Context context) {
        this(context, null);
    }

    /**
     * Camera settings given in attrs are not read here, unlike the library, which applies them.
     */
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The camera is open while the owner is resumed. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    public boolean isOpened() {
        return lifecycleOwner != null
                && lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public Flash getFlash() {
        return flash;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    public Facing toggleFacing() {
        facing = facing == Facing.BACK ? Facing.FRONT : Facing.BACK;
        return facing;
    }

    /** Delivers the picture to the listeners on the main thread, as the library does. */
    public void takePicture() {
        if (!isOpened()) {
            Log.w("CameraView", "takePicture: the camera is not open");
            return;
        }
        String path = System.getProperty(PICTURE_PROPERTY);
        byte[] data;
        try {
            // When the read fails, no listener is told; the library reports failures through
            // onCameraError.
            data = Files.readAllBytes(new File(String.valueOf(path)).toPath());
        } catch (IOException e) {
            Log.e("CameraView", "takePicture: no picture at " + path, e);
            return;
        }
        PictureResult result = new PictureResult(data);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (CameraListener listener : listeners) {
                listener.onPictureTaken(result);
            }
        });
    }
}
