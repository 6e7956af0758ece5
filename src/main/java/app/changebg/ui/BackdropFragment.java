/*
 * Shows one category of backdrop images as a four-column grid, loads that category's item list
 * from a JSON file through a background task, and forwards taps to the change-background activity.
 * The activity-scoped ChangeBgItemSelectorViewModel is shared with the grid adapter, and pageIndex
 * is compared with a stored selection event to decide whether this page keeps a highlight. Clicks
 * and scroll edges reach the activity through host, cast to BackdropPageRouter, then through its
 * pager adapter's listener, cast to BackgroundPickerState. When host or that listener is null,
 * those callbacks do nothing.
 */
package app.changebg.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.task2.AsyncTaskRunner;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity;
import com.welvelix.photoeditor.main.ui.activity.ChangeBackgroundActivity.BackgroundPickerState;
import com.welvelix.photoeditor.main.ui.activity.FrameObserver;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.viewModel.ChangeBgItemSelectorViewModel;
import com.welvelix.photoeditor.main.ui.view.proLicenseBanner.ProLicenseBannerType;

import app.assets.PathHelper;
import app.backdrop.BackdropCategoriesData;
import app.backdrop.BackdropItem;
import app.purchase.ProStatusChecker;

import changebackground.ui.BackdropAdapter;
import changebackground.ui.ChangeBackgroundPagerAdapter.BackdropPageRouter;
import changebackground.ui.ChangeBackgroundPagerAdapter.ColorTabListener;

import tracking.EventTracker;

import app.changebg.BackdropLoader;

import app.log2.Logger;

import util.CollectionUtils2;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class BackdropFragment extends Fragment {
    public static final Logger LOG = Logger.create(BackdropFragment.class);
    /**
     * Index handed in by the router and passed to the adapter; a stored selection event applies to
     * this page only when its firstValue equals it.
     */
    public final int pageIndex;
    /**
     * Category whose JSON list is loaded; when it is null, no load starts.
     */
    public final BackdropCategoriesData category;
    public ChangeBgItemSelectorViewModel viewModel;
    public final BackdropHost host;
    /**
     * Last selection event held for this fragment; onResume reapplies it, and while it is null
     * onResume leaves the adapter's highlight alone.
     */
    public ChangeBgItemSelectorViewModel.ChangeBgSelectionEvent selectedItem;

    public BackdropAdapter adapter;

    /**
     * Public no-argument constructor so the framework can re-create the fragment; such an instance
     * has no host, no category and page 0, so it loads nothing and its click and scroll callbacks
     * do nothing.
     */
    public BackdropFragment() {
        this.host = null;
        this.category = null;
        this.pageIndex = 0;
    }

    public BackdropFragment(BackdropPageRouter backdropTabPageRouter, BackdropCategoriesData categoriesData, int i1) {
        this.host = backdropTabPageRouter;
        this.category = categoriesData;
        this.pageIndex = i1;
    }

    @Override
    // androidx.fragment.app.Fragment
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_backdrop_normal, container, false);
        // Scoped to the activity, so this page, its adapter and the other pages work on one view
        // model instance and one selection LiveData.
        this.viewModel = new ViewModelProvider(
                requireActivity()
        ).get(ChangeBgItemSelectorViewModel.class);
        Context context = view.getContext();
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_backdrop);
        // Four columns, vertical orientation (1), not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4, 1, false));
        ((SimpleItemAnimator) Objects.requireNonNull(
                recyclerView.getItemAnimator()
        )).setSupportsChangeAnimations(false);
        // Together with the cast above, this turns off change animations so a re-bound cell swaps
        // instantly; requireNonNull throws if the RecyclerView has no item animator.
        recyclerView.getItemAnimator().setChangeDuration(0L);
        // A fresh two-slot array receives the grid's window coordinates on each scroll-state
        // change.
        recyclerView.addOnScrollListener(new BackdropScrollListener(this, new int[2]));
        this.adapter = new BackdropAdapter(context, this.viewModel, this.pageIndex);
        // solidListener is already set here, because field initializers run while the fragment is
        // constructed.
        this.adapter.downloadCallback = this.solidListener;
        recyclerView.setAdapter(this.adapter);
        if (this.category != null) {
            final BackdropCategoriesData backdropCategory = this.category;
            // The file is named after the category id, e.g. an id X reads X.json inside the
            // backdrop categories data directory.
            File file = new File(PathHelper.getDataDir(AssetsDirDataType.BACKDROP_CATEGORIES), backdropCategory.categoryId + ".json");

            // The adapter must exist before the task starts, since loadListener writes the loaded
            // list into it.
            BackdropLoader loadTask = new BackdropLoader(file, backdropCategory.categoryId);
            loadTask.listener = this.loadListener;
            // Started through AsyncTaskRunner; the view is returned without waiting for the load
            // to finish.
            AsyncTaskRunner.execute(loadTask, new Void[0]);
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        LOG.debug("onResume");
        // Reapplies the stored event: it highlights secondValue when the event targets this page
        // and clears with -1 otherwise. For example, an event with firstValue 2 and secondValue 5
        // highlights item 5 on page 2 and clears the highlight on page 0.
        if (this.selectedItem != null) {
            if (this.pageIndex == this.selectedItem.firstValue) {
                this.adapter.setSelectedPosition(this.selectedItem.secondValue);
            } else {
                this.adapter.setSelectedPosition(-1);
            }
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observes the shared selection with the view's lifecycle, so the observer is dropped when
        // the view is destroyed and a re-created view registers a new one.
        this.viewModel.selection.observe(getViewLifecycleOwner(), new FrameObserver(this, 2));
    }

    @Override
    public final void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        LOG.debug("onViewStateRestored");
    }


    public interface BackdropHost {
    }

    /**
     * Receives the loader's result; onStart does nothing.
     */
    public final BackdropLoader.BackdropLoadListener loadListener = new BackdropLoader.BackdropLoadListener() {
        @Override
        public final void onStart() {
        }

        @Override
        public final void onLoaded(List<BackdropItem> list) {
            // Replaces the adapter's list wholesale and redraws every cell; an empty list empties
            // the grid.
            BackdropFragment.this.adapter.backdrops = list;
            BackdropFragment.this.adapter.notifyDataSetChanged();
        }

    };


    /** The grid's listener; app.listener.ClickDispatcher kind 16 reaches this fragment through it. */
    public final class GroupFragmentItem implements BackdropAdapter.BackdropListener {
        public final BackdropFragment fragment = BackdropFragment.this;

        @Override
        public final void onBackdropClicked(BackdropItem backdropItem) {
            if (BackdropFragment.this.host != null) {
                // host must be a BackdropPageRouter; any other type throws ClassCastException
                // here.
                BackdropPageRouter backdropPageRouter = (BackdropPageRouter) BackdropFragment.this.host;
                BackgroundPickerState backgroundPickerState = (BackgroundPickerState) backdropPageRouter.pagerAdapter.listener;
                if (backgroundPickerState != null) {
                    EventTracker.getInstance().trackEvent("cut_edit_bg_click_vip", null);
                    File backdropImageFile = PathHelper.getBackdropImageFile(backdropItem.guid);
                    ChangeBackgroundActivity changeBackgroundActivity = backgroundPickerState.activity;
                    changeBackgroundActivity.currentBackdropItem = backdropItem;
                    if (backdropItem.locked && !ProStatusChecker.getInstance(
                            changeBackgroundActivity
                    ).isProActive()) {
                        // 0 is View.VISIBLE and 8 is View.GONE.
                        changeBackgroundActivity.binding.ivProFlag.setVisibility(0);
                    } else {
                        changeBackgroundActivity.binding.ivProFlag.setVisibility(8);
                    }
                    if (backdropImageFile.exists()) {
                        changeBackgroundActivity.loadBackgroundFromPath(
                                backdropImageFile.getAbsolutePath(),
                                false
                        );
                    }
                }
            }
        }

        @Override
        public final void onOnlineImageClicked() {
            if (BackdropFragment.this.host != null) {
                BackdropPageRouter backdropPageRouter = (BackdropPageRouter) BackdropFragment.this.host;
                ColorTabListener backgroundTabListener = backdropPageRouter.pagerAdapter.listener;
                if (backgroundTabListener != null) {
                    BackgroundPickerState backgroundPickerState = (BackgroundPickerState) backgroundTabListener;
                    EventTracker.getInstance().trackEvent("cut_edit_bg_online_img", null);
                    ProLicenseBannerType type = ProLicenseBannerType.ENHANCE;
                    CollectionUtils2.showProFrom(backgroundPickerState.activity, "ChangeBackground");
                }
            }
        }
    }

    /**
     * Created with the fragment and handed to the adapter in onCreateView.
     */
    public final BackdropAdapter.BackdropListener solidListener = new GroupFragmentItem();
}
