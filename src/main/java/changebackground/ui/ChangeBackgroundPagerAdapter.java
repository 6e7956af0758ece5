/*
 * Builds the change-background pager: page 0 is the color page, then one BackdropFragment per
 * entry in pages, so position p maps to pages.get(p - 1) in both getItem and getPageTitle. Each
 * fragment gets a shared router object that holds this adapter, plus its own position. The
 * overrides of the update and destroy steps call the superclass and then log.
 */
package changebackground.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.backdrop.BackdropCategoriesData;
import app.changebg.ui.BackdropFragment;
import app.changebg.ui.ChangeBgColorFragment;

import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;

import app.log2.Logger;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class ChangeBackgroundPagerAdapter extends FragmentStatePagerAdapter {
    public static final Logger LOG = Logger.forClass(ChangeBackgroundPagerAdapter.class);
    public final Context context;
    /**
     * One router shared by every color page created.
     */
    public final ColorPageRouter colorTabCallbacks = new ColorPageRouter(this);

    /**
     * One router shared by every backdrop page created.
     */
    public final BackdropPageRouter fragmentCallbacks = new BackdropPageRouter(this);
    public ColorTabListener listener;
    /**
     * Adding a category adds a page; its tab title comes from categoryDisplayName.
     */
    public List<BackdropCategoriesData> pages = new ArrayList<>();

    public ChangeBackgroundPagerAdapter(ChangeBackgroundActivity context, @NonNull FragmentManager fm) {
        // 1 is FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
        // visible page's fragment reaches the resumed state.
        super(fm, 1);
        this.context = context;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);
        LOG.log("startUpdate ");
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return super.isViewFromObject(view, object);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call; the superclass decides when getItem is needed.
        if (position == 0) {
            return new ChangeBgColorFragment(colorTabCallbacks, position);
        }

        // position - 1 skips the color page.
        BackdropCategoriesData category = pages.get(position - 1);
        return new BackdropFragment(fragmentCallbacks, category, position);
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);
        LOG.log("finishUpdate ");
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            // Matches the color tab title used by TabTitleAdapter.
            return context.getString(R.string.text_color);
        }

        return pages.get(position - 1).categoryDisplayName;
    }

    @Override
    public int getCount() {
        // 第 0 页为纯色页
        return pages.size() + 1;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The superclass removes the fragment first; logging follows.
        super.destroyItem(container, position, object);

        String i = "destroyItem position: " + position;
        LOG.log(i);
    }

    public interface ColorTabListener {

    }

    /**
     * Hears that a page's list lets the panel slide, with the list's place on screen.
     */
    public interface OnSlideListener {
        void onSlideDown(int[] location);

        void onSlideUp(int[] location);
    }

    /**
     * The color page's way back to the adapter, and so to the listener of the host screen.
     */
    public static final class ColorPageRouter implements ChangeBgColorFragment.ColorPageHost {
        public final ChangeBackgroundPagerAdapter pagerAdapter;

        public ColorPageRouter(ChangeBackgroundPagerAdapter pagerAdapter) {
            this.pagerAdapter = pagerAdapter;
        }
    }

    /**
     * A backdrop page's way back to the adapter, and so to the listener of the host screen.
     */
    public static final class BackdropPageRouter implements BackdropFragment.BackdropHost {
        public final ChangeBackgroundPagerAdapter pagerAdapter;

        public BackdropPageRouter(ChangeBackgroundPagerAdapter pagerAdapter) {
            this.pagerAdapter = pagerAdapter;
        }
    }
}
