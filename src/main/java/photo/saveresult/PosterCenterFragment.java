/*
 * Shows one poster group as a two-column staggered grid and keeps it current from EventBus events.
 * The posterGroup field must be set before the view is created, because onCreateView copies its
 * items into the adapter. Download progress, completion and failure arrive as events on the main
 * thread. These update the adapter and the downloadDialog that PosterDownloadCallback stores on
 * this fragment. The fragment registers with EventBus in onCreate and unregisters in onDestroy.
 */
package photo.saveresult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.ui.activity.PosterCenterActivity;
import com.welvelix.photoeditor.poster.model.PosterItem;
import com.welvelix.photoeditor.poster.model.PosterItemGroup;

import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.ThreadMode;

import hooks.AdLoadedCallback;
import app.adapter.PosterCenterAdapter;
import app.dialog3.PosterDownloadDialog;
import app.event.banner.NamedIndex;
import app.event.banner.PosterDownloadFailedEvent;
import app.event.banner.PosterDownloadedEvent;
import app.ui.listener.MappingFunction;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class PosterCenterFragment extends ThinkDialogFragment.HostDialogFragment<PosterCenterActivity> {
    /**
     * Read only in onCreateView, so a group assigned after the view exists is not shown until the
     * view is rebuilt.
     */
    public PosterItemGroup posterGroup;

    /**
     * Stays null until a download starts; the failure handler checks for null before touching it.
     */
    public PosterDownloadDialog downloadDialog;
    public PosterCenterAdapter posterAdapter;

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must stay paired with the unregister in onDestroy, otherwise EventBus keeps a reference
        // to a destroyed fragment and goes on calling its handlers.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_fragment_poster_center, container, false);
        RecyclerView posterFragmentRecyclerView = view.findViewById(R.id.poster_fragment_recycler_view);

        // Two spans in orientation 1, which is vertical; gap strategy 0 turns off automatic gap
        // handling, so items are not moved between columns.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, 1);
        mLayoutManager.setGapStrategy(0);
        posterFragmentRecyclerView.setLayoutManager(mLayoutManager);
        // With no item animator, the frequent progress updates redraw items without a change
        // animation.
        posterFragmentRecyclerView.setItemAnimator(null);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        float padding = getResources().getDimension(R.dimen.poster_center_padding);
        // Screen width minus three paddings (left, middle and right), split between two columns;
        // for example, a width of 1080 px and padding of 24 px give (1080 - 72) / 2 = 504 px per
        // photo.
        int photoWidth = (int) ((screenWidth - 3 * padding) / 2.0f);

        posterAdapter = new PosterCenterAdapter(photoWidth, getViewLifecycleOwner());
        posterAdapter.itemListener = new AdLoadedCallback(this, 1);
        posterFragmentRecyclerView.setAdapter(posterAdapter);

        // With no group set, the adapter stays empty.
        if (posterGroup != null) {
            List<PosterItem> posterItems = posterGroup.posterItemList;
            // Each PosterItem is first mapped through MappingFunction(5) into an adapter item and
            // then handed over in a single setAllData call.
            posterAdapter.setAllData(true, 2, 8, (List) posterItems.stream().map(new MappingFunction(5)).collect(Collectors.toList()));
            posterAdapter.notifyItemRangeChanged(0, posterItems.size() - 1);
        }

        return view;
    }

    @Override
    public final void onDestroy() {
        final org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
        eventBus.unregister(this);
        super.onDestroy();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void posterDownloadIsFailure(PosterDownloadFailedEvent posterDownloadFailedEvent) {
        if (downloadDialog != null) {
            // The dialog switches to the failure text and hides its view-more container.
            downloadDialog.downloadingText.setText(R.string.toast_download_failed);
            downloadDialog.downloadingText.setVisibility(View.VISIBLE);
            downloadDialog.viewMoreContainer.setVisibility(View.GONE);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDownloadPosterData(PosterDownloadedEvent posterDownloadedEvent) {
        // Any download completion refreshes every item, because the event does not say which
        // poster finished.
        posterAdapter.notifyItemRangeChanged(0, posterAdapter.items.size());
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDownloadProgress(NamedIndex namedIndex) {
        // The event carries the progress value as index and the poster id as name.
        posterAdapter.updateDownloadProgress(namedIndex.index, namedIndex.name);
    }
}
