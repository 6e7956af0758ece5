/*
 * Shows every layout for the maker's photo count in a three-column grid, with the current one
 * marked. A click updates selectedPosition through the nested callback, then refreshPreview
 * returns the index as the result and finishes. For non-pro users, a native ad card under the grid
 * is requested when one is available; it is destroyed with the screen.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smaato.sdk.core.openmeasurement.c_2;
import com.velvotra.core.AdsManager;
import com.velvotra.core.model.AdType;
import com.welmero.photoeditor.databinding.ActivityShowMoreLayoutsBinding;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import java.util.ArrayList;

import ads.max.CallbackDispatcher;
import app.adapter.LayoutAdapter;
import app.log2.Logger;
import app.purchase.ProStatusChecker;
import floatimage.LayoutFactory;

/**
 * All layouts for the photo count of the layout maker, in a grid of previews; the maker's current
 * one is selected. Picking one hands its index ("select_photo_index") back to the maker. Non-pro
 * users see a native ad card under the grid.
 */
public class ShowMoreLayoutsActivity extends ThemedBaseActivity {
    public static final Logger LOG = new Logger("ShowMoreLayoutsActivity");
    /**
     * Used both as the grid's span count and to size each cell; for example, a 1080-pixel-wide
     * screen gives cells 360 pixels wide.
     */
    private static final int COLUMN_COUNT = 3;

    public ActivityShowMoreLayoutsBinding binding;
    public RecyclerView layoutsRecyclerView;
    public LayoutAdapter adapter;
    public int photoCount;
    public int selectedPosition;
    /** Set when the pro state may have changed (the lock flags must be redrawn on resume). */
    public boolean needRefresh;
    public View topAdContainer;
    public ViewGroup bottomAdContainer;
    public View adCard;
    public ViewGroup adContainer;
    @Nullable
    public AdsManager.NativeAdPresenter2 nativeAdPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityShowMoreLayoutsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivClose.setOnClickListener(v -> finish());

        Intent intent = getIntent();
        // Both extras default to 0 when absent, so a missing count asks the factory for layouts
        // with zero pieces, and position 0 is marked.
        photoCount = intent.getIntExtra("select_photo_count", 0);
        selectedPosition = intent.getIntExtra("select_photo_index", 0);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        adapter = new LayoutAdapter(this, metrics.widthPixels / COLUMN_COUNT);
        // The same list the maker's layout bar shows, so an index means the same layout there.
        adapter.layouts = LayoutFactory.getLayoutsByPieceCount(photoCount);
        // The adapter starts with no bitmaps, so previews are drawn from the layouts alone.
        adapter.bitmaps = new ArrayList<>();
        adapter.selectedPosition = selectedPosition;
        LayoutsCallback callback = new LayoutsCallback();
        adapter.listener = callback;

        layoutsRecyclerView = binding.rvLayouts;
        layoutsRecyclerView.setLayoutManager(new GridLayoutManager(this, COLUMN_COUNT));
        layoutsRecyclerView.setAdapter(adapter);
        // The post defers the callback until the RecyclerView has been attached and laid out, so
        // scrolling to the selected layout has item positions to work with.
        layoutsRecyclerView.post(new c_2(callback, 24));
        // The layouts are built synchronously above, so the loading indicator is hidden at once.
        binding.rlLoadingProgress.setVisibility(View.GONE);

        // topAdContainer and adCard are the same view, as are bottomAdContainer and adContainer;
        // either name changes the same card.
        adCard = binding.viewListBottomCardContainer;
        adContainer = binding.adsListBottomCardContainer;
        topAdContainer = adCard;
        bottomAdContainer = adContainer;
        loadBottomAd();
    }

    private void loadBottomAd() {
        // Pro users, or placements with no native ad ready, get the card hidden and no presenter,
        // so nativeAdPresenter stays null.
        if (ProStatusChecker.getInstance(this).isProActive()
                || !AdsManager.getInstance().isAdAvailable(AdType.Native, "N_MoreLayoutsPreviewBottom")) {
            adCard.setVisibility(View.GONE);
            return;
        }
        nativeAdPresenter = AdsManager.getInstance().createNativeAd(new CallbackDispatcher(this, 0));
    }

    /** Marks the picked layout and hands its index back to the maker. */
    public void refreshPreview() {
        // Marks the pick in the adapter, then sets the result and finishes in the same call.
        adapter.selectedPosition = selectedPosition;
        adapter.notifyDataSetChanged();
        Intent data = new Intent();
        data.putExtra("select_photo_index", selectedPosition);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before redrawing, so one pro-state change causes only one refresh.
        if (needRefresh) {
            needRefresh = false;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before super.onDestroy and set to null, so a screen that
        // never loaded an ad skips this.
        if (nativeAdPresenter != null) {
            nativeAdPresenter.destroy();
            nativeAdPresenter = null;
        }
        super.onDestroy();
    }

    /** Receives the grid's clicks, and scrolls the grid to the selected layout once it is laid out. */
    public final class LayoutsCallback implements LayoutAdapter.LayoutClickListener {
        public final ShowMoreLayoutsActivity outer = ShowMoreLayoutsActivity.this;
    }
}
