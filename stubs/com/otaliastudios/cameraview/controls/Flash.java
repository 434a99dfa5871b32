// Stand-in for CameraView's flash modes (com.otaliastudios:cameraview).
package com.otaliastudios.cameraview.controls;

public enum Flash {
    OFF, ON, AUTO, TORCH
}
