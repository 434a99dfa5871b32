// Stand-in for CameraView's picture result (com.otaliastudios:cameraview): the JPEG bytes taken.
package com.otaliastudios.cameraview;

import androidx.annotation.NonNull;

public class PictureResult {
    private final byte[] data;

    PictureResult(byte[] data) {
        this.data = data;
    }

    @NonNull
    public byte[] getData() {
        return data;
    }
}
