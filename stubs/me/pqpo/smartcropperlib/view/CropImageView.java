// Stand-in for SmartCropper's CropImageView (me.pqpo.smartcropperlib; not served, and its edge
// detection is native): an ImageView that holds four crop points, answers the whole image as the
// detected edges, and crops the image to the points with a perspective transform.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
    private Bitmap bitmap;
    private Point[] cropPoints;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the image and sets the crop points to the detected edges: here, the whole image. */
    public void setImageToCrop(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        setFullImgCrop();
    }

    /** Points in image pixels: top left, top right, bottom right, bottom left. */
    public Point[] getCropPoints() {
        return cropPoints;
    }

    public void setCropPoints(Point[] cropPoints) {
        this.cropPoints = cropPoints;
        invalidate();
    }

    public void setFullImgCrop() {
        if (bitmap == null) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        setCropPoints(new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)});
    }

    /** The part of the image inside the crop points, straightened into a rectangle. */
    public Bitmap crop() {
        if (bitmap == null || cropPoints == null) return null;
        Point[] p = cropPoints;
        int width = (int) Math.max(Math.hypot(p[1].x - p[0].x, p[1].y - p[0].y), Math.hypot(p[2].x - p[3].x, p[2].y - p[3].y));
        int height = (int) Math.max(Math.hypot(p[3].x - p[0].x, p[3].y - p[0].y), Math.hypot(p[2].x - p[1].x, p[2].y - p[1].y));
        float[] src = {p[0].x, p[0].y, p[1].x, p[1].y, p[2].x, p[2].y, p[3].x, p[3].y};
        float[] dst = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(src, 0, dst, 0, 4);
        Bitmap out = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
