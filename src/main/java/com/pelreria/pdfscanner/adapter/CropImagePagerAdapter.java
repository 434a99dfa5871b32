/*
 * Supplies ViewPager pages that each show one ViewPagerModel's bitmap in a CropImageView, rotated
 * by that model's angle. Each page's own view is the key object the pager tracks.
 * instantiatedViews maps each live position to its view, so outside code can reach the cropper on
 * a given page. context, imagePaths and instantiatedViews are public and are not assigned here.
 */
package com.pelreria.pdfscanner.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.pelreria.pdfscanner.R;
import com.pelreria.pdfscanner.models.ViewPagerModel;

import java.util.ArrayList;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class CropImagePagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList<ViewPagerModel> imagePaths;
    public SparseArray<View> instantiatedViews;

    /**
     * Returning POSITION_NONE makes the pager treat every page as stale on notifyDataSetChanged,
     * so all pages are destroyed and rebuilt with the current bitmaps and angles.
     */
    public final int getItemPosition(Object view) {
        return POSITION_NONE;
    }

    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        // Dropping the entry keeps instantiatedViews limited to pages that are still attached.
        this.instantiatedViews.remove(position);
        viewGroup.removeView((View) obj);
    }

    public final int getCount() {
        return imagePaths.size();
    }

    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    /**
     * Each page shows the bitmap of imagePaths at its position, rotated by that entry's rotateAngle,
     * and is tracked in instantiatedViews under that position.
     */
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewpager_scanitem, container, false);
        CropImageView cropImageView = view.findViewById(R.id.iv_preview_crop);
        cropImageView.setImageBitmap(imagePaths.get(position).image);
        cropImageView.setRotation(imagePaths.get(position).rotateAngle);
        // The view must be attached before it is returned, because isViewFromObject matches pages
        // by identity.
        container.addView(view);
        instantiatedViews.put(position, view);
        return view;
    }
}
