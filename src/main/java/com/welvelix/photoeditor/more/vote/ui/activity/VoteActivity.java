/*
 * Shows a two-column grid of vote images and lets the user pick at most one. Images come from a
 * remote config entry, with a bundled raw JSON resource as the fallback. Selection changes arrive
 * as StickerEvent posts on the EventBus and pass through updateVoteSelectData and toggleSelection.
 * Those two methods keep items, selectedPosition and hasSelection in step and redraw the confirm
 * area via updateConfirmState. A FinishVoteActivityEvent records an exit event that depends on
 * whether a selection exists, then closes the screen, and the bus registration made in onCreate is
 * undone in onDestroy.
 */
package com.welvelix.photoeditor.more.vote.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vote.VoteImageAdapter;

import ui.base2.BaseActivity;

import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;
import com.welvelix.photoeditor.main.ui.activity.ActivityCallbackHub;
import com.welvelix.photoeditor.more.vote.bean.VoteImageItem;

import app.config2.RemoteConfigManager2;

import app.dialog3.ClickDispatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.vote.FinishVoteActivityEvent;
import app.vote.StickerEvent;

import app.global.RawResourceReader;
import app.global.TimeFormatHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.presenter2.ActivityPresenter;

import tracking.EventTracker;

import app.vote.VoteCancelDialogFragment;

public class VoteActivity extends BaseActivity<ActivityPresenter> {

    public static final int INITIAL_STATE = 0;
    public RecyclerView recyclerView;
    public AppCompatTextView selectedIndexView;
    public AppCompatTextView confirmView;

    /**
     * Either 0 (nothing selected) or 1, always changed together with selectedPosition, which is -1
     * when nothing is selected.
     */
    public int hasSelection;
    public int selectedPosition;

    public VoteImageAdapter adapter;
    public ArrayList<VoteImageItem> items;

    public VoteActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote);
        activity = this;
        EventBus.getDefault().register(this);
        AppCompatImageView closeBtn = findViewById(R.id.tv_vote_activity_close);
        selectedIndexView = findViewById(R.id.tv_vote_activity_selected_index);
        confirmView = findViewById(R.id.tv_activity_confirm);
        closeBtn.setOnClickListener(new ActionClickListener(this, 23));
        confirmView.setOnClickListener(new ClickDispatcher(this, 15));

        recyclerView = findViewById(R.id.rcy_vote_list);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with no selection, so the index label is hidden and the confirm button shows its
        // disabled background.
        hasSelection = INITIAL_STATE;
        selectedPosition = INITIAL_STATE - 1;
        updateConfirmState(hasSelection);

        // Fills items; if neither source yields an items array, items stays null and the check
        // below returns before any adapter is attached.
        currentRemoteConfig(activity);

        if (items == null || items.size() <= 0) {
            return;
        }

        // Shuffling gives each visit a random order; the two entries with empty id and cover URL
        // are added afterwards, so they always sit in the last two positions.
        Collections.shuffle(items);
        items.add(new VoteImageItem("", ""));
        items.add(new VoteImageItem("", ""));
        adapter = new VoteImageAdapter(items);
        adapter.listener = new ActivityCallbackHub(this);
        // Change animations are turned off so notifyItemChanged redraws a toggled cell in place
        // without the default cross-fade; requireNonNull throws if the RecyclerView has no item
        // animator.
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        Objects.requireNonNull(animator).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);

    }

    /**
     * The remote key app_ShowVoteImageList wins, and an empty value falls back to the raw
     * vote_info resource. Each element of the items array becomes one item, and optString gives an
     * empty string for a missing id or cover_url. Items is replaced only after the whole array
     * parses, so a JSONException midway leaves it as it was.
     */
    private void currentRemoteConfig(VoteActivity activity) {
        String json = RemoteConfigManager2.getInstance().getString("app_ShowVoteImageList", "");
        if (TextUtils.isEmpty(json)) {
            json = RawResourceReader.readRawResourceText(R.raw.vote_info, activity);
        }
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArray = jsonObject.optJSONArray("items");
                if (jsonArray != null) {
                    ArrayList<VoteImageItem> voteImageItems = new ArrayList<>();
                    for (int i = 0, length = jsonArray.length(); i < length; i++) {
                        JSONObject itemObject = jsonArray.getJSONObject(i);
                        String id = itemObject.optString("id");
                        String coverUrl = itemObject.optString("cover_url");
                        VoteImageItem item = new VoteImageItem(id, coverUrl);
                        voteImageItems.add(item);
                    }
                    items = voteImageItems;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back opens the cancel dialog instead of finishing the activity.
        VoteCancelDialogFragment.show(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVoteSelectData(StickerEvent event) {
        int position = event.position;
        if (position < 0) {
            if (selectedPosition < 0) {
                return;
            }
            items.get(selectedPosition).selected = false;
            adapter.notifyItemChanged(selectedPosition);
            hasSelection = INITIAL_STATE;
            selectedPosition = INITIAL_STATE - 1;
            updateConfirmState(hasSelection);
            return;
        }

        if (selectedPosition == position) {
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
        toggleSelection(position);
    }

    /**
     * Keeps at most one item selected. Example: with item 2 selected, toggling 5 clears 2, selects
     * 5 and notifies both rows; toggling 5 again clears it and resets selectedPosition to -1 and
     * hasSelection to 0.
     */
    public final void toggleSelection(int position) {
        VoteImageItem item = items.get(position);
        if (item.selected) {
            item.selected = false;
            adapter.notifyItemChanged(position);
            hasSelection = INITIAL_STATE;
            selectedPosition = INITIAL_STATE - 1;
        } else {
            if (selectedPosition >= 0) {
                items.get(selectedPosition).selected = false;
                adapter.notifyItemChanged(selectedPosition);
            }
            selectedPosition = position;
            items.get(selectedPosition).selected = true;
            adapter.notifyItemChanged(selectedPosition);
            hasSelection = INITIAL_STATE + 1;
        }
        updateConfirmState(hasSelection);
    }

    /**
     * Label visibility and text follow the fields, while the confirm background follows the
     * argument. The label is 1-based, so selectedPosition 4 shows 5.
     */
    public final void updateConfirmState(int selectedCount) {
        if (selectedPosition < 0 || hasSelection <= 0) {
            selectedIndexView.setVisibility(View.INVISIBLE);
            selectedIndexView.setText(null);
        } else {
            selectedIndexView.setVisibility(View.VISIBLE);
            selectedIndexView.setText(String.valueOf(selectedPosition + 1));
        }
        confirmView.setBackgroundResource(selectedCount > 0 ? R.drawable.shape_vote_confirm_enable_bg : R.drawable.shape_vote_confirm_disable_bg);
    }

    /**
     * Does nothing without a selection. Otherwise it sends the event with the selected item id
     * plus the launch count, the save count from the main preferences and the install days from
     * TimeFormatHelper, each formatted by formatDownloadCount.
     */
    public final void trackVoteEvent(@NonNull String event) {
        if (hasSelection == 0 || selectedPosition < 0) {
            return;
        }
        String styleItemId = items.get(selectedPosition).id;
        SharedPreferences launchPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        String launchTimesString = TimeFormatHelper.formatDownloadCount(launchPreferences == null ? 0 : launchPreferences.getInt("launch_times", 0));
        SharedPreferences savePreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        String saveCountString = TimeFormatHelper.formatDownloadCount(savePreferences != null ? savePreferences.getInt("photo_save_success_count", 0) : 0);
        String userDaysString = TimeFormatHelper.formatDownloadCount(TimeFormatHelper.getInstallDays(this));

        EventTracker tracker = EventTracker.getInstance();
        HashMap<String, Object> params = new HashMap<>();
        params.put("style_item_id", styleItemId);
        params.put("usage_days", userDaysString);
        params.put("launch_times", launchTimesString);
        params.put("save_count", saveCountString);
        tracker.trackEvent(event, params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishVoteActivity(FinishVoteActivityEvent event) {
        // With a selection the exit is tracked with item details as exit_vote_no_submit; otherwise
        // a parameterless exit_vote_no_select is sent, and the activity finishes in both cases.
        if (hasSelection != 0 && selectedPosition >= 0) {
            trackVoteEvent("exit_vote_no_submit");
        } else {
            EventTracker.getInstance().trackEvent("exit_vote_no_select", null);
        }
        finish();
    }

    @Override
    public final void onDestroy() {
        // Unregisters the subscriber registered in onCreate so the bus stops delivering events to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
