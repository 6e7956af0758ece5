/*
 * Shows the saved drafts as a two-column staggered grid and lets the user open one for preview or
 * switch to an edit mode where drafts are selected. init binds the views, sizes the grid cells,
 * shows the empty state (the list starts empty) and then starts loadDrafts, which clears
 * draftItems and hands the draft directory to a background task. The draftItems list, the per-item
 * modified flag, selectedItems, editMode and allSelected are shared state that toggleSelection and
 * refreshEditMode keep in step. The activity is registered on the default EventBus from onCreate
 * to onDestroy, so draft saving events show the loading view and load the saved draft. Results
 * from EditDraftActivity (request code 1) either drop a deleted draft from the list or reload
 * everything.
 */
package com.welvelix.photoeditor.draft.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import draft.DraftAdapter;

import tracking.EventTracker;

import ui.base2.BaseActivity;

import clicks.ClickHandler;

import app.draft.ui.DraftSavedLoader;
import com.welvelix.photoeditor.draft.bean.draft.DraftItemBean;
import com.welvelix.photoeditor.draft.utils.DraftEditType;
import com.welvelix.photoeditor.draft.utils.DraftState;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;

import db.ClickDispatcher;

import draft.storage.DraftExecutor;
import draft.storage.DraftFileUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.event.banner.DraftSavedEvent;
import app.event.banner.DraftSavingEvent;

import app.task2.AsyncTaskRunner;

import app.image.BitmapUtils2;

import app.draft.DraftItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.assets.PathHelper;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.task.TaskRunnable2;

import app.util.DensityUtils;

public class DraftListActivity extends BaseActivity {

    public TextView draftManagerText;
    public TextView cancelText;
    public LinearLayout emptyLayout;
    public RecyclerView draftRecycler;
    public FrameLayout loadingContainer;
    public ImageView addDraftButton;
    public TextView addDraftText;
    public LinearLayout operationBar;
    public ImageView deleteAllButton;
    public TextView selectAllText;
    public LinearLayout deleteContainer;
    public TextView deleteText;
    public ImageView closeButton;
    /**
     * Starts at -1 and is set back to -1 whenever a draft is removed after a result from
     * EditDraftActivity.
     */
    public int pendingIndex = -1;
    public List<DraftItem> draftItems;
    public DraftAdapter adapter;
    /**
     * True while the user is picking drafts. The grid then toggles selection on a tap instead of
     * opening the preview.
     */
    public boolean editMode;
    /**
     * Width in pixels of one grid column, computed once in init from the screen width.
     */
    public int thumbWidth;
    /**
     * Holds the same DraftItem objects as draftItems whose modified flag is true; toggleSelection
     * adds or removes them and refreshEditMode empties it.
     */
    public ArrayList selectedItems;
    /**
     * True only when every draft is selected, which picks the icon shown on deleteAllButton.
     */
    public boolean allSelected;

    /**
     * Toggles the selection of the draft at the given position and updates the delete bar.
     */
    public static void toggleSelection(DraftListActivity context, int position) {
        // The item's modified flag serves as its selected state. Flipping it and refreshing the
        // adapter redraws the check mark before selectedItems is updated to match.
        DraftItem item = context.draftItems.get(position);

        item.modified = !item.modified;
        if (context.adapter != null) {
            context.adapter.notifyDataSetChanged();
        }

        if (item.modified) {
            context.selectedItems.add(item);
        } else {
            context.selectedItems.remove(item);
        }

        // Delete is disabled with nothing selected. Otherwise the label carries the count, for
        // example 2 selected drafts give the delete-selected string formatted with 2.
        context.deleteContainer.setEnabled(!context.selectedItems.isEmpty());
        if (!context.selectedItems.isEmpty()) {
            context.deleteText.setText(context.getString(R.string.text_delete_selected_draft, context.selectedItems.size()));
        } else {
            context.deleteText.setText(context.getString(R.string.delete));
        }

        // Compared by size, so with 3 drafts the third selection makes allSelected true and
        // switches to the selected icon; deselecting any one switches it back.
        context.allSelected = (context.selectedItems.size() == context.draftItems.size());
        if (context.allSelected) {
            context.deleteAllButton.setImageResource(R.drawable.ic_vector_selected_delete_draft);
        } else {
            context.deleteAllButton.setImageResource(R.drawable.ic_vector_delete_all_draft);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_draft_list);

        // Registered before init so the subscriber methods below can receive saving events as soon
        // as drafts start loading.
        EventBus.getDefault().register(this);

        init();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Re-read on every resume, so the guide text reflects a preference change made while
        // another screen was on top.
        updateAddGuideVisibility();
    }

    @Override
    public final void onDestroy() {
        // The exit event is tracked before unregistering from the EventBus and before the
        // superclass tears the activity down.
        EventTracker.getInstance().trackEvent("CLK_Exit_Draft_Center", null);

        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    public final void init() {
        closeButton = findViewById(R.id.iv_close);
        draftManagerText = findViewById(R.id.tv_draft_manager);
        cancelText = findViewById(R.id.tv_draft_cancel);
        emptyLayout = findViewById(R.id.ll_empty);
        draftRecycler = findViewById(R.id.rv_draft);
        loadingContainer = findViewById(R.id.fr_loading_container);
        addDraftButton = findViewById(R.id.iv_add_draft);
        addDraftText = findViewById(R.id.tv_add_new_draft);
        operationBar = findViewById(R.id.ll_draft_operation_bar);
        deleteAllButton = findViewById(R.id.iv_delete_all);
        selectAllText = findViewById(R.id.tv_select_all);
        deleteContainer = findViewById(R.id.ll_delete_container);
        deleteText = findViewById(R.id.tv_delete);

        deleteContainer.setEnabled(false);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Three 20dp gaps (left, middle, right) are taken from the screen width and the rest split
        // between two columns. For example, a 1080px screen where 20dp is 60px gives (1080 - 180)
        // / 2 = 450px.
        thumbWidth = (screenWidth - (DensityUtils.dpToPxForContext(this, 20) * 3)) / 2;

        selectedItems = new ArrayList<>();

        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps the staggered layout from moving items between columns to fill
        // gaps after items change.
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        draftRecycler.setLayoutManager(mLayoutManager);
        adapter = new DraftAdapter(thumbWidth);
        adapter.listener = new DraftAdapter.DraftItemListener() {
            @Override
            public void onItemClicked(int position) {
                // In edit mode a tap only toggles selection; it never opens the preview.
                if (editMode) {
                    toggleSelection(DraftListActivity.this, position);
                    return;
                }

                Intent intent = new Intent(DraftListActivity.this, EditDraftActivity.class);
                intent.putExtra("draftId", draftItems.get(position).name);
                intent.putExtra("draftCount", draftItems.size());
                // The index passed on is 1-based for display, so position 0 is shown as draft 1 of
                // draftCount.
                intent.putExtra("draftIndex", position + 1);
                // Request code 1 is the only one onActivityResult handles.
                startActivityForResult(intent, 1);
            }

            @Override
            public void onItemLongClicked(int position) {

            }
        };
        // Created after the adapter but before any callback can run. The refreshEditMode call
        // below sees it empty and shows the empty state until loading finishes.
        draftItems = new ArrayList<>();
        draftRecycler.setAdapter(adapter);

        closeButton.setOnClickListener(new ClickDispatcher(this, 18));
        addDraftButton.setOnClickListener(new com.google.android.material.textfield.ClickDispatcher(this, 17));
        draftManagerText.setOnClickListener(new com.google.android.material.datepicker.ClickDispatcher(this, 12));
        cancelText.setOnClickListener(new ClickHandler(this, 15));
        selectAllText.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 18));
        deleteAllButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 18));
        deleteContainer.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.d_2(this, 25));

        editMode = false;
        // With the list still empty this call goes straight to showEmptyState; loadDrafts then
        // overlays the loading view.
        refreshEditMode();

        loadDrafts();
    }

    public final void updateAddGuideVisibility() {
        SharedPreferences pref = getSharedPreferences("main", Context.MODE_PRIVATE);

        // The guide shows by default when the flag was never written, and it is always hidden in
        // edit mode.
        boolean showAddGuide = pref == null || pref.getBoolean("shown_add_draft_guide", true);
        if (showAddGuide && !editMode) {
            addDraftText.setVisibility(View.VISIBLE);
        } else {
            addDraftText.setVisibility(View.GONE);
        }
    }

    public final void loadDrafts() {
        loadingContainer.setVisibility(View.VISIBLE);

        // If the draft directory does not exist, nothing is loaded and the empty state is shown.
        // draftItems is left as it is in that case.
        File draftDir = PathHelper.getDataDir(AssetsDirDataType.DRAFT);

        if (!draftDir.exists()) {
            showEmptyState();
            return;
        }

        draftItems.clear();
        AsyncTaskRunner.EXECUTOR.execute(new TaskRunnable2(7, this, draftDir));

        // While the draft executor is still writing, the grid is made visible right away rather
        // than staying hidden behind the empty state.
        if (DraftExecutor.getInstance().state == DraftState.WRITING) {
            draftRecycler.setVisibility(View.VISIBLE);
        }
    }

    public final void showEmptyState() {
        // Leaving edit mode here keeps refreshEditMode and the click handler from treating an
        // empty list as selectable.
        editMode = false;
        allSelected = false;

        loadingContainer.setVisibility(View.GONE);
        draftRecycler.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        draftManagerText.setVisibility(View.GONE);
        cancelText.setVisibility(View.GONE);
        operationBar.setVisibility(View.GONE);

        addDraftButton.setVisibility(View.VISIBLE);
        updateAddGuideVisibility();

        SharedPreferences pref = getSharedPreferences("notification_reminder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref == null ? null : pref.edit();
        if (editor != null) {
            // Writes 0 to last_draft_update_time in the notification_reminder preferences whenever
            // the empty state is shown.
            editor.putLong("last_draft_update_time", 0);
            editor.apply();
        }
    }

    public final void refreshEditMode() {
        // 若草稿箱内无草稿
        if (draftItems == null || draftItems.isEmpty()) {
            showEmptyState();
            return;
        }

        if (editMode) {
            draftManagerText.setVisibility(View.GONE);
            cancelText.setVisibility(View.VISIBLE);
            operationBar.setVisibility(View.VISIBLE);
            addDraftButton.setVisibility(View.GONE);
        } else {
            draftManagerText.setVisibility(View.VISIBLE);
            cancelText.setVisibility(View.GONE);
            operationBar.setVisibility(View.GONE);
            addDraftButton.setVisibility(View.VISIBLE);

            // Leaving edit mode drops every selection: selectedItems is emptied and each item's
            // modified flag cleared, so a later toggleSelection starts from a clean state.
            selectedItems.clear();
            deleteContainer.setEnabled(false);
            deleteText.setText(getString(R.string.delete));

            if (draftItems != null) {
                for (DraftItem item : draftItems) {
                    item.modified = false;
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            allSelected = false;
            deleteAllButton.setImageResource(R.drawable.ic_vector_delete_all_draft);
        }

        if (adapter != null) {
            // The adapter reads its own editMode copy, so it must be set before items are redrawn,
            // whether edit mode was just entered or left.
            adapter.editMode = editMode;
            adapter.notifyItemRangeChanged(0, adapter.items.size());
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK and a non-null Intent is handled. A result of NORMAL
        // changes nothing.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    DraftEditType editType = (DraftEditType) data.getSerializableExtra("draft_edit_type");
                    if (editType != DraftEditType.NORMAL) {
                        if (editType == DraftEditType.DELETED) {
                            String draftId = data.getStringExtra("draftId");
                            if (!TextUtils.isEmpty(draftId)) {
                                int pos = -1;
                                for (int i = 0; i < draftItems.size(); i++) {
                                    DraftItem item = draftItems.get(i);
                                    // Drafts are matched by folder name, the same value sent as
                                    // draftId when the preview was opened.
                                    if (item.name.equals(draftId)) {
                                        pos = i;
                                        break;
                                    }
                                }

                                if (pos >= 0) {
                                    draftItems.remove(pos);
                                    pendingIndex = -1;
                                    // Removing the last draft switches to the empty state instead
                                    // of refreshing an empty adapter.
                                    if (draftItems.isEmpty()) {
                                        showEmptyState();
                                    } else {
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        } else {
                            // Any edit type other than NORMAL and DELETED, including a missing one
                            // that reads as null, reloads the whole list from disk.
                            loadDrafts();
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startSavingDraft(DraftSavingEvent event) {
        // May arrive before init has bound the views, so the null check is needed.
        if (loadingContainer != null) {
            loadingContainer.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void endSavingDraft(DraftSavedEvent event) {
        String draftName = event.name;

        // Events without a draft name are ignored; otherwise the saved draft is loaded on the
        // background executor, and only when the draft directory exists.
        if (TextUtils.isEmpty(draftName)) {
            return;
        }

        File draftDir = PathHelper.getDataDir(AssetsDirDataType.DRAFT);
        if (draftDir.exists()) {
            AsyncTaskRunner.EXECUTOR.execute(new DraftSavedLoader(this, draftDir, draftName));
        }
    }

    @Nullable
    public final DraftItem createDraftItem(File draftFolder) {
        // Returns null when the folder or its draft_thumb.png is missing. The draft info is read
        // before the thumbnail check.
        if (!draftFolder.exists()) {
            return null;
        }

        DraftItem item = new DraftItem();
        item.name = draftFolder.getName();

        DraftItemBean draftInfo = DraftFileUtils.loadDraft(draftFolder.getName());

        item.draftType = draftInfo.getBaseInfo().getDraftType();

        item.timestamp = draftFolder.lastModified();

        BitmapFactory.Options opt = new BitmapFactory.Options();
        // The first decode reads only the image bounds, so no pixels are loaded while measuring
        // the thumbnail.
        opt.inJustDecodeBounds = true;

        String thumb = draftFolder.getAbsolutePath() + File.separator + "draft_thumb.png";

        if (!new File(thumb).exists()) {
            return null;
        }

        BitmapFactory.decodeFile(thumb, opt);
        int width = opt.outWidth;
        int height = opt.outHeight;

        int thumbWidth = this.thumbWidth * 2;
        // The height keeps the thumbnail's aspect ratio at the column width, then both sides are
        // doubled. With a 450px column and a 1000x2000 image, the request is 900x1800.
        int thumbHeight = (int) (this.thumbWidth * 1.0f / width * height) * 2;

        Bitmap thumbBitmap = BitmapUtils2.loadBitmapWithSize(thumbWidth, thumbHeight, thumb, false);
        // If the bitmap cannot be loaded, the item is still returned, just without a thumbnail.
        if (thumbBitmap != null) {
            item.thumbnail = thumbBitmap;
        }
        return item;
    }

    public static final int NO_OP_FLAG = 0;
}
