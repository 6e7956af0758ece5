/*
 * Packs many unrelated deferred tasks into one Runnable. The constructor stores a target object
 * and a case number, and run casts the target to the type that case expects and acts on it. Cases
 * 1 to 28 are explicit, and every other number, including 0, falls to default; a target whose type
 * does not match its case throws ClassCastException when run. Most cases call one static helper,
 * while a few do their work inline: forcing an ad-close callback, updating an animation layer,
 * releasing analytics listeners and video surfaces, syncing popup state, timing out a message
 * intent, and initialising the performance-metric dispatcher.
 */
package androidx.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.net.Network;
import android.util.Log;
import android.view.Surface;

import app.tasks.BaseAppOpenLandingActivity;

import com.airbnb.lottie.d0_2;
import com.amazon.device.ads.DTBAdMRAIDController;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.qu_2;
import com.google.android.material.textfield.g_2;
import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.D5;
import com.inmobi.media.S2;
import com.inmobi.media.c7_2;
import com.inmobi.media.ea_2;
import com.inmobi.media.y5;
import com.inmobi.media.yc_2;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.ironsource.av_2;
import com.ironsource.fd_2;
import com.ironsource.ku_2;
import com.ironsource.m1_2;
import com.ironsource.pj_2;
import com.ironsource.ru_2;
import com.unity3d.ironsourceads.InitListener;

import app.log2.Logger;

import firebasecore.CoreApp;

import inject.LazyProvider;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import mediaanalytics.PlaybackAnalyticsListener;
import mediaanalytics.PlaybackEventCollector;

import mediautil.EventFlags;
import com.velvotra.core.ListenerRegistry;

import messaging.UnlockLayoutDialog;

import perfbuild.BuildFlags;

import perfconfig.ConfigProvider;
import perfconfig.LogSourceSetting;

import perfmetrics.MetricLogTransport;
import perfmetrics.MetricRateLimiter;
import perfmetrics.PendingMetric;
import perfmetrics.PerfMetricDispatcher;

import perfstate.AppStateTracker;

import transport.EventTransportFactory;

import video.VideoSurfaceHolder;

// Runs the deferred action selected by b on the target object c.
public final class p_2 implements Runnable {
    public final int b;
    public final Object c;

    /**
     * Arguments come in as (target, case) while the fields store the case first; nothing checks
     * that the case matches the target's type.
     */
    public p_2(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.b) {
            // Cases 1 and 4 to 8 each pass the target to a static helper on the target's own type.
            case 1:
                androidx.work.impl.background.systemalarm.c_2.c((androidx.work.impl.background.systemalarm.c_2) this.c);
                return;
            case 2:
                {
                    // Case 2 fires the ad-close callback only while the activity is not finishing
                    // and the callback has not been reported. It then sets adClosedCallbackCalled,
                    // so a repeat run does nothing.
                    BaseAppOpenLandingActivity adProvider = (BaseAppOpenLandingActivity) this.c;
                    Logger logger = BaseAppOpenLandingActivity.LOG;
                    if (!adProvider.isFinishing() && !adProvider.adClosedCallbackCalled) {
                        Logger logger2 = BaseAppOpenLandingActivity.LOG;
                        logger2.log("mHasShownAd is true, ad close callback didn't call.Force triggerAppOpenAdCloseCallback");
                        if (adProvider.isFinishing() || adProvider.adClosedCallbackCalled) {
                            logger2.log("finishing or has called mIsOnAdClosedCallbackCalled, dont' call again");
                        } else {
                            adProvider.triggerAdClosedCallback();
                            adProvider.adClosedCallbackCalled = true;
                        }
                    }
                    return;
                }
            case 3:
                {
                    d0_2 drawable = (d0_2) this.c;
                    // Case 3 holds drawable.L while passing drawable.c.c() to layer.t, so the
                    // update does not overlap other code holding the same semaphore. A null layer
                    // skips the work, and an interrupted acquire skips the update.
                    Semaphore semaphore = drawable.L;
                    com.airbnb.lottie.model.layer.b_2 layer = drawable.r;
                    if (layer != null) {
                        try {
                            semaphore.acquire();
                            layer.t(drawable.c.c());
                        } catch (InterruptedException e) {
                        } finally {
                            semaphore.release();
                        }
                    }
                    return;
                }
            case 4:
                DTBAdMRAIDController.d((DTBAdMRAIDController) this.c);
                return;
            case 5:
                DtbOmSdkSessionManager.i((DtbOmSdkSessionManager) this.c);
                return;
            case 6:
                com.applovin.impl.sdk.b_2.a((com.applovin.impl.sdk.b_2) this.c);
                return;
            case 7:
                com.applovin.impl.sdk.network.b_2.d((com.applovin.impl.sdk.network.b_2) this.c);
                return;
            case 8:
                com.facebook.internal.k_2.g((com.facebook.internal.k_2) this.c);
                return;
            case 9:
                {
                    PlaybackEventCollector collector = (PlaybackEventCollector) this.c;
                    PlaybackAnalyticsListener.EventInfo eventInfo = collector.currentEventInfo();
                    // Case 9 first sends event 1028 through the collector, then releases its
                    // listener registry.
                    collector.sendEvent(eventInfo, 1028, new qu_2(eventInfo, 0));
                    ListenerRegistry listeners = collector.listeners;
                    CopyOnWriteArraySet holders = listeners.holders;
                    // Each holder is marked released, and any finish event it still owes goes to
                    // finishedCallback with flags built from its builder. This must happen before
                    // holders.clear() drops the holders.
                    for (ListenerRegistry.Holder holder : (CopyOnWriteArraySet<ListenerRegistry.Holder>) holders) {
                        holder.released = true;
                        if (holder.pendingFinishEvent) {
                            holder.pendingFinishEvent = false;
                            EventFlags flags = holder.flagsBuilder.build();
                            Object listener = holder.listener;
                            listeners.finishedCallback.onEventsFinished(listener, flags);
                        }
                    }
                    holders.clear();
                    listeners.released = true;
                    return;
                }
            case 10:
                {
                    VideoSurfaceHolder surfaceHolder = (VideoSurfaceHolder) this.c;
                    Surface surface = surfaceHolder.surface;
                    // Case 10 tells listeners about the surface only if one exists, and does so
                    // before the surface is released.
                    if (surface != null) {
                        for (VideoSurfaceHolder.Listener listener : surfaceHolder.listeners) {
                            listener.onSurfaceReleased();
                        }
                    }
                    // The texture and surface are released and both fields cleared, so a second
                    // run finds nulls and does nothing.
                    SurfaceTexture surfaceTexture = surfaceHolder.surfaceTexture;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    surfaceHolder.surfaceTexture = null;
                    surfaceHolder.surface = null;
                    return;
                }
            case 11:
                ((g_2) this.c).t(true);
                return;
            case 12:
                {
                    com.google.android.material.textfield.m_2 this$1 = (com.google.android.material.textfield.m_2) this.c;
                    // Case 12 reads the popup state once and uses that one value for both t and
                    // field m, so the two cannot disagree.
                    boolean showing = this$1.h.isPopupShowing();
                    this$1.t(showing);
                    this$1.m = showing;
                    return;
                }
            case 13:
                {
                    com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) this.c;
                    Object obj = com.google.firebase.installations.a_2.m;
                    installations.b(false);
                    return;
                }
            case 14:
                {
                    UnlockLayoutDialog.PendingIntentRequest request = (UnlockLayoutDialog.PendingIntentRequest) this.c;
                    // Case 14 gives up on a message-service intent: it logs the intent's action
                    // and completes resultSource with null. trySetResult leaves an
                    // already-completed task unchanged instead of throwing.
                    Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.getAction() + " finishing.");
                    request.resultSource.trySetResult(null);
                    return;
                }
            case 15:
                {
                    PerfMetricDispatcher dispatcher = (PerfMetricDispatcher) this.c;
                    CoreApp firebaseApp = dispatcher.firebaseApp;
                    // Case 15 initialises the dispatcher in one pass: context and package name,
                    // config, rate limiter, app-state tracker, log transport and application info.
                    // It then marks the dispatcher initialized and drains queued metrics;
                    // ensureActive runs before each read of firebaseApp state.
                    firebaseApp.ensureActive();
                    dispatcher.packageName = (dispatcher.appContext = firebaseApp.context).getPackageName();
                    dispatcher.configProvider = ConfigProvider.getInstance();
                    Context context = dispatcher.appContext;
                    TimeUnit timeUnit = TimeUnit.MINUTES;
                    // The rate object is built from TimeUnit.MINUTES, 100 and 1 and given to the
                    // limiter together with the app context.
                    com.google.firebase.perf.util.g_2 rate = new com.google.firebase.perf.util.g_2(timeUnit, 100L, 1L);
                    dispatcher.rateLimiter = new MetricRateLimiter(context, rate);
                    dispatcher.appStateTracker = AppStateTracker.getInstance();
                    Object transportLogger = MetricLogTransport.logger;
                    LazyProvider<EventTransportFactory> transportFactoryProvider = dispatcher.transportFactoryProvider;
                    ConfigProvider configProvider = dispatcher.configProvider;
                    configProvider.getClass();
                    LogSourceSetting logSourceSetting = LogSourceSetting.instance;
                    // Creates the LogSourceSetting singleton under the class lock when it is
                    // absent and reads it inside the lock, so concurrent first calls share one
                    // instance.
                    synchronized (LogSourceSetting.class) {
                        if (LogSourceSetting.instance == null) {
                            LogSourceSetting.instance = new LogSourceSetting();
                        }
                        logSourceSetting = LogSourceSetting.instance;
                    }
                    String logSourceName;
                    // With the build flag set, the name is fixed to "FIREPERF". Otherwise the
                    // remote value of "fpr_log_source" (default -1) is looked up in sourceNames.
                    if (BuildFlags.useDefaultLogSource) {
                        logSourceSetting.getClass();
                        logSourceName = "FIREPERF";
                    } else {
                        logSourceSetting.getClass();
                        long longValue = configProvider.remoteConfig.getRemoteConfigValueOrDefault("fpr_log_source", -1L).longValue();
                        Map<Long, String> sourceNames = LogSourceSetting.sourceNames;
                        com.google.firebase.perf.util.e_2<String> cachedName;
                        // A known code with a non-null name is saved to the device cache under
                        // "com.google.firebase.perf.LogSourceName". An unknown code or a null name
                        // falls back to the cached name, or to "FIREPERF" when nothing is cached;
                        // for example, the default -1 with no map entry takes the cached name.
                        if (sourceNames.containsKey(longValue)) {
                            logSourceName = sourceNames.get(longValue);
                            if (logSourceName != null) {
                                configProvider.deviceCache.setValue("com.google.firebase.perf.LogSourceName", logSourceName);
                            } else {
                                cachedName = configProvider.readCachedLogSource(logSourceSetting);
                                logSourceName = cachedName.b() ? cachedName.a() : "FIREPERF";
                            }
                        } else {
                            cachedName = configProvider.readCachedLogSource(logSourceSetting);
                            logSourceName = cachedName.b() ? cachedName.a() : "FIREPERF";
                        }
                    }
                    dispatcher.logTransport = new MetricLogTransport(transportFactoryProvider, logSourceName);
                    AppStateTracker appStateTracker = dispatcher.appStateTracker;
                    PerfMetricDispatcher sharedDispatcher = PerfMetricDispatcher.instance;
                    // The weak reference wraps the shared PerfMetricDispatcher.instance, which is
                    // not necessarily this dispatcher, and the add is synchronized on the clients
                    // set.
                    WeakReference reference = new WeakReference<>(sharedDispatcher);
                    synchronized (appStateTracker.clients) {
                        appStateTracker.clients.add(reference);
                    }
                    com.google.firebase.perf.v1.c_2.b_2 applicationInfoBuilder = com.google.firebase.perf.v1.c_2.s();
                    dispatcher.applicationInfoBuilder = applicationInfoBuilder;
                    CoreApp app = dispatcher.firebaseApp;
                    app.ensureActive();
                    applicationInfoBuilder.l(app.options.applicationId);
                    com.google.firebase.perf.v1.a_2.b_2 appInfoBuilder = com.google.firebase.perf.v1.a_2.n();
                    appInfoBuilder.g(dispatcher.packageName);
                    appInfoBuilder.h();
                    Context context2 = dispatcher.appContext;
                    // The version name falls back to the empty string when the package lookup
                    // fails or the installed version name is null.
                    String versionName = "";
                    try {
                        String installedVersion = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0).versionName;
                        if (installedVersion != null) {
                            versionName = installedVersion;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    appInfoBuilder.i(versionName);
                    applicationInfoBuilder.i(appInfoBuilder);
                    // initialized is set only after the application info is complete, and queued
                    // metrics are drained after that.
                    dispatcher.initialized.set(true);
                    // Drains pendingMetrics until it is empty and schedules each metric on the
                    // executor. poll can still return null if another thread empties the queue
                    // between isEmpty and poll, so null is skipped.
                    while (true) {
                        ConcurrentLinkedQueue<PendingMetric> pendingMetrics = dispatcher.pendingMetrics;
                        if (pendingMetrics.isEmpty()) {
                            return;
                        }
                        PendingMetric pendingMetric = pendingMetrics.poll();
                        if (pendingMetric != null) {
                            dispatcher.executor.execute(new androidx.room.p_2(8, dispatcher, pendingMetric));
                        }
                    }
                }
            // Cases 16 to 28 and default each pass the target to one static helper. Cases 18, 22,
            // 23 and 28 pass a network, a context, a user data model or an init listener rather
            // than an instance of the helper's own class.
            case 16:
                InMobiAudio.a((InMobiAudio) this.c);
                return;
            case 17:
                D5.a((D5) this.c);
                return;
            case 18:
                S2.b((Network) this.c);
                return;
            case 19:
                c7_2.d((c7_2) this.c);
                return;
            case 20:
                ea_2.a((ea_2) this.c);
                return;
            case 21:
                y5.x((y5) this.c);
                return;
            case 22:
                yc_2.b((Context) this.c);
                return;
            case 23:
                InMobiUnifiedIdService.a((InMobiUserDataModel) this.c);
                return;
            case 24:
                av_2.c((av_2) this.c);
                return;
            case 25:
                fd_2.M((fd_2) this.c);
                return;
            case 26:
                ku_2.b((ku_2) this.c);
                return;
            case 27:
                m1_2.f((m1_2) this.c);
                return;
            case 28:
                pj_2.b((InitListener) this.c);
                return;
            // Any case number not listed, including 0 and negative numbers, lands here and casts
            // the target to ru_2.
            default:
                ru_2.i((ru_2) this.c);
                return;
        }
    }
}
