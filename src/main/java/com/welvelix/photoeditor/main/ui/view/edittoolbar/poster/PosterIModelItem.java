/*
 * Shows poster templates in a horizontal list that can center an entry. The constructor wires the
 * cancel and confirm handlers, the list and an adapter with stable ids, then loads posters for
 * entryIndex through LoadPosterDataTask. When loading completes, the adapter is filled. If
 * PosterManager has a selected poster, the matching entry is highlighted and the list scrolls
 * toward it. The DownloadCallback updates per-category progress and reports currentPoster through
 * PosterItemListenerImpl when a download finishes.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.poster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.view.CenterLayoutManager;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;

import app.core.common.AsyncTaskRunner;
import app.core.editor.main.callback.DownloadCallback;
import app.core.editor.main.support.SpacingItemDecoration;
import app.core.editor.main.support.task.LoadPosterDataTask;
import app.core.editor.main.ui.activity.PosterItemListenerImpl;
import app.core.editor.main.ui.view.toolbar.ToolBarType;
import app.core.editor.main.ui.view.toolbar.poster.PosterAdapter;
import app.core.editor.main.ui.view.toolbar.poster.PosterAdapterListener;
import app.core.editor.main.ui.view.toolbar.poster.PosterCancelClickListener;
import app.core.editor.main.ui.view.toolbar.poster.PosterConfirmClickListener;
import app.assets.DensityUtils;
import app.core.editor.template.PosterManager;
import app.core.editor.template.model.PosterItem;

import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class PosterIModelItem extends EditToolBarItem {
    public View extraView;
    public RecyclerView recyclerView;
    public OnPosterItemListener listener;
    public PosterAdapter adapter;
    /**
     * Set through setCurrentSelectedPosterItem and reported when a download completes.
     */
    public PosterItem currentPoster;

    public interface OnPosterItemListener {

    }

    public List<PosterItem> posters;

    public PosterIModelItem(Context context, int entryIndex) {
        super(context);
        View root = LayoutInflater.from(getContext()).inflate(R.layout.kr, this, true);
        extraView = root.findViewById(R.id.ac4);
        ImageView ivPoster = root.findViewById(R.id.p_);
        TextView tvPoster = root.findViewById(R.id.a98);
        ImageView ivCancel = root.findViewById(R.id.pb);
        ivCancel.setOnClickListener(new PosterCancelClickListener(this));
        View ivConfirm = root.findViewById(R.id.acc);
        ivConfirm.setOnClickListener(new PosterConfirmClickListener(this));

        recyclerView = root.findViewById(R.id.yo);
        RecyclerView.LayoutManager layoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(10)));

        adapter = new PosterAdapter();
        // Stable ids require the adapter's getItemId to return a distinct id for each poster;
        // RecyclerView uses these ids to keep track of rows.
        adapter.setHasStableIds(true);
        // Taps are handled by PosterAdapterListener, which is given this item.
        adapter.listener = new PosterAdapterListener(this);
        recyclerView.setAdapter(adapter);

        // Loading starts inside the constructor, so the listener field is still null while the
        // task runs unless it is assigned first.
        loadPosters(entryIndex);
    }

    /**
     * Each call starts a new task, and the adapter keeps the list from whichever task completes
     * last.
     */
    public void loadPosters(final int entryIndex) {
        LoadPosterDataTask pelvPresent = new LoadPosterDataTask(getContext(), entryIndex);
        pelvPresent.listener = new LoadPosterDataTask.OnLoadListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(List<PosterItem> posters) {
                // The adapter gets the application context rather than this view's context.
                adapter.context = getContext().getApplicationContext();
                adapter.posterList = posters;
                adapter.notifyDataSetChanged();

                // With no poster selected in PosterManager, the list shows the adapter's existing
                // selectedIndex.
                if (PosterManager.getInstance().selectedPoster == null) {
                    return;
                }
                // select the current poster and scroll so the next one is visible too
                for (int i = 0; i < posters.size(); i++) {
                    // Poster ids are compared case-insensitively, and the loop stops at the first
                    // match.
                    if (PosterManager.getInstance().selectedPoster.id.equalsIgnoreCase(posters.get(i).id)) {
                        adapter.selectedIndex = i;
                        adapter.notifyDataSetChanged();
                        // Scrolls one past the match so the next entry is visible, e.g. with 5
                        // posters a match at 2 scrolls to 3, and a match at 4 scrolls to 4.
                        recyclerView.smoothScrollToPosition(i + 1 < posters.size() ? i + 1 : i);
                        break;
                    }
                }
            }
        };
        AsyncTaskRunner.execute(pelvPresent, new Void[0]);
    }

    public void setOnPosterItemListener(OnPosterItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ToolBarType getToolBarType() {
        return ToolBarType.POSTER;
    }

    @Override
    public View getExtraLayoutView() {
        return extraView;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return false;
    }

    public void setCurrentSelectedPosterItem(PosterItem poster) {
        this.currentPoster = poster;
    }

    public final DownloadCallback callback = new DownloadCallback() {
        @Override
        public void onProgress(final String categoryName, final int progress) {
            adapter.updateProgress(categoryName, progress);
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onFailure(final String categoryName) {
            adapter.updateProgress(categoryName, 0);
        }

        @Override
        public void onComplete(boolean success) {
            adapter.notifyDataSetChanged();
            // The listener must be a PosterItemListenerImpl for this cast; the success flag is not
            // checked.
            if (listener != null) {
                ((PosterItemListenerImpl) listener).onPosterDownloaded(currentPoster);
            }
        }
    };
}
