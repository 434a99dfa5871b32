// Stand-in for Google Play services Vision (com.google.android.gms.vision), which is not served: only the members the app calls.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

/** One image handed to a detector. */
public class Frame {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public static class Builder {
        private final Frame frame = new Frame();

        public Builder setBitmap(Bitmap bitmap) {
            frame.bitmap = bitmap;
            return this;
        }

        /**
         * A frame without a bitmap builds here; Vision throws.
         */
        public Frame build() {
            return frame;
        }
    }
}
