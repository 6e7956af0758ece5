/*
 * Toolbar panel for choosing a collage layout for a fixed photo count. Construction inflates the
 * panel, sets up a horizontal list backed by LayoutAdapter and starts a LayoutLoadTask; when that
 * finishes, loadCallback fills the adapter, restores any pending selection, optionally applies the
 * first layout and caches the result by photo count. Choosing a row leads to applyLayout, which
 * rebuilds the layout from its family and theme and passes it to the listener, which must be a
 * MakerLayoutChangeListener. Irregular layouts not yet downloaded are downloaded first, and
 * itemListener reports progress to the adapter and applies the stored layout on completion.
 */
package layouteditor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.layout.irregular.IrregularLayout;
import com.welvelix.photoeditor.main.model.DownloadState;
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutChangeListener;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutDataItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutThemeType;

import download.DownloadCallback;
import app.assets.DensityUtils;
import app.dialog3.LayoutConfirmClickListener;
import app.dialog3.ShowMoreLayoutsClickListener;
import app.api.LayoutDownloadListener;
import app.api.MaterialDownloader;
import app.task2.AsyncTaskRunner;

import app.global.AppInfo;

import androidx.collection.ArrayMap;

import app.log2.Logger;

import app.purchase.SpacingItemDecoration;

import floatimage.LayoutFactory;
import floatimage.LayoutPathData;

import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class LayoutModelItem extends EditToolBarItem.EditToolBarView implements LayoutAdapter.LayoutSelectListener {

    public static final Logger LOG = new Logger("LayoutModelItem");

    public final View titleContainer;
    public final RecyclerView recyclerView;
    public LayoutModelListener listener;
    public final View extraView;
    public final LayoutAdapter adapter;
    public final TextView showMoreText;
    /**
     * Photo count given as step; it is the piece count for loading and for building layouts, and
     * the cache key.
     */
    public int layoutMode;
    /**
     * Layout last built by applyLayout; itemListener applies it again when a download finishes.
     */
    public LayoutLayout layout;
    /**
     * When true, the first loaded layout is applied as soon as loading ends; the constructor sets
     * it to false.
     */
    public boolean autoApply;
    public int selectedIndex;
    /**
     * Load results keyed by the photo count as a string, such as "4".
     */
    public ArrayMap resultCache;
    public String selectedLayoutId;

    public LayoutModelItem(Context context, int step) {
        super(context, null);
        LOG.debug("==> LayoutModelItem start init");
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_tool_bar_layout, this, true);
        titleContainer = view.findViewById(R.id.rl_title_container);
        extraView = view.findViewById(R.id.view_extra);
        ImageView confirmView = view.findViewById(R.id.iv_layout_confirm);
        confirmView.setOnClickListener(new LayoutConfirmClickListener(this, 12));
        LinearLayout showMoreLayouts = view.findViewById(R.id.ll_show_more_layouts);
        showMoreLayouts.setOnClickListener(new ShowMoreLayoutsClickListener(this, 10));
        showMoreText = view.findViewById(R.id.tv_show_more_layouts);
        SharedPreferences preferences = getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        // The hint stays visible unless the flag has been stored as false; a missing preference
        // counts as true.
        if (preferences == null || preferences.getBoolean("shown_more_layouts_guide", true)) {
            showMoreText.setVisibility(View.VISIBLE);
        } else {
            showMoreText.setVisibility(View.GONE);
        }

        recyclerView = view.findViewById(R.id.recyclerview_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        int spacing = DensityUtils.dpToPx(10.0F);
        recyclerView.addItemDecoration(new SpacingItemDecoration(spacing));

        adapter = new LayoutAdapter();
        // Lets adapter.selectLayout call back into applyLayout.
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        resultCache = new ArrayMap<>();
        this.layoutMode = step;
        this.autoApply = false;
        // loadCallback is a field initializer, and those run before this constructor body, so the
        // task gets a non-null callback even though the field is declared further down.
        LayoutLoadTask job = new LayoutLoadTask(layoutMode);
        job.callback = this.loadCallback;
        AsyncTaskRunner.execute(job, new Void[0]);
    }

    public final LayoutLoadTask.LayoutLoadCallback loadCallback = new LayoutLoadTask.LayoutLoadCallback() {
        @Override
        public void onLayoutsLoaded(List bitmaps, List layouts) {
            // An empty result leaves the adapter and the cache as they were.
            if (layouts.isEmpty()) {
                return;
            }

            LayoutAdapter oldAdapter = adapter;
            String selectedId = selectedLayoutId;
            oldAdapter.layouts = layouts;
            oldAdapter.bitmaps = bitmaps;
            // 如果外部设置有选中的layoutId，则应该选中指定布局
            for (int i = 0; i < layouts.size(); i++) {
                // A null selectedLayoutId never matches, so the adapter's index stays unchanged.
                if (((LayoutLayout) layouts.get(i)).getId().equalsIgnoreCase(selectedId)) {
                    oldAdapter.selectedIndex = i;
                    break;
                }
            }
            // Retries a selection that arrived before the layouts existed; this also applies that
            // layout through applyLayout.
            if (oldAdapter.selectedLayoutId != null) {
                oldAdapter.selectLayout(oldAdapter.selectedLayoutId);
            }
            oldAdapter.notifyDataSetChanged();
            // 如果自动应用默认布局，则执行
            if (listener != null && autoApply) {
                // The default is always the first loaded layout, reported with index 0.
                LayoutLayout defaultLayout = (LayoutLayout) layouts.get(0);
                ((MakerLayoutChangeListener) listener).onLayoutChanged(defaultLayout, 0);
            }
            String key = String.valueOf(layoutMode);
            ArrayMap resultMap = resultCache;
            if (resultMap != null) {
                resultMap.put(key, new LayoutBitmapPair(layouts, bitmaps));
            }
        }
    };

    public void setOnLayoutModelItemListener(LayoutModelListener listener) {
        this.listener = listener;
    }

    public void setSelectedLayoutId(String id) {
        selectedLayoutId = id;
    }

    public void setSelectedIndex(int index) {
        // Clears this panel's own index while the adapter highlights the given row; applyLayout
        // sets both again later.
        selectedIndex = -1;
        adapter.selectedIndex = index;
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(index);
    }

    @Override
    public View getExtraLayoutView() {
        return extraView;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        // The layout panel reports that the editor cannot be entered from it.
        return false;
    }

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.LAYOUT;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setSelectedLayout(@NonNull String id) {
        if (adapter != null) {
            adapter.selectLayout(id);
        }
    }

    public void applyLayout(LayoutThemeType layoutThemeType, int theme, int selectedIndex) {
        // Creates a fresh layout for this panel's photo count instead of using the adapter's
        // instance.
        LayoutLayout layoutLayout = LayoutFactory.createLayout(layoutThemeType, layoutMode, theme);
        LOG.debug("layout id = " + layoutLayout.getId());
        // Both are kept for itemListener, which applies them again after a download.
        layout = layoutLayout;
        this.selectedIndex = selectedIndex;
        adapter.selectedIndex = selectedIndex;
        adapter.notifyDataSetChanged();
        switch (layoutThemeType) {
            // Template families need no download and are applied at once.
            case SLANT_LAYOUT:
            case STRAIGHT_LAYOUT:
                if (listener != null) {
                    ((MakerLayoutChangeListener) listener).onLayoutChanged(layoutLayout, selectedIndex);
                }
                break;
            case IRREGULAR_LAYOUT:
                IrregularLayout irregularLayout = (IrregularLayout) layoutLayout;
                LayoutPathData extraData = irregularLayout.getServerLayoutExtraData();
                if (extraData != null) {
                    LayoutDataItem dataItem = extraData.dataItem;
                    if (dataItem == null) {
                        break;
                    }
                    // Only DOWNLOADED and UN_DOWNLOAD are handled; any other state, such as
                    // DOWNLOADING, does nothing.
                    DownloadState state = dataItem.getDownloadState();
                    LOG.debug("==> apply layout,download state: " + state.name());
                    switch (state) {
                        case DOWNLOADED:
                            if (listener != null) {
                                ((MakerLayoutChangeListener) listener).onLayoutChanged(layoutLayout, selectedIndex);
                            }
                            break;
                        case UN_DOWNLOAD:
                            if (listener != null) {
                                // 当前布局未下载，需要先下载
                                MakerLayoutActivity activity = ((MakerLayoutChangeListener) listener).activity;
                                // This is built with the activity's photo count rather than
                                // layoutMode, and it replaces the layout that onDownloadComplete
                                // later applies.
                                IrregularLayout innerIrregularLayout = (IrregularLayout) LayoutFactory.createLayout(layoutThemeType, activity.photoCount, theme);
                                activity.layoutItem.layout = innerIrregularLayout;
                                extraData = innerIrregularLayout.getServerLayoutExtraData();
                                if (extraData == null) {
                                    // Returns from the whole method when the new layout has no
                                    // server data, so nothing is downloaded.
                                    return;
                                }
                                // Reports a locked pick to the activity while free trial is on,
                                // but the download still starts.
                                if (AppInfo.isResourceFreeTrialEnabled() && innerIrregularLayout.isLocked()) {
                                    activity.onLockedItemSelected();
                                }
                                LayoutDataItem downloadItem = extraData.dataItem;
                                // The item is marked DOWNLOADING and its rows reset to progress 0
                                // through itemListener before the request starts.
                                downloadItem.setDownloadState(DownloadState.DOWNLOADING);
                                DownloadCallback callback = itemListener;
                                if (callback != null) {
                                    callback.onDownloadStart(downloadItem.getGuid());
                                }
                                MaterialDownloader.downloadLayout(downloadItem, new LayoutDownloadListener(callback, downloadItem, activity));
                            }
                            break;
                    }
                }
                break;
        }
    }

    public final DownloadCallback itemListener = new DownloadCallback() {
        @Override
        public void onDownloadComplete(boolean isPickNotify) {
            // Refreshes all rows, then applies the layout and index stored by applyLayout.
            adapter.notifyDataSetChanged();
            if (listener != null) {
                ((MakerLayoutChangeListener) listener).onLayoutChanged(layout, selectedIndex);
            }
        }

        @Override
        public void onDownloadFailed() {

        }

        @Override
        public void onDownloadProgress(int progress, String guid) {
            adapter.updateDownloadProgress(progress, guid);
        }

        @Override
        public void onDownloadStart(String guid) {
            // A new download starts the matching rows at progress 0.
            adapter.updateDownloadProgress(0, guid);
        }
    };

    public interface LayoutModelListener {
    }

    public void applyCurrentLayout() {
        int index = adapter.selectedIndex;
        LayoutLayout layoutLayout = null;
        // Guards against an index outside the loaded list, in which case nothing is applied.
        if (adapter.layouts != null && (index >= 0 && index < adapter.getItemCount())) {
            layoutLayout = adapter.layouts.get(index);
        }
        if (layoutLayout != null) {
            // Family and theme come from the layout's own info, so applyLayout can rebuild it.
            LayoutThemeType type = layoutLayout.getLayoutInfo().themeType;
            int theme = layoutLayout.getLayoutInfo().theme;
            applyLayout(type, theme, index);
        }
    }
}
