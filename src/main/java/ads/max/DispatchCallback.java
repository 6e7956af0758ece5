/*
 * Implements many single-method callback interfaces with one object. Each callback casts the
 * stored object to the type that callback expects and forwards to it. The handlers cover editor
 * dialogs, push notification building, sticker and graffiti colors, poster filter results,
 * double-exposure opacity, player listener dispatch, config checks and ad retries. The int type
 * only chooses between two behaviours in onResult and onMenuItemClicked, and every other method
 * ignores it. Callers must therefore pair each instance with the object type its registered
 * interface expects.
 */
package ads.max;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import app.global.AppComponents.AppConfig;
import colorpicker.ColorSelectListener;
import config.ConfigHolder;
import config.ConfigSource;
import app.doubleexpose.DoubleExposeContainer;
import ads.AdRetryHelper;
import ads.helper.AdManager;
import app.imagetask.EnhanceEditFragment;
import app.graffiti.GraffitiEditFragment;
import menu.MenuBar;
import push.BasePushNotification;
import push.ResourcePushNotification;
import parse.WatermarkParseResult;
import parse.ParseTask;
import app.permission.IdProvider;
import postertask.PosterBitmapUpdater;
import watermark.WatermarkListener;
import app.model.text.PushData;
import app.sticker.PushImage;
import app.photoeditor.sticker.TextSticker;
import util.CollectionUtils2;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl_2;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.ironsource.bn_2;
import com.elvalia.croppylib.util.bitmap.BitmapUtils;
import com.smaato.sdk.core.network.Request;
import com.smaato.sdk.core.network.interceptors.LoggingInterceptor;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.components.adjust.view.SeekBarView;
import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment;
import com.welvelix.photoeditor.components.effects.fragments.LightFxFragment;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.FilterModelItem;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerEditActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerPosterActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerScrapbookActivity;
import com.welvelix.photoeditor.poster.PosterView;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class DispatchCallback implements AdRetryHelper.RetryCallback, l.a_2, q9.a_2.a_3, ListenerSet.IterationFinishedEvent, ListenerSet.Event, com.google.android.exoplayer2.util.Consumer,
        v9.f_2.a_2, gd.b_2, OnSuccessListener, com.ironsource.b0_2, tv.n_2, ks.v_2.a_2, Request.Body,
        ThinkDialogFragment.Builder.TitleCallback, ConfigSource.Checker, FilterModelItem.SingleItemListener,
        AdManager.AdCloseCallback, SeekBarView.OnSeekBarProgressListener, WatermarkListener,
        ParseTask.Callback, BasePushNotification.ResourcesCallback, MenuBar.Listener, ColorSelectListener,
        app.dialog3.DownloadDialog.SearchResultListener, app.assets.ResourceLists.ListObserver {
    /**
     * Only onResult and onMenuItemClicked read this. There, 16 selects the enhance fragment and 25
     * selects the maker edit activity, and every other value falls to the default branch.
     */
    public final int type;
    /**
     * Each callback casts this independently. A mismatched object fails with a ClassCastException
     * when the callback runs, not when the instance is built.
     */
    public final Object mTarget;
    /** The same target object, under the name that the callers read it by. */
    public final Object source;

    @Override
    public final void onTitleViewAdded(View view) {
        // Both this cast and the AppConfig cast below run on the same object, so it must implement
        // both types.
        IdProvider idProvider = (IdProvider) mTarget;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_background_panel);
        AppConfig appConfig = (AppConfig) mTarget;
        // Tints the background panel with the configured color, then shows the app icon in the
        // title view.
        imageView.setColorFilter(appConfig.getBackgroundColor());
        ((ImageView) view.findViewById(R.id.iv_app)).setImageDrawable(appConfig.getIconDrawable());
    }

    @Override
    public final void onResult(boolean confirmed) {
        // Both branches reach the fragment's listener only when one is set, and both dismiss the
        // fragment whatever the value of confirmed.
        switch (type) {
            case 16:
                EnhanceEditFragment enhanceEditFragment = (EnhanceEditFragment) mTarget;
                EnhanceEditFragment.EditResultListener resultListener = enhanceEditFragment.resultListener;
                // The result is passed on only when both the listener and the result bitmap are
                // non-null. Otherwise the fragment simply closes.
                if (resultListener != null) {
                    Bitmap bitmap = enhanceEditFragment.resultBitmap;
                    if (bitmap != null) {
                        resultListener.onEditApplied(bitmap);
                    }
                }
                enhanceEditFragment.dismissAllowingStateLoss();
                return;
            default:
                LightFxFragment lightFxFragment = (LightFxFragment) mTarget;
                LightFxFragment.EffectListener effectListener = lightFxFragment.listener;
                if (effectListener != null) {
                    effectListener.onClose();
                }
                lightFxFragment.dismissAllowingStateLoss();
                return;
        }
    }

    @Override
    public final void onResourcesLoaded(Map map) {
        ResourcePushNotification builder = (ResourcePushNotification) mTarget;
        // An empty map, a missing entry or an unloaded image leaves the builder's existing
        // background in place. The notification is still built and shown in every case.
        if (!map.isEmpty()) {
            PushImage item = (PushImage) map.get("background_image_url");
            if (item != null) {
                Bitmap bitmap = item.bitmap;
                if (bitmap != null) {
                    builder.backgroundBitmap = bitmap;
                }
            }
        }
        // Views are built before the channel is created and the notification is shown, so the
        // background chosen above ends up in the layout.
        builder.buildViews();
        PushData config = builder.pushData;
        String channelId = config.channelId;
        // Notification channels exist only from Android 8.0 (API 26). Earlier versions skip
        // channel creation and go straight to show().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                (NotificationManager) builder.app.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Creating a channel whose ID already exists does not fail, so this can run on
                // every push.
                notificationManager.createNotificationChannel(
                    androidx.compose.ui.graphics.NotificationChannelFactory.b(channelId, config.channelName));
            }
        }
        builder.show();
    }

    @Override
    public final void onColorChanged(WatermarkParseResult result) {
        TextSticker textSticker = (TextSticker) mTarget;
        // Switching to the watermark background clears the plain color background. The dirty flag
        // is set before invalidate() so the redraw sees it.
        textSticker.textWatermarkBg = result.getValue();
        textSticker.textColorBg = null;
        textSticker.boundsDirty = true;
        textSticker.invalidate();
    }

    @Override
    public final com.ironsource.y_2 a(com.ironsource.z_2 request) {
        return bn_2.n((bn_2) mTarget, request);
    }

    @Override
    public final void onSelected(int color) {
        GraffitiEditFragment graffitiEditFragment = (GraffitiEditFragment) mTarget;
        // The color is stored on the fragment and also applied to the stroke paint at once, so the
        // next strokes use it.
        graffitiEditFragment.selectedColor = color;
        graffitiEditFragment.drawView.setStrokePaintColor(color);
    }

    @Override
    public final void onWatermarkRemoveClick() {
        EditToolBarActivity activity = (EditToolBarActivity) mTarget;
        // Opens the pro page with a source tag that names the save page's remove-watermark action.
        CollectionUtils2.openProPage(activity, "save_page_remove_watermark");
    }

    public final void onFilterResult(int index, Bitmap bitmap) {
        MakerPosterActivity activity = (MakerPosterActivity) mTarget;
        PosterView posterView = activity.posterView;
        ArrayList bitmapList = posterView.bitmapList;
        // An index at or beyond the list size is ignored. For example, with three bitmaps, index 3
        // changes nothing.
        if (index < bitmapList.size()) {
            bitmapList.set(index, bitmap);
            // The list is updated in place immediately, but the view refresh is posted to the
            // view's message queue and runs later on the UI thread.
            posterView.post(new PosterBitmapUpdater(posterView, index, bitmap));
        }
    }

    @Override
    public final Object execute() {
        return ((p9.d_2) mTarget).z();
    }

    @Override
    public final Object apply(Object obj) {
        return AppLovinNativeAdImpl.c((AppLovinNativeAdImpl) mTarget, (tl_2) obj);
    }

    @Override
    public final void onMenuItemClicked() {
        // Type 25 refreshes the maker edit activity's container. Any other type invalidates the
        // scrapbook layout so it redraws.
        switch (type) {
            case 25:
                MakerEditActivity editActivity = (MakerEditActivity) mTarget;
                editActivity.editContainerView.update();
                return;
            default:
                MakerScrapbookActivity scrapbookActivity = (MakerScrapbookActivity) mTarget;
                scrapbookActivity.scrapbookLayout.invalidate();
                return;
        }
    }

    @Override
    public final void onProgressChanged(int progress, boolean fingerTouch) {
        DoubleExposeFragment doubleExposeFragment = (DoubleExposeFragment) mTarget;
        String message = "tickSeekBar progress = " + progress + " fingerTouch = " + fingerTouch;
        DoubleExposeFragment.LOG.debug(message);
        // Only finger drags change the stored progress. Programmatic changes leave the earlier
        // value, which is still applied below.
        if (fingerTouch) {
            doubleExposeFragment.progress = progress;
        }
        DoubleExposeFragment.LOG.debug("tickSeekBar Listener mProgress = " + doubleExposeFragment.progress);
        // Without a context no view work is done, but the progress has already been stored.
        if (doubleExposeFragment.getContext() != null) {
            DoubleExposeContainer doubleExposeView = doubleExposeFragment.doubleExposeView;
            if (doubleExposeView != null) {
                // Progress is scaled by 0.01, so a progress of 75 gives an opacity of 0.75.
                doubleExposeView.setFloatImageItemOpacity(((float) doubleExposeFragment.progress) * 0.01f);
                // The filter is rebuilt from a fresh capture taken after the opacity change. A
                // null capture leaves the current filter in place.
                Bitmap bitmap = doubleExposeFragment.captureBitmap();
                if (bitmap != null) {
                    doubleExposeFragment.filterView.setFilter(
                        doubleExposeFragment.createFilter(bitmap, doubleExposeFragment.currentModelType));
                }
            }
        }
    }

    @Override
    public final void j(gd.a_2 handler) {
        dd.a_2 provider = (dd.a_2) mTarget;
        // The instanceof check and both calls run while holding the target's monitor, so no other
        // code synchronized on it can interleave.
        synchronized (provider) {
            if (provider.b instanceof gd.c_2) {
                provider.c.add(handler);
            }
            provider.b.j(handler);
        }
    }

    @Override
    public final boolean isAvailable(String key) {
        return ((ConfigHolder) mTarget).configSource.isAvailable(key);
    }

    @Override
    public final void invoke(Object obj, FlagSet flags) {
        com.google.android.exoplayer2.b0_2 player = (com.google.android.exoplayer2.b0_2) mTarget;
        Player.Listener listener = (Player.Listener) obj;
        // Wraps the raw flag set in Player.Events and passes the target as the Player argument.
        listener.onEvents((Player) player, new Player.Events(flags));
    }

    @Override
    public final void writeTo(OutputStream outputStream) {
        // The body written is the byte array that was stored at construction.
        LoggingInterceptor.a(outputStream, (byte[]) mTarget);
    }

    /**
     * A retry restarts the app-open ad load through the listener's manager.
     */
    @Override
    public final void onRetry() {
        ((AppOpenLoadListener) mTarget).manager.doLoadAd();
    }

    @Override
    public final void n(io.reactivex.internal.operators.single.a_2.a_3 emitter) {
        BitmapUtils.b((Bitmap) mTarget, emitter);
    }

    @Override
    public final void accept(Object obj) {
        // The stored exception is the one reported to every dispatcher this is applied to.
        Exception exception = (Exception) mTarget;
        ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) obj).drmSessionManagerError(exception);
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onCues((com.google.android.exoplayer2.text.CueGroup) mTarget);
    }

    @Override
    public final void onSuccess(Object obj) {
        RemoteConfigManager.a((RemoteConfigManager) mTarget, (Boolean) obj);
    }

    /**
     * The same object is stored under both field names.
     */
    public DispatchCallback(Object obj, int type) {
        this.type = type;
        this.mTarget = obj;
        this.source = obj;
    }
}
