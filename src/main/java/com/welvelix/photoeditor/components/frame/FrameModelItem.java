/*
 * Builds the frame panel of the edit toolbar: a horizontal category list above a pager of frame
 * pages, a strength seek bar, and clear and confirm buttons. The constructor first fills frameMap
 * from the saved catalogue file or the bundled raw resource. It builds both adapters from that
 * same map, so a category's index matches its page's index. It then refreshes the catalogue: a
 * file modified today is reused, otherwise the frames endpoint is fetched, and FrameInfoStore
 * saves the result and posts it back through handler. The panel listens for ApplyFrameEvent on the
 * EventBus. When its lifecycle owner is destroyed it cancels the request and clears the shared
 * FrameInfoStore state.
 */
package com.welvelix.photoeditor.components.frame;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.api.ApiClient;

import app.assets.DateUtils2;
import app.assets.PathHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.google.android.material.datepicker.ClickDispatcher;
import com.welvelix.photoeditor.components.frame.bean.FrameGroupInfo;
import com.welvelix.photoeditor.components.frame.bean.FrameItemInfo;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.warkiz.tickseekbar.TickSeekBar;


import app.event.banner.ApplyFrameEvent;

import app.global.RawResourceReader;

import app.image.BitmapUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.log2.Logger;

import model.FrameInfo;

import app.network2.NetworkClientHolder;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.ThreadMode;

import frame.pager.FramePagerAdapter;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import tracking.EventTracker;

import app.util.DensityUtils;

public final class FrameModelItem extends EditToolBarItem.EditToolBarView implements LifecycleEventObserver {
    public static final Logger LOGGER = Logger.create(FrameModelItem.class);

    @Nullable
    public final View vipView;

    @NonNull
    public final RecyclerView categoryList;

    @NonNull
    public final ViewPager2 contentPager;

    @NonNull
    public final TickSeekBar seekBar;

    public final AppCompatImageView clearView;

    @Nullable
    public OnFrameModeItemListener listener;

    /**
     * The catalogue request in flight. It is cleared once its result is applied and cancelled on
     * destroy.
     */
    @Nullable
    public Call requestCall;

    /**
     * Groups in catalogue order, each with its items. Insertion order is what keeps category rows
     * and pager pages at the same index.
     */
    @NonNull
    public final LinkedHashMap<FrameGroupInfo, List<FrameItemInfo>> frameMap = new LinkedHashMap<>();

    /**
     * Main-thread handler that applies catalogue results arriving from the network thread; its
     * queue is emptied on destroy.
     */
    @NonNull
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FrameModelItem(@NonNull EditToolBarActivity context) {
        super(context, null, 0);

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_frame_mode_item, this, false);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The content is sized to the full screen width rather than to the parent's width.
        addView(contentView, new MarginLayoutParams(screenWidth, MarginLayoutParams.WRAP_CONTENT));
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        vipView = contentView.findViewById(R.id.i_frame_mode_item_vip);

        categoryList = contentView.findViewById(R.id.rv_frame_mode_item_category);
        contentPager = contentView.findViewById(R.id.vp_frame_mode_item_content);
        seekBar = contentView.findViewById(R.id.seek_bar_frame);
        clearView = contentView.findViewById(R.id.iv_frame_mode_item_clear);
        AppCompatImageView confirmView = contentView.findViewById(R.id.iv_frame_mode_item_confirm);
        BitmapUtils2.setImageResourceSafe(this.clearView, R.drawable.ic_vector_clear_text_bg_unselected);
        clearView.setOnClickListener(new com.google.android.material.textfield.ClickDispatcher(this, 14));
        confirmView.setOnClickListener(new ClickDispatcher(this, 10));
        FrameInfoStore frameInfoStore = FrameInfoStore.getInstance();
        FrameInfo frameInfo;
        // The saved catalogue is preferred. Without it, the raw resource is parsed directly and is
        // not copied to disk.
        if (PathHelper.getFrameInfoFile().exists()) {
            frameInfo = FrameInfoStore.loadLocalFrameInfo(getContext());
        } else {
            frameInfo = FrameInfoStore.parseFrameInfo(RawResourceReader.readRawResourceText(R.raw.frame_info, getContext()));
        }
        // With no parsable catalogue, neither adapter is created.
        if (frameInfo != null) {
            extraFrameMap(frameInfo);

            categoryList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            ArrayList<FrameCategoryAdapter.FrameCategoryItem> items = new ArrayList<>();
            Set<FrameGroupInfo> groupInfos = frameMap.keySet();
            for (FrameGroupInfo groupInfo : groupInfos) {
                items.add(new FrameCategoryAdapter.FrameCategoryItem(groupInfo));
            }
            FrameCategoryAdapter adapter = new FrameCategoryAdapter(frameInfo.baseUrl, items,
                    position -> {
                        // The page index equals the category index (both follow frameMap).
                        EventTracker.getInstance().trackEvent("frame_select_category", null);
                        contentPager.setCurrentItem(position, false);
                    });
            categoryList.setAdapter(adapter);
            // Highlights the first category; the pager also starts on page 0, so the two agree.
            adapter.selectItem(0);
            initContentListView(frameInfo.baseUrl);
        }

        //request frameInfo
        if (requestCall != null && !requestCall.isExecuted()) {
            LOGGER.debug("RequestAllFramesCall has executed");
        } else {
            Call call = null;
            AllFramesRequestCallback requestCallback = new AllFramesRequestCallback(this);
            File targetFile = PathHelper.getFrameInfoFile();
            FrameInfo localInfo;
            String nowDate = DateUtils2.formatDate(System.currentTimeMillis());
            // Both dates go through the same DateUtils2 formatting, so the file counts as fresh
            // when its modification time formats to the same value as now. With no file, saveDate
            // is the literal "0" instead of a formatted date.
            String saveDate = targetFile.exists() ? DateUtils2.formatDate(targetFile.lastModified()) : "0";
            if (nowDate.equals(saveDate)
                    && (localInfo = FrameInfoStore.loadLocalFrameInfo(getContext())) != null) {
                LOGGER.debug("RequestAllFramesCall onSuccess");
                // Posted rather than run directly, so the map update runs on the main thread after
                // construction, as on the network path.
                handler.post(() -> {
                    extraFrameMap(localInfo);
                    requestCall = null;
                });
            } else {
                ApiClient apiClient = ApiClient.getInstance();
                // On a 200 response this callback has FrameInfoStore save the body and post it to
                // this panel; any other outcome goes to requestCallback's onFailure.
                FrameRequestCallback callback = new FrameRequestCallback(frameInfoStore, requestCallback, getContext());
                Uri.Builder builder = Uri.parse(ApiClient.getStaticApiBaseUrl(apiClient.application)).buildUpon()
                        .appendEncodedPath("frames");
                // ApiClient adds its shared query parameters to the frames URL before the URL is
                // built.
                apiClient.appendCommonParams(builder);
                String url = builder.build().toString();
                OkHttpClient client = NetworkClientHolder.getInstance(false).plainClient.okHttpClient;
                // Without a client no request is made and requestCall is left null.
                if (client != null) {
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url(url);
                    call = client.newCall(requestBuilder.build());
                    call.enqueue(callback);
                }
            }
            requestCall = call;
        }
        // The strength bar starts at the midpoint 50, the same value updateApplyFrame restores.
        seekBar.setProgress(50);
        seekBar.setOnSeekChangeListener(new FrameSeekBarListener(this));
    }

    /**
     * 拓展frameMap的数据格式
     */
    public void extraFrameMap(@NonNull FrameInfo frameInfo) {
        LOGGER.debug("extraFrameMap enter");
        frameMap.clear();
        List<FrameGroupInfo> groups = frameInfo.groups;
        for (FrameGroupInfo groupInfo : groups) {
            if (groupInfo == null) {
                continue;
            }

            List<FrameItemInfo> dataList = new ArrayList<>();
            List<FrameItemInfo> items = frameInfo.items;
            for (FrameItemInfo itemInfo : items) {
                if (itemInfo == null) {
                    continue;
                }

                String groupGuid = itemInfo.getGroupGuid();
                if (groupInfo.guid.equals(groupGuid)) {
                    dataList.add(itemInfo);
                }
            }
            frameMap.put(groupInfo, dataList);
        }
    }

    public void initContentListView(@NonNull String baseUrl) {
        // The pager adapter needs a FragmentActivity; any other context leaves the pager without
        // an adapter.
        Context context = getContext();
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        // Swiping is turned off, so pages change only through category taps.
        contentPager.setUserInputEnabled(false);
        // Entries are copied in frameMap order, which matches the category list built from the
        // same map.
        ArrayList<Map.Entry<FrameGroupInfo, List<FrameItemInfo>>> entries = new ArrayList<>(frameMap.entrySet());
        FramePagerAdapter adapter = new FramePagerAdapter((FragmentActivity) context, baseUrl, entries);
        contentPager.setAdapter(adapter);
    }

    public interface OnFrameModeItemListener {
        /** The frame strength bar moved (by the user). */
        void onAdjustProgressChanged(int progress);
    }

    public void setOnFrameModeItemListener(@Nullable OnFrameModeItemListener onFrameModeItemListener) {
        listener = onFrameModeItemListener;
    }

    @Override
    public View getExtraLayoutView() {
        return vipView;
    }

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.FRAME;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return false;
    }

    public int getSeekBarContainerHeight() {
        // Seek bar height plus a 10dp margin converted to pixels; at density 3.0, a 120px bar
        // gives 150.
        return seekBar.getHeight() + DensityUtils.dpToPxForContext(getContext(), 10);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateApplyFrame(ApplyFrameEvent event) {
        seekBar.setProgress(50);
        seekBar.setVisibility(View.VISIBLE);
        BitmapUtils2.setImageResourceSafe(clearView, R.drawable.ic_vector_clear_text_bg);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventTracker.getInstance().trackEvent("frame_show_module", null);
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Acts only once the owner reaches DESTROYED, then stops observing so the cleanup runs
        // once.
        Lifecycle lifecycle = source.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            LOGGER.debug("onStateChanged destroy");
            releaseFrameResources();
            lifecycle.removeObserver(this);
        }
    }

    /**
     * Besides this panel's request and posted callbacks, this clears the singleton's pending
     * items, all of its lifecycle listeners and its current item, so every user of the store is
     * affected.
     */
    private void releaseFrameResources() {
        LOGGER.debug("releaseFrameResources enter");
        if (requestCall != null) {
            requestCall.cancel();
            requestCall = null;
        }
        // Drops any catalogue update still queued, so none runs after destroy.
        handler.removeCallbacksAndMessages(null);
        FrameInfoStore frameInfoStore = FrameInfoStore.getInstance();
        frameInfoStore.pendingItems.clear();
        frameInfoStore.lifecycleListeners.clear();
        frameInfoStore.currentItem = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
