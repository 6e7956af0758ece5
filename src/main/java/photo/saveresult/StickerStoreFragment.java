/*
 * Sticker tab of the store center: a ViewPager of sticker pages with a tab strip and a search icon
 * that is shown only in some cases. Building the view starts a StickerLoadTask whose
 * StickerListCallback receives the results; any task still running from an earlier view is
 * cancelled first. While the fragment exists it is registered with EventBus. Detail requests open
 * the matching sticker from the first tab, and download state events update the matching row on
 * the page currently shown. refresh redraws every page adapter that has been created.
 */
package photo.saveresult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.model.StoreCenterType;
import com.welvelix.photoeditor.main.ui.activity.StoreCenterActivity;
import com.welvelix.photoeditor.main.ui.activity.ViewClickHandler;
import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

import app.adapter.BaseNativeAdAdapter;
import app.adapter.PagerTabAdapter;
import app.adapter.StoreCenterPagerAdapter;
import app.adapter.StoreStickerAdapter;
import app.config2.RemoteConfigManager2;
import app.event.banner.DownloadProgressEvent;
import app.event.banner.ShowDetailEvent;
import com.welvelix.photoeditor.main.ui.activity.IdMatchPredicate;
import app.layout.task.StickerLoadTask;
import app.log2.Logger;
import app.sticker.ui.TabItem;
import app.task2.AsyncTaskRunner;
import explore.ActionConsumer;

import org.greenrobot.eventbus.ThreadMode;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class StickerStoreFragment extends ThinkDialogFragment.HostDialogFragment<StoreCenterActivity> implements StoreCenterActivity.Refreshable {
    public static final Logger LOG = Logger.forClass(StickerStoreFragment.class);

    /**
     * Created in onCreateView; the event handlers read it without a null check, so they assume the
     * view has been built.
     */
    public StoreCenterPagerAdapter pagerAdapter;

    public ViewPager viewPager;

    /**
     * Held so that a later onCreateView can cancel the previous load before starting a new one.
     */
    public StickerLoadTask loadTask;

    /**
     * Made visible as soon as the view is built.
     */
    public RelativeLayout emptyView;

    @Override
    public final void refresh() {
        if (pagerAdapter != null) {
            // Only pages that have been created are cached in pageViews, and null entries are
            // skipped; each remaining page redraws all of its items.
            for (StoreStickerAdapter item : pagerAdapter.pageViews.values()) {
                if (item != null) {
                    item.notifyItemRangeChanged(0, item.items.size());
                }
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy so that events stop reaching a
        // destroyed fragment.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_fragment_store_center_common, container, false);

        pagerAdapter = new StoreCenterPagerAdapter(getViewLifecycleOwner());
        // StorePresenter receives the pager adapter's page callbacks for this fragment.
        pagerAdapter.pageListener = new StorePresenter(this);

        viewPager = view.findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        emptyView = view.findViewById(R.id.rlStoreDataEmpty);
        emptyView.setVisibility(View.VISIBLE);
        final RecyclerTabLayout tabLayout = view.findViewById(R.id.recycler_tab_layout);
        PagerTabAdapter tabAdapter = new PagerTabAdapter(viewPager);
        tabLayout.setUpWithAdapter(tabAdapter);
        // An indicator height of 0 hides the underline, so the tab adapter's own views show the
        // selection.
        tabLayout.setIndicatorHeight(0);

        View searchIcon = view.findViewById(R.id.iv_search);
        searchIcon.setOnClickListener(new ViewClickHandler(this, 12));

        // Only the language part of the default locale is compared, so any English region counts
        // as English.
        boolean isEnglish = Locale.ENGLISH.getLanguage().equalsIgnoreCase(Locale.getDefault().getLanguage());
        boolean isSupportSearch = RemoteConfigManager2.getInstance().getBoolean("app_SearchSupportAllLang", false);
        // Search shows for English users, or for every language when the remote flag is on; the
        // flag defaults to false.
        searchIcon.setVisibility(isSupportSearch || isEnglish ? View.VISIBLE : View.GONE);

        if (loadTask != null) {
            // cancel(true) may interrupt the previous load, so only the new task's
            // StickerListCallback sees results.
            loadTask.cancel(true);
            loadTask = null;
        }

        loadTask = new StickerLoadTask(false);
        loadTask.listener = new StickerListCallback(this);
        AsyncTaskRunner.execute(loadTask, new Void[0]);

        return view;
    }

    @Override
    public final void onDestroy() {
        final org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
        eventBus.unregister(this);
        super.onDestroy();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void showBackgroundDataDetail(ShowDetailEvent showDetailEvent) {
        if (StoreCenterType.STICKER == showDetailEvent.type) {
            List<TabItem> items = pagerAdapter.contents;

            if (items.size() > 0) {
                TabItem tabItem = items.get(0);
                List<SourceItem> dataList = tabItem.photos;

                if (dataList != null && dataList.size() > 0) {
                    // Takes the first item that IdMatchPredicate matches against the event label;
                    // the ActionConsumer then runs only if a match exists and the activity is
                    // attached.
                    Optional<SourceItem> result = dataList.stream().filter(new IdMatchPredicate(showDetailEvent.label, 4)).findFirst();
                    StoreCenterActivity activity = (StoreCenterActivity) getActivity();
                    if (activity != null) {
                        result.ifPresent(new ActionConsumer(activity, 4));
                    }
                }
            }

        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void stickerDataDownloadStateChange(DownloadProgressEvent mPhotoDownloadProgress) {
        // Only the page currently shown is searched, so a download on another page changes nothing
        // here.
        int mSelectedPage = viewPager.getCurrentItem();
        StoreStickerAdapter adapter = pagerAdapter.pageViews.get(mSelectedPage);
        SourceItem eventData = mPhotoDownloadProgress.group;
        int size = adapter.items.size();
        for (int i2 = 0; i2 < size; i2++) {
            BaseNativeAdAdapter.ItemModel adapterItem = adapter.getItem(i2);
            if (adapterItem == null) {
                continue;
            }

            // Rows of type 1 hold sticker data; other rows, such as ads, are skipped before the
            // cast.
            if (1 == adapterItem.getType()) {
                // Guids are compared ignoring case.
                if (eventData.getGuid().equalsIgnoreCase(((StoreStickerAdapter.StickerItemData) adapterItem).item.getGuid())) {
                    SourceItem item = ((StoreStickerAdapter.StickerItemData) adapterItem).item;
                    // The state and the progress are stored on the same item; the row is fetched
                    // again and its type checked a second time before progress is set.
                    item.setDownloadState(mPhotoDownloadProgress.state);
                    adapterItem = adapter.getItem(i2);
                    if (adapterItem != null && 1 == adapterItem.getType()) {
                        item = ((StoreStickerAdapter.StickerItemData) adapterItem).item;
                        item.setDownloadProgress(mPhotoDownloadProgress.position);
                        // Payload 1 asks for a partial rebind of this row rather than a full
                        // redraw.
                        adapter.notifyItemChanged(i2, Integer.valueOf(1));
                    }
                    // Stops after the first matching row, so at most one row is updated per event.
                    return;
                }
            }

        }
    }
}
