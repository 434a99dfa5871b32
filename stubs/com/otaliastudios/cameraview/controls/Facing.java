// Stand-in for CameraView's camera facings (com.otaliastudios:cameraview).
package com.otaliastudios.cameraview.controls;

public enum Facing {
    BACK, FRONT
}
