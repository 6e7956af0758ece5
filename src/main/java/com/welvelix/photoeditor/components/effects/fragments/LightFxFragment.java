/*
 * Edit screen that lays one light image over the photo and bakes it in when the user saves. The
 * photo sits stretched in a frame, and a runnable posted after layout builds the float container
 * that holds the light item. A background load task fills the list and tab adapters. Picking a
 * list entry decodes that light file into a single movable item kept in imageContainer.floatItem,
 * and the slider sets both that item's opacity and the stored progress. On next or save,
 * renderResult copies the photo and draws the item onto it at photo scale, and the listener gets
 * the result before the dialog closes.
 */
package com.welvelix.photoeditor.components.effects.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvotra.core.AdsManager;
import com.welvelix.photoeditor.components.adjust.view.SeekBarView;
import com.welvelix.photoeditor.components.effects.lightfx.data.LightFxGroupInfo;
import com.welvelix.photoeditor.components.effects.lightfx.data.LightFxInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.log2.AppContextHolder;
import app.assets.PathHelper;
import app.effects.callbacks.EffectsAdShownListener;
import app.effects.callbacks.LightFxFragmentListener;
import app.event.banner.SourceEvent;
import app.lightfx.ui.LightFxAdapter;
import app.lightfx.ui.LightFxTabAdapter;
import app.floatimage.FloatImageContainer;
import app.floatimage.StickerView;
import app.listener2.ForwardingListener;
import app.log2.Logger;
import app.purchase.ProStatusChecker;
import lightfx.LightFxLoadTask;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Light effects: a light image from the chosen group is laid over the photo as a movable item;
 * its opacity follows the slider, and the result is drawn with a screen blend onto the photo.
 */
public class LightFxFragment extends BaseEditFragment {
    /**
     * Used only to report a light file that fails to decode.
     */
    public static final Logger LOG = Logger.create(LightFxFragment.class);

    /**
     * Must be set before onCreateView, which puts it into the photo view. renderResult returns
     * this same object when nothing is drawn on it.
     */
    public Bitmap srcBitmap;
    /**
     * May be null; the close and save buttons then only dismiss the dialog.
     */
    public EffectListener listener;

    /**
     * Frame holding the photo and, on top of it, the light item. Its laid-out width and height are
     * the view-space size that renderResult scales from.
     */
    public FrameLayout doubleExposeView;
    /**
     * Stays null until the posted runnable builds it. Every method that touches it checks for null
     * first, so picks made before layout are ignored.
     */
    public FloatImageContainer imageContainer;
    public RecyclerView toolsRecyclerView;
    public View loadingView;
    public SeekBarView seekBar;
    public FrameLayout adsBottomCardContainer;
    public View bannerProPlaceView;
    public AdsManager.BannerAdPresenter bannerAd;

    public LightFxAdapter lightFxAdapter;
    public LightFxTabAdapter tabAdapter;
    public List<LightFxGroupInfo> groupInfoList = new ArrayList<>();
    public List<LightFxInfo> infoList = new ArrayList<>();

    /**
     * Slider value from 0 to 100, kept across changes of light item. It turns into opacity times
     * 0.01, so 60 gives 0.6.
     */
    public int progress = 100;
    public boolean adEnabled;
    public boolean needShowAd;

    /**
     * isEquivalent is true only when the bitmap passed is the source object itself, meaning no
     * light was drawn.
     */
    public interface EffectListener {
        void onApply(Bitmap newBitmap, boolean isEquivalent);

        void onClose();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_light_fx, container, false);
        rootView.findViewById(R.id.iv_close).setOnClickListener(this);
        rootView.findViewById(R.id.iv_next).setOnClickListener(this);
        rootView.findViewById(R.id.view_save_container).setOnClickListener(this);
        loadingView = rootView.findViewById(R.id.progress_bar);
        loadingView.setVisibility(View.GONE);

        doubleExposeView = rootView.findViewById(R.id.iv_double_expose_view);
        ImageView photoView = new ImageView(context);
        // FIT_XY stretches the photo over the whole frame, so view and photo coordinates differ
        // only by separate x and y scale factors, which renderResult relies on.
        photoView.setScaleType(ImageView.ScaleType.FIT_XY);
        photoView.setImageBitmap(srcBitmap);
        doubleExposeView.addView(photoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Once laid out, the float container is built at the view's size and a target resource
        // from an explore flow is opened.
        doubleExposeView.post(new com.smaato.sdk.richmedia.widget.j_2(this, 5));

        seekBar = rootView.findViewById(R.id.seek_bar_progress);
        // The 0 to 100 range matches the percent stored in progress.
        seekBar.setMaxProgress(100);
        seekBar.setMinProgress(0);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarProgressListener((value, fromUser) -> {
            // Stored first, so a light applied later starts at this opacity even when no container
            // exists yet.
            progress = value;
            if (imageContainer != null) {
                imageContainer.setFloatImageItemOpacity(value * 0.01f);
            }
        });

        toolsRecyclerView = rootView.findViewById(R.id.rv_tools);
        toolsRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        lightFxAdapter = new LightFxAdapter(context);
        // Choices in the light list go through LightFxItemListener, which scrolls to the entry and
        // applies it or removes the item.
        lightFxAdapter.itemSelectionListener = new LightFxItemListener(this);
        toolsRecyclerView.setAdapter(lightFxAdapter);

        RecyclerView tabRecyclerView = rootView.findViewById(R.id.recycler_view_bottom);
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new LightFxTabAdapter(context);
        tabAdapter.lightFxAdapter = new ForwardingListener(this, 0);
        tabRecyclerView.setAdapter(tabAdapter);

        // Runs on the thread pool so loading stays off the UI thread; results come back through
        // LightFxFragmentListener.
        LightFxLoadTask loadTask = new LightFxLoadTask();
        loadTask.listener = new LightFxFragmentListener(this);
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        adsBottomCardContainer = rootView.findViewById(R.id.ads_bottom_card_container);
        bannerProPlaceView = rootView.findViewById(R.id.bottom_banner_pro_place_view);
        // Pro users get the ad container hidden and no banner is created, so bannerAd stays null.
        if (ProStatusChecker.getInstance(AppContextHolder.context).isProActive()) {
            adsBottomCardContainer.setVisibility(View.GONE);
        } else {
            bannerAd = AdsManager.getInstance().createBannerAd(getActivity(), adsBottomCardContainer, "B_EditPageBottom", new EffectsAdShownListener(this));
        }
        // Registration lets updateProStatus receive events. It is paired with the unregister in
        // onDestroyView.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view goes away stops events from reaching views that are being
        // torn down. The banner exists only for non-pro users, hence the null check.
        EventBus.getDefault().unregister(this);
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Runs on the main thread because it changes view visibility. It only hides the ad once pro
     * becomes active and never shows it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateProStatus(SourceEvent event) {
        if (ProStatusChecker.getInstance(AppContextHolder.context).isProActive() && adsBottomCardContainer != null) {
            adsBottomCardContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            if (listener != null) {
                listener.onClose();
            }
            // Allowing state loss lets the dismiss go through even after the host has saved its
            // state.
            dismissAllowingStateLoss();
        } else if (id == R.id.iv_next || id == R.id.view_save_container) {
            if (listener != null) {
                // The result is rendered only when a listener will receive it.
                Bitmap result = renderResult();
                listener.onApply(result, result == srcBitmap);
            }
            dismissAllowingStateLoss();
        }
    }

    public void showOwnDialog() {
        if (getDialog() != null) {
            getDialog().show();
        }
    }

    /** Back to the "original" cell: the light item is taken off the photo. */
    public void resetSelection() {
        if (lightFxAdapter != null) {
            lightFxAdapter.selectPosition(0);
        }
    }

    /** Lays the downloaded light image of info over the photo, keeping the slider's opacity. */
    public void applyLightFx(LightFxInfo info) {
        // Returns without effect before the container exists.
        if (imageContainer == null) {
            return;
        }
        // fileLocalPath is relative, so PathHelper resolves it to a file. decodeFile returns null
        // for a missing or unreadable file, which leaves any current light in place.
        Bitmap light = BitmapFactory.decodeFile(PathHelper.getLightFxFile(info.fileLocalPath).getAbsolutePath());
        if (light == null) {
            LOG.debug("light fx file can't be decoded: " + info.fileLocalPath);
            return;
        }
        // Only one light item ever exists: it is created on first use and reused for every later
        // pick.
        StickerView item = imageContainer.floatItem;
        if (item == null) {
            item = new StickerView(context);
            // A new item takes its size from the container's originX and originY.
            item.viewWidth = imageContainer.originX;
            item.viewHeight = imageContainer.originY;
            item.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            item.outlinePath = new Path();
            item.snapAngle = StickerView.Angle.ANGLE_NONE;
            item.mode = StickerView.Mode.IMAGE;
            item.twoFingerAngle = 1000.0F;
            item.touchEnabled = true;
            item.gestureDetector = new GestureDetector(context, item.new GestureListener());
            imageContainer.floatItem = item;
            // Added to fill the parent so it lies over the photo and can take touches.
            imageContainer.parentView.addView(item, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        item.setBitmap(light);
        // Resetting the matrices to minScale and recomputing the points makes a new light start
        // from its default placement instead of keeping the previous item's drag, scale or
        // rotation.
        item.resetMatrices(item.minScale);
        item.resetPoints();
        item.contentMatrix.mapPoints(item.contentPoints, item.originalPoints);
        item.borderMatrix.mapPoints(item.borderPoints, item.originalPoints);
        // Takes the current slider value, so switching lights keeps the chosen opacity.
        item.setOpacity(progress * 0.01f);
    }

    /** Takes the light item off the photo. */
    public void removeLightFx() {
        if (imageContainer != null && imageContainer.floatItem != null) {
            imageContainer.parentView.removeView(imageContainer.floatItem);
            // Clearing the field makes the next applyLightFx build a fresh item.
            imageContainer.floatItem = null;
        }
    }

    /**
     * The photo with the light item drawn on it (screen blend, slider opacity), mapped from the
     * view's size to the photo's. Without a light item the photo itself is returned.
     */
    public Bitmap renderResult() {
        StickerView item = imageContainer == null ? null : imageContainer.floatItem;
        // Returns the source unchanged when there is no photo, no item or item bitmap, or when the
        // frame has zero width. A zero width would otherwise break the scale below.
        if (srcBitmap == null || item == null || item.bitmap == null || doubleExposeView.getWidth() == 0) {
            return srcBitmap;
        }
        // A mutable ARGB_8888 copy lets the canvas draw on it while the source bitmap stays
        // untouched.
        Bitmap result = srcBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Matrix matrix = new Matrix(item.contentMatrix);
        // Applied after the item's own transform, this maps on-screen placement into photo pixels.
        // For example, a 2000x1500 photo in a 1000x750 frame gives scale factors 2.0 and 2.0.
        matrix.postScale(result.getWidth() * 1.0f / doubleExposeView.getWidth(), result.getHeight() * 1.0f / doubleExposeView.getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Opacity from 0 to 1 becomes alpha from 0 to 255; for example, 0.6 gives 153.
        paint.setAlpha((int) (255.0F * item.opacity));
        // Screen blend only brightens, since the result is 1-(1-a)(1-b). Black areas of the light
        // therefore leave the photo unchanged.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SCREEN));
        canvas.drawBitmap(item.bitmap, matrix, paint);
        return result;
    }
}
