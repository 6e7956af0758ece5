/*
 * Templates screen: a ViewPager of poster groups with a tab strip whose selection follows the
 * pager. Groups come from the PosterManager singleton. If it has none, a load is started and
 * AdLoadedCallback is set as its listener. If it has exactly one group, the singleton is discarded
 * and loading starts again. With two or more groups they are used at once through
 * loadPosterGroups, which copies them into both adapters and resets the selection to the first
 * tab. The pro icon opens the pro license page.
 */
package photo.saveresult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;
import com.welvelix.photoeditor.poster.model.PosterItemGroup;

import java.util.ArrayList;
import java.util.List;

import hooks.AdLoadedCallback;
import app.adapter.GroupTabAdapter;
import app.adapter.PosterCenterPagerAdapter;
import app.assets.DensityUtils;
import app.assets.PosterManager;
import app.aidialog.BaseDialogFragment;
import app.log2.Logger;
import app.purchase.SpacingItemDecoration;
import util.CollectionUtils2;
import tracking.EventTracker;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class TemplatesFragment extends BaseDialogFragment implements View.OnClickListener {
    public static final Logger LOG = Logger.forClass(TemplatesFragment.class);

    public ViewPager viewPager;

    public GroupTabAdapter tabAdapter;

    public PosterCenterPagerAdapter templateAdapter;

    /**
     * Starts empty, so the adapters have a list to work with before any groups load.
     */
    public ArrayList<PosterItemGroup> posterGroups = new ArrayList<>();

    public final void loadPosterGroups() {
        PosterManager posterManager = PosterManager.getInstance();
        List<PosterItemGroup> groups = posterManager.posterGroups;

        // Empty or missing manager data leaves the current list and adapters untouched.
        if (CollectionUtils2.isEmpty(groups)) {
            return;
        }

        // A new list is made, so clearing the manager's list later does not empty this one.
        posterGroups = new ArrayList<>(groups);

        if (templateAdapter != null) {
            templateAdapter.groups = posterGroups;
            templateAdapter.notifyDataSetChanged();
        }

        // After the new groups are set, the selection and pager both return to the first group,
        // and the tabs are notified again so the reset highlight is drawn.
        if (tabAdapter != null) {
            tabAdapter.groups = posterGroups;
            tabAdapter.notifyDataSetChanged();
            tabAdapter.selectedPosition = 0;
            tabAdapter.viewPager.setCurrentItem(0);
            tabAdapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_templates, container, false);
        final View view_mask = view.findViewById(R.id.view_mask);
        view_mask.setVisibility(View.GONE);
        // The mask ends up INVISIBLE: hidden, but still taking up layout space.
        view_mask.setVisibility(View.INVISIBLE);

        View fragment_poster_to_more_poster_toolbar_iv_home_pro;
        fragment_poster_to_more_poster_toolbar_iv_home_pro = view.findViewById(R.id.iv_home_pro);
        fragment_poster_to_more_poster_toolbar_iv_home_pro.setOnClickListener(this);

        RecyclerTabLayout fragment_poster_to_more_poster_tl_poster_table_layout = view.findViewById(R.id.tl_poster_table_layout);
        viewPager = view.findViewById(R.id.poster_view_pager);
        // The pager adapter uses the child fragment manager, so the page fragments are nested
        // inside this fragment.
        templateAdapter = new PosterCenterPagerAdapter(getChildFragmentManager(), 0);
        viewPager.setAdapter(templateAdapter);
        tabAdapter = new GroupTabAdapter(viewPager);
        // Adds 12 dp of spacing, converted to pixels, between the tabs.
        fragment_poster_to_more_poster_tl_poster_table_layout.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(12.0F)));
        fragment_poster_to_more_poster_tl_poster_table_layout.setUpWithAdapter(tabAdapter);
        fragment_poster_to_more_poster_tl_poster_table_layout.setIndicatorHeight(0);

        viewPager.setOnPageChangeListener(new TemplatePageListener(this));

        PosterManager manager = PosterManager.getInstance();
        List<PosterItemGroup> groups = manager.posterGroups;

        if (CollectionUtils2.isEmpty(groups)) {
            // With no cached groups, a load starts and AdLoadedCallback(this, 2) is set as the
            // manager's listener.
            manager.loadPosters();
            manager.loadListener = new AdLoadedCallback(this, 2);
        } else if (groups.size() == 1) {
            // A single cached group triggers a fresh reload of the poster data
            PosterManager current = PosterManager.getInstance();
            if (current.posterGroups != null) {
                current.posterGroups.clear();
                current.posterGroups = null;
            }
            // Clearing the static instance makes getInstance build a new manager, and that new one
            // does the reload.
            PosterManager.instance = null;
            PosterManager.getInstance().loadPosters();
            PosterManager.getInstance().loadListener = new AdLoadedCallback(this, 2);
        } else {
            // Two or more cached groups are shown at once, without reloading.
            loadPosterGroups();
        }

        return view;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Only the pro icon is registered with this listener, so other ids are ignored.
        if (id == R.id.iv_home_pro) {
            EventTracker.getInstance().trackEvent("tap_entry_pro", EventTracker.ParamsBuilder.of("main"));
            CollectionUtils2.startProLicense(getContext(), "main_entry");
        }
    }

    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Only a restore from saved state reattaches the pager adapter and goes back to the first
        // page and tab.
        if (savedInstanceState != null) {
            LOG.log("==> onViewStateRestored");
            viewPager.setAdapter(templateAdapter);
            tabAdapter.selectedPosition = 0;
            viewPager.setCurrentItem(0);
        }
    }
}
