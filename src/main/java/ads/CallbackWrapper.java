/*
 * One class implements many unrelated callback interfaces and passes each call on to the object
 * held in target, cast to the type that callback needs. Where several uses share an interface,
 * kind picks the branch: onCancel handles 13 and 15 and falls back to the permission fragment,
 * apply handles 1 and 3 and falls back to the event-store update, onResult(boolean) handles 12 and
 * falls back to the effect result fragment, and invoke acts only on 5. The other methods ignore
 * kind and expect one fixed target type, so a wrong target and kind pair fails with
 * ClassCastException only when that callback fires. Both fields are final and set once in the
 * constructor.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.Toast;

import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.encoders.EncodingException;
import com.minebex.editor.main.developer.DeveloperOnlineActivity;
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker;
import com.smaato.sdk.core.network.Request;
import com.smaato.sdk.core.util.fi.Predicate;
import com.welvelix.photoeditor.ai.enhance.data.EnhanceModelType;
import com.welvelix.photoeditor.ai.presenter.EditImagePresenter;
import com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.activity.MakerEditActivity;
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layoutgroup.LayoutGroupView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;

import tracking.EventTracker;
import app.adapter.PosterClassificationAdapter;
import app.adapter.PosterGroupTagAdapter;
import app.assets.PathHelper;
import app.imagetask.EnhanceEditFragment;
import app.task2.AsyncTaskRunner;
import app.background.ui.BackgroundCallback;
import app.log2.AppContextHolder;
import app.log2.Logger;
import developer.dialog.DeveloperOnlineDialogFragment;
import app.doubleexpose.DoubleExposeContainer;
import ui.thinklist.PushOperationItem;
import effect.EffectResultFragment;
import com.welvelix.photoeditor.ai.enhance.data.EnhanceModelItem;
import com.google.android.exoplayer2.util.ListenerSet;
import app.ui.adapter2.FeatureAdapter;
import app.editdialog.PermissionFragment;
import preview.ResultDialogFragment;
import ads.helper.AdManager;
import state.EditStateHolder;
import tasks.ReloadResourcesTask;
import app.global.BackgroundPrefs;
import app.global.TimeFormatHelper;

/**
 * Shared implementation of many callback interfaces; {@code kind} selects how {@code target} is handled.
 */
public final class CallbackWrapper implements ListenerRegistry.ListenerAction, ListenerSet.Event, OnUserEarnedRewardListener,
        p9.l_2.a_2, ae.a_2.a_3, Continuation, Predicate,
        Request.Body, AdManager.AdCloseCallback, PermissionFragment.CancelListener,
        DoubleExposeContainer.OnDoubleExposeListener, LayoutGroupView.OnLayoutModelItemListener,
        EditMagicBgFragment.OnMagicResultListener, BackgroundCallback, PosterClassificationAdapter.ClassificationListener,
        PosterGroupTagAdapter.GroupSelectListener, FeatureAdapter.OnFeatureClickListener,
        PushOperationItem.OnItemClickListener {
    /**
     * Branch selector whose meaning depends on which interface method is called; values that no
     * case names fall to that switch's default branch.
     */
    public final int kind;
    /**
     * The object each callback acts on; its runtime type must match the cast in whichever method
     * runs.
     */
    public final Object target;

    public CallbackWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 13: {
                EnhanceEditFragment enhanceEditFragment = (EnhanceEditFragment) this.target;
                // Marks the fragment to ignore a result and restores the source bitmap as the
                // result before the presenter is cancelled.
                enhanceEditFragment.ignoreResult = true;
                enhanceEditFragment.resultBitmap = enhanceEditFragment.sourceBitmap;
                enhanceEditFragment.restoreLayout();
                EditImagePresenter editImagePresenter = enhanceEditFragment.presenter;
                if (editImagePresenter != null) {
                    editImagePresenter.cancel();
                }
                EnhanceModelItem selectedModel = enhanceEditFragment.selectedModel;
                // If the selected model is Advanced_V2, cancelling only switches back to the first
                // entry in modelItems and keeps the fragment open: the listener is not told and
                // nothing is dismissed. modelItems must be non-empty here, or get(0) throws.
                if (selectedModel != null) {
                    EnhanceModelType enhanceModelType = EnhanceModelType.Advanced_V2;
                    EnhanceModelType modelType = selectedModel.modelType;
                    if (modelType == enhanceModelType) {
                        if (modelType == enhanceModelType) {
                            enhanceEditFragment.selectedModel = enhanceEditFragment.modelItems.get(0);
                            enhanceEditFragment.selectDefaultModel();
                        }
                        return;
                    }
                }
                // For any other model, or none, the listener receives resultBitmap, which now
                // equals the source bitmap, and then the fragment closes.
                EnhanceEditFragment.EditResultListener editResultListener = enhanceEditFragment.resultListener;
                if (editResultListener != null) {
                    editResultListener.onEditClosed(enhanceEditFragment.resultBitmap);
                }
                enhanceEditFragment.dismissAllowingStateLoss();
                return;
            }
            case 15: {
                EditMagicBgFragment editMagicBgFragment = (EditMagicBgFragment) this.target;
                EditMagicBgFragment.LOG.debug("showProgressFragment");
                // Hides the loading view only when the binding exists, then dismisses the dialog
                // either way.
                if (editMagicBgFragment.binding != null) editMagicBgFragment.binding.flLoadingView.setVisibility(android.view.View.GONE);
                editMagicBgFragment.dismissAllowingStateLoss();
                return;
            }
            default: {
                // Any kind other than 13 and 15 lands here, so target must be a
                // PermissionFragment.
                PermissionFragment permissionFragment = (PermissionFragment) this.target;
                Context context = AppContextHolder.context;
                EventTracker eventTracker = EventTracker.getInstance();
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("function", BackgroundPrefs.getNetStartFunction(context));
                long currentTimeMillis = System.currentTimeMillis();
                SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                // use_time is the number of seconds since net_start_time in the "main" prefs. When
                // the key is missing it reads 0, so the whole current epoch time is formatted.
                // Example: 90,000 ms after the start gives 90 seconds.
                hashMap.put("use_time",
                        TimeFormatHelper.formatDuration((currentTimeMillis
                                - (sharedPreferences != null ? sharedPreferences.getLong("net_start_time", 0L) : 0L))
                                / 1000L));
                eventTracker.trackEvent("CLK_CancelProcess", hashMap);
                // The tracking event is sent first, then the fragment's own cancel listener is
                // called, and the fragment is dismissed last.
                PermissionFragment.CancelListener cancelListener = permissionFragment.listener;
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                permissionFragment.dismissAllowingStateLoss();
                return;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Checked exceptions from the network and database calls are rethrown unwrapped through
        // sneakyThrow, so callers see the original exception type.
        try {
            switch (this.kind) {
                case 1:
                    return com.applovin.impl.sdk.ad.b_2.y((com.applovin.impl.sdk.ad.b_2) this.target, (JSONArray) obj);
                case 3: {
                    g9.b_2 backend = (g9.b_2) this.target;
                    g9.b_2.a_2 request = (g9.b_2.a_2) obj;
                    URL url = request.a;
                    String tag = m9.a_2.c("CctTransportBackend");
                    if (Log.isLoggable(tag, Log.INFO)) {
                        Log.i(tag, String.format("Making request to: %s", url));
                    }
                    // The connection is opened from the request's URL, with a 30-second connect
                    // timeout and a read timeout taken from the target's g field.
                    HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.g);
                    connection.setDoOutput(true);
                    // Redirects are not followed here; the 301/302/307 branch below returns the
                    // Location URL to the caller instead.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                    // The body is sent as gzip-compressed JSON, and gzip is also accepted for the
                    // response.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Closing the gzip stream at the end of this block writes the gzip trailer,
                    // and that must happen before the response code is read.
                    try (OutputStream outputStream = connection.getOutputStream();
                            OutputStream stream = new GZIPOutputStream(outputStream)) {
                        vd.d_2 encoder = backend.a;
                        h9.g_2 requestBody = request.b;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        vd.e_2 encoderConfig = encoder.a;
                        vd.f_2 encoderContext = new vd.f_2(writer, encoderConfig.a, encoderConfig.b, encoderConfig.c,
                                encoderConfig.d);
                        encoderContext.a(requestBody);
                        encoderContext.c();
                        // Flushes the buffered writer so all encoded JSON reaches the gzip stream
                        // before it is closed.
                        encoderContext.b.flush();
                    } catch (ConnectException | UnknownHostException e) {
                        m9.a_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new g9.b_2.b_3(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        m9.a_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new g9.b_2.b_3(400, null, 0L);
                    }
                    // An IOException thrown here is not caught by the handlers above; the outer
                    // catch rethrows it.
                    int responseCode = connection.getResponseCode();
                    String statusTag = m9.a_2.c("CctTransportBackend");
                    if (Log.isLoggable(statusTag, Log.INFO)) {
                        Log.i(statusTag, String.format("Status Code: %d", responseCode));
                    }
                    m9.a_2.a("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
                    m9.a_2.a("CctTransportBackend", "Content-Encoding: %s",
                            connection.getHeaderField("Content-Encoding"));
                    // Example: 200 reads the body for the next-request time; 404 returns 404
                    // without reading the body; 302 skips this block and returns the redirect.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new g9.b_2.b_3(responseCode, null, 0L);
                        }
                        // The response is gunzipped only when the server reports gzip
                        // Content-Encoding, and both streams are closed after parsing.
                        try (InputStream inputStream = connection.getInputStream();
                                InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                        ? new GZIPInputStream(inputStream) : inputStream) {
                            long nextRequestMillis = h9.j_2.a(new BufferedReader(new InputStreamReader(stream))).a;
                            return new g9.b_2.b_3(responseCode, null, nextRequestMillis);
                        }
                    }
                    String location = connection.getHeaderField("Location");
                    return new g9.b_2.b_3(responseCode, new URL(location), 0L);
                }
                default: {
                    // Any kind other than 1 and 3; obj must be an open SQLiteDatabase.
                    p9.l_2 eventStore = (p9.l_2) this.target;
                    SQLiteDatabase database = (SQLiteDatabase) obj;
                    // Deletes every row of log_event_dropped, then writes the value of
                    // eventStore.c.a() into last_metrics_upload_ms; the value is joined into the
                    // SQL text, not bound as a parameter.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                            + eventStore.c.a()).execute();
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw here only gives this path a complete end.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * With checkState false the bitmap is always applied; with true it is applied only while
     * EditStateHolder is not blocked, otherwise the result is dropped without notice.
     */
    @Override
    public final void onResult(Bitmap bitmap, boolean checkState) {
        MakerEditActivity makerEditActivity = (MakerEditActivity) this.target;
        if (!checkState) {
            makerEditActivity.applyEditedBitmap(bitmap, MainItemType.MAGIC_BG);
            makerEditActivity.refreshLayout();
        } else if (!EditStateHolder.getInstance().blocked) {
            makerEditActivity.applyEditedBitmap(bitmap, MainItemType.MAGIC_BG);
            makerEditActivity.refreshLayout();
        }
    }

    /**
     * Casts the object supplied by provider to ye.a_2 and passes it the subscriber from target;
     * the log line is written only when debug logging (level 3) is enabled for that tag.
     */
    @Override
    public final void c(ae.b_2 provider) {
        ed.d_2 subscriber = (ed.d_2) this.target;
        ((ye.a_2) provider.get()).a(subscriber);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    @Override
    public final void accept(AdsManager.AdEventListener adEventListener) {
        // Tells the given listener that the current activity is the one held in target.
        adEventListener.onActivityChanged((Activity) this.target);
    }

    @Override
    public final void onResult(boolean adCloseRequest) {
        // adCloseRequest is never read; both branches deliver their result and close the fragment
        // whatever its value.
        switch (this.kind) {
            case 12: {
                ResultDialogFragment resultDialogFragment = (ResultDialogFragment) this.target;
                ResultDialogFragment.ResultListener resultListener = resultDialogFragment.resultListener;
                if (resultListener != null) {
                    resultListener.onResult(resultDialogFragment.result);
                }
                resultDialogFragment.dismissAllowingStateLoss();
                return;
            }
            default: {
                // Any kind other than 12. The bitmap listener is called only when both the
                // listener and the result bitmap exist, and the fragment closes in every case.
                EffectResultFragment effectResultFragment = (EffectResultFragment) this.target;
                EffectResultFragment.BitmapListener bitmapListener = effectResultFragment.bitmapListener;
                if (bitmapListener != null) {
                    Bitmap bitmap = effectResultFragment.resultBitmap;
                    if (bitmap != null) {
                        bitmapListener.onBitmapReady(bitmap);
                    }
                }
                effectResultFragment.closeFragment(effectResultFragment.getActivity());
                return;
            }
        }
    }

    /**
     * Dispatches on itemId, not kind, and position is unused. 1 refreshes everything, 2 and 3
     * store is_include_unpublished_enabled as false or true before refreshing, 4 opens the list
     * dialog only if the USER_RETURN data dir exists, 5 deletes each data dir and then reloads, 6
     * only reloads, and any other id does nothing.
     */
    @Override
    public final void onItemClick(int position, int itemId) {
        DeveloperOnlineActivity developerOnlineActivity = (DeveloperOnlineActivity) this.target;
        Logger logger = DeveloperOnlineActivity.LOG;
        SharedPreferences.Editor editor = null;
        switch (itemId) {
            case 1:
                developerOnlineActivity.resetUpdateTimes();
                Toast.makeText(developerOnlineActivity, "刷新资源--全部资源", Toast.LENGTH_LONG).show();
                return;
            case 2: {
                SharedPreferences sharedPreferences = developerOnlineActivity.getApplicationContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                if (sharedPreferences != null) {
                    editor = sharedPreferences.edit();
                }
                if (editor != null) {
                    editor.putBoolean("is_include_unpublished_enabled", false);
                    editor.apply();
                }
                StringBuilder sb = new StringBuilder("isPublished");
                SharedPreferences sharedPreferences2 = developerOnlineActivity.getApplicationContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                // Reads the flag back only to log it; apply() has already updated the in-memory
                // prefs, so this read sees the new value.
                logger.debug(sb.append(sharedPreferences2 != null ? sharedPreferences2.getBoolean("is_include_unpublished_enabled", false) : false).toString());
                developerOnlineActivity.resetUpdateTimes();
                Toast.makeText(developerOnlineActivity, "刷新资源--不包括未发布资源", Toast.LENGTH_LONG).show();
                return;
            }
            case 3: {
                SharedPreferences sharedPreferences3 = developerOnlineActivity.getApplicationContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                if (sharedPreferences3 != null) {
                    editor = sharedPreferences3.edit();
                }
                if (editor != null) {
                    editor.putBoolean("is_include_unpublished_enabled", true);
                    editor.apply();
                }
                developerOnlineActivity.resetUpdateTimes();
                StringBuilder sb2 = new StringBuilder("isPublished");
                SharedPreferences sharedPreferences4 = developerOnlineActivity.getApplicationContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                logger.debug(sb2.append(sharedPreferences4 != null ? sharedPreferences4.getBoolean("is_include_unpublished_enabled", false) : false).toString());
                Toast.makeText(developerOnlineActivity, "刷新资源--包括未发布资源", Toast.LENGTH_LONG).show();
                return;
            }
            case 4:
                if (!PathHelper.getDataDir(AssetsDirDataType.USER_RETURN).exists()) {
                    Toast.makeText(developerOnlineActivity, "Old user return visit content is empty", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    new DeveloperOnlineDialogFragment().show(developerOnlineActivity.getSupportFragmentManager(), "CustomerBackDateListDialogFragment");
                    return;
                }
            case 5:
                for (AssetsDirDataType assetsDirDataType : AssetsDirDataType.values()) {
                    File assetsDir = PathHelper.getDataDir(assetsDirDataType);
                    if (assetsDir.exists()) {
                        try {
                            // File.delete returns false instead of throwing when it fails, which
                            // shows a toast for that type; the loop then goes on to the next type.
                            if (!assetsDir.delete()) {
                                Toast.makeText(developerOnlineActivity, "The " + assetsDirDataType + " resource deletion failed", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The reload starts in the background only after a delete has been tried for every
                // data dir type.
                AsyncTaskRunner.execute(new ReloadResourcesTask(developerOnlineActivity), new Void[0]);
                return;
            case 6:
                AsyncTaskRunner.execute(new ReloadResourcesTask(developerOnlineActivity), new Void[0]);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onBackgroundSelected(BackgroundType backgroundType, Drawable drawable) {
        ((MakerLayoutActivity) this.target).editRootView.setCustomBackgroundDrawable(drawable);
    }

    @Override
    public final void invoke(Object obj) {
        // Only kind 5 acts, passing the DeviceInfo held in target to the Player.Listener; every
        // other kind does nothing.
        switch (this.kind) {
            case 5: {
                com.google.android.exoplayer2.DeviceInfo playbackInfo = (com.google.android.exoplayer2.DeviceInfo) this.target;
                ((Player.Listener) obj).onDeviceInfoChanged(playbackInfo);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The reward is passed to the mediation callback only if one is set; otherwise it is
        // dropped.
        MediationRewardedAdCallback mediationRewardedAdCallback = ((app.ads.RewardedAdWrapper) this.target).callback;
        if (mediationRewardedAdCallback != null) {
            mediationRewardedAdCallback.onUserEarnedReward(rewardItem);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Delegates to AppConfigChecker.a with the checker from target and the tested string.
        return AppConfigChecker.a((AppConfigChecker) this.target, (String) obj);
    }

    @Override
    public final Object then(Task task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        // Counts down however the task ended, because the task is never inspected, so a thread
        // waiting on the latch is released after both success and failure.
        countDownLatch.countDown();
        return null;
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        // Writes the byte array held in target to the stream through Request.a.
        Request.a(outputStream, (byte[]) this.target);
    }

    // Rethrows checked exceptions from apply() without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so apply needs no throws clause
        // while still throwing checked exceptions as they are.
        throw (T) thrown;
    }
}
