/*
 * Builds the pages of an intro ViewPager. For each position it inflates layout_screen and fills it
 * with the title, description and image resource of the ScreenItem at that index of mListScreen.
 * The inflated view is both added to the container and returned as the page key, which is why
 * isViewFromObject compares by identity and destroyItem can cast the key back to a View and remove
 * it.
 */
package com.pelreria.pdfscanner.appIntro;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelreria.pdfscanner.R;

import java.util.List;

public final class IntroViewPagerAdapter extends PagerAdapter {
    public Context mContext;
    /**
     * Must be set before the pager calls getCount or instantiateItem, since both read it directly.
     * Its size is the page count, and each position indexes it.
     */
    public List<ScreenItem> mListScreen;

    // Treats screens taller than 640dp as tablets
    private static boolean isTablet(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        // Dividing the int pixel height by the float density gives a float height in dp. For
        // example, 1920 px at density 3.0 is exactly 640 dp, which is not above 640, so the result
        // is false; 2560 px at 2.0 gives 1280 dp and true.
        return (metrics.heightPixels / metrics.density > 640.0f);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layoutScreen;

        if (isTablet(mContext)) {
            layoutScreen = inflater.inflate(R.layout.layout_screen, null);
        } else {
            layoutScreen = inflater.inflate(R.layout.layout_screen, null);
        }
        ImageView imgSlide = layoutScreen.findViewById(R.id.intro_img);
        TextView title = layoutScreen.findViewById(R.id.intro_title);
        TextView description = layoutScreen.findViewById(R.id.intro_description);

        title.setText(mListScreen.get(position).Title);
        description.setText(mListScreen.get(position).Description);
        imgSlide.setImageResource(mListScreen.get(position).ScreenImg);

        container.addView(layoutScreen);
        return layoutScreen;
    }

    @Override
    public int getCount() {
        return mListScreen.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
