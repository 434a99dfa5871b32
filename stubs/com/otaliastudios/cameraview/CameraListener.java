// Stand-in for CameraView's listener (com.otaliastudios:cameraview): the callback the app overrides.
package com.otaliastudios.cameraview;

import androidx.annotation.NonNull;

public abstract class CameraListener {
    public void onPictureTaken(@NonNull PictureResult result) {
    }
}
