/*
 * Feeds a ViewPager one PosterCenterFragment per PosterItemGroup in groups and titles each page
 * with the group's resolved display name.
 */
package app.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.welvelix.photoeditor.poster.model.PosterItemGroup;

import java.util.List;

import app.log2.Logger;
import app.purchase.TagNameResolver;
import photo.saveresult.PosterCenterFragment;

public final class PosterCenterPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    public static final Logger LOG = new Logger("PosterCenterPagerAdapter");
    /**
     * Assigned from outside the adapter; null gives zero pages.
     */
    public List<PosterItemGroup> groups;

    public PosterCenterPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    @NonNull
    public final Fragment getItem(int position) {
        LOG.debug("==> current position:" + position);
        PosterItemGroup group = groups.get(position);
        // A fresh fragment is built on each request and gets its group by direct field assignment,
        // not through arguments.
        PosterCenterFragment postersFragment = new PosterCenterFragment();
        postersFragment.posterGroup = group;
        return postersFragment;
    }

    @Override
    public final int getCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public final int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every page rebuild after notifyDataSetChanged, so a replaced groups
        // list shows its new content.
        return PagerAdapter.POSITION_NONE;
    }

    @Nullable
    @Override
    public final Parcelable saveState() {
        // Returning null saves no fragment states, so pages are recreated through getItem rather
        // than restored.
        return null;
    }

    @Override
    @Nullable
    public final CharSequence getPageTitle(int position) {
        // The group name is lowercased before lookup, so "Love" and "love" resolve to the same
        // title.
        String tagName = groups.get(position).groupName;
        return
                TagNameResolver.getInstance()
                        .resolveDisplayName(tagName.toLowerCase());
    }
}
