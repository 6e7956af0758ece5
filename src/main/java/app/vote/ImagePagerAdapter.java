/*
 * ViewPager adapter that shows one cover image per vote item. Each page is inflated and its image
 * sized to a width and height computed once from the screen height minus the top and bottom bars.
 * The cover URL is loaded through Glide and the page is added to the container, and the page view
 * itself is the key object that the pager later compares and removes.
 */
package app.vote;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.welvelix.photoeditor.more.vote.bean.VoteImageItem;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtils;
import com.blankj.utilcode.util.BarUtils;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import app.glide.GlideApp;

public final class ImagePagerAdapter extends PagerAdapter {
    public final Context context;
    public final List<VoteImageItem> items;
    /**
     * Set once the page size has been computed on the first instantiateItem; later pages reuse the
     * same dimensions.
     */
    public boolean sizeReady;
    public int itemHeight;
    public int itemWidth;

    public ImagePagerAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.sizeReady = false;
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the view returned by instantiateItem, so removing it undoes the addView there.
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    @NonNull
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = this.context;
        View view = LayoutInflater.from(context).inflate(R.layout.viewpager_item_layout, null);
        ImageView imageView = view.findViewById(com.elvalia.croppylib.R.id.iv_icon);
        if (!this.sizeReady) {
            float destWidth = 0.52f;

            // Size the item to fit the space left between the top and bottom bars
            int statusBarHeight = BarUtils.getStatusBarHeight();
            int topBarHeight = statusBarHeight + DensityUtils.dpToPxForContext(context, 60);
            int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
            int navBarHeight = BarUtils.getNavBarHeight();
            int bottomMenuHeight = navBarHeight + DensityUtils.dpToPxForContext(context, 90);
            // For example, with a 2000 px screen, a 60 px status bar, a 120 px navigation bar, and
            // 60 dp and 90 dp converting to 180 and 270 px, this is 2000 - 240 - 390 = 1370.
            int availableHeight = screenHeight - topBarHeight - bottomMenuHeight;

            // Three quarters of the space: 1370 * 3 / 4 = 1027 with integer division, giving a
            // width of (int) (0.52 * 1027) = 534.
            this.itemHeight = (availableHeight * 3) / 4;

            this.itemWidth = (int) (destWidth * itemHeight);
            this.sizeReady = true;
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        if (params != null) {
            params.width = this.itemWidth;
            params.height = this.itemHeight;
            imageView.setLayoutParams(params);
        }

        VoteImageItem item = this.items.get(position);

        GlideApp.with(context).load(item.coverUrl).into(imageView);

        container.addView(view);
        return view;
    }
}
