/*
 * Supplies ViewPager2 with one page per frame group. Each page is a FrameContentFragment that
 * receives the base URL, its group and that group's frame items through its arguments bundle, so
 * the data is restored with the fragment when it is recreated.
 */
package frame.pager;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.frame.FrameContentFragment;

import com.welvelix.photoeditor.components.frame.bean.FrameGroupInfo;
import com.welvelix.photoeditor.components.frame.bean.FrameItemInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FramePagerAdapter extends FragmentStateAdapter {

    public final @NonNull String baseUrl;
    public final @NonNull List<Map.Entry<FrameGroupInfo, List<FrameItemInfo>>> frameGroups;

    public FramePagerAdapter(@NonNull FragmentActivity activity,
                             @NonNull String baseUrl,
                             @NonNull ArrayList<Map.Entry<FrameGroupInfo, List<FrameItemInfo>>> frameGroups) {
        super(activity);
        this.baseUrl = baseUrl;
        // Keeps the caller's list itself, not a copy, so changes the caller makes to it change the
        // page count and need the adapter to be notified.
        this.frameGroups = frameGroups;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position runs from 0 to getItemCount()−1; anything outside that throws
        // IndexOutOfBoundsException.
        Map.Entry<FrameGroupInfo, List<FrameItemInfo>> groupEntry = frameGroups.get(position);
        FrameContentFragment fragment = new FrameContentFragment();

        Bundle args = new Bundle();
        args.putString("base_url", baseUrl);
        args.putParcelable("frame_group_Info", groupEntry.getKey());
        // The items are copied into an ArrayList because putParcelableArrayList accepts only an
        // ArrayList, while the entry holds a plain List.
        args.putParcelableArrayList("frame_item_info_list",
                new ArrayList<>(groupEntry.getValue()));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return frameGroups.size();
    }
}
