/*
 * Bundles many unrelated callbacks in one class; the kind fixed at construction picks the branch
 * taken in a, apply and l, while the other interface methods ignore it. apply casts its input to
 * the type its kind expects, so an object must be built with the kind matching the input it will
 * receive, or the cast throws ClassCastException. l switches feature flags on or off behind
 * CrashGuard checks, and isGranted lazily builds one shared special-permission request in
 * AppComponents and queries it.
 */
package app.ads.admob;

import android.app.Application;
import android.os.Bundle;
import android.util.JsonReader;

import androidx.appcompat.widget.v0_2;

import com.velvotra.core.AdsManager;
import com.velvotra.core.ListenerRegistry;
import com.velvotra.core.model.AdType;
import com.applovin.impl.a5_2;
import com.applovin.impl.l6_2;
import com.applovin.impl.ma_2;
import com.applovin.impl.o2_2;
import com.applovin.impl.ph_2;
import com.applovin.impl.sd_2;
import com.applovin.impl.tl_2;
import com.applovin.impl.ud_2;
import com.facebook.FacebookSdk;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.smaato.sdk.video.fi.CheckedFunction;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.welvelix.photoeditor.components.sticker.StickerList;
import com.welvelix.photoeditor.main.model.data.SearchResult;
import com.welvelix.photoeditor.main.ui.activity.MakerLayoutActivity;
import com.welvelix.photoeditor.main.ui.rootview.EditRootView;

import appsettings.SettingsFeature;
import app.log2.AppContextHolder;
import app.log2.Logger;
import app.global.AppComponents;
import crashguard.CrashGuard;
import encoding.DataEncoder;
import org.greenrobot.eventbus.EventBus;
import featureflags.FeatureFlag;
import featuremonitor.FeatureMonitor;
import logevents.LogEvent;
import app.permission.PermissionGuide;
import app.permission.PermissionManager;
import permission.SpecialPermissionRequest;
import serialization.LogSerializer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class CallbackDispatcher2 implements ListenerRegistry.ListenerAction, o2_2.a_2, FeatureManager.a_2, kd.a_2.a_3, SuccessContinuation, CheckedFunction, java.util.function.Function, AppComponents.PermissionGrantCheck, StickerList.DataChangeListener {

    /**
     * Kinds in use: 2 to 6 in a, 7, 12, 13, 15 and 19 in apply, 9 in l; any other value takes the
     * default branch of each method, e.g. kind 1 in apply returns getSearchItems of a SearchResult
     * input.
     */
    public final int kind;

    public CallbackDispatcher2(int kind) {
        this.kind = kind;
    }

    @Override
    public o2_2 a(Bundle bundle) {
        // Any kind other than 2 to 6 lands here, including kinds meant for apply or l.
        switch (kind) {
            case 2:
                return a5_2.b(bundle);
            case 3:
                return l6_2.d_2.d(bundle);
            case 4:
                return ma_2.d(bundle);
            case 5:
                return ph_2.b(bundle);
            case 6:
                return sd_2.f_2.b(bundle);
            default:
                return ud_2.b(bundle);

        }
    }

    @Override
    public Object apply(Object input) {
        switch (kind) {
            case 7: {
                return com.applovin.impl.sdk.ad.b_2.M((tl_2) input);
            }
            // Encodes the event into memory; an IOException is ignored, so the result holds only
            // the bytes written before it, possibly none.
            case 12:
                LogEvent testLog = (LogEvent) input;
                DataEncoder encoder = LogSerializer.encoder;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(testLog, byteArrayOutputStream);
                } catch (IOException ignored) {

                }
                return byteArrayOutputStream.toByteArray();
            case 13: {
                com.google.firebase.perf.v1.g_2 trace = (com.google.firebase.perf.v1.g_2) input;
                return trace.toByteArray();
            }
            case 15:
                return RegistryXmlParser.c((String) input);
            case 19:
                return ((SearchResult) input).getBaseUrl();
            // Kind 20 falls through to the default, so it behaves like every unlisted kind.
            case 20:
            default:
                return ((SearchResult) input).getSearchItems();
        }

    }

    @Override
    public void onDataChanged() {
        Logger logger = EditRootView.LOG;
        v0_2.f(EventBus.getDefault());
    }

    /**
     * Ignores kind; as a registry action it calls the argument-free onAdLoaded on each listener it
     * is handed.
     */
    @Override
    public void accept(AdsManager.AdEventListener listener) {
        AdType type = AdType.Interstitial;
        listener.onAdLoaded();
    }

    @Override
    public Object f(JsonReader jsonReader) throws IOException {
        return kd.a_2.b(jsonReader);
    }

    public void onCompleted() {
        Logger logger = MakerLayoutActivity.LOG;
    }

    /**
     * For kind 9 only true does anything; every other kind copies z into FeatureFlag.enabled.
     */
    @Override
    public void l(boolean z) {
        switch (kind) {
            case 9:
                if (z) {
                    SettingsFeature instance = SettingsFeature.INSTANCE;
                    // Each step is skipped while CrashGuard marks its owner as crashing, and
                    // errors are handed to CrashGuard instead of thrown.
                    if (!CrashGuard.isCrashing(SettingsFeature.class)) {
                        try {
                            SettingsFeature settingsFeature = SettingsFeature.INSTANCE;
                            // This inner guard and its catch use the instance while the outer ones
                            // use the class, so a throw while fetching settings is handed to
                            // CrashGuard and execution still reaches the enabled check below.
                            if (!CrashGuard.isCrashing(settingsFeature)) {
                                try {
                                    FetchedAppSettingsManager manager = FetchedAppSettingsManager.a;
                                    com.facebook.internal.n_2 appSettings = FetchedAppSettingsManager.f(FacebookSdk.getApplicationId(), false);
                                    // Only a non-null settings object overwrites settingsValue; a
                                    // null result keeps whatever an earlier call stored.
                                    if (appSettings != null) {
                                        SettingsFeature.settingsValue = appSettings.o;
                                    }
                                } catch (Throwable e) {
                                    CrashGuard.handle(settingsFeature, e);
                                }
                            }
                            // enabled turns true as soon as any value is present, including one
                            // left by an earlier call, and is never reset to false here.
                            if (SettingsFeature.settingsValue != null) {
                                SettingsFeature.enabled = true;
                            }
                        } catch (Throwable e) {
                            CrashGuard.handle(SettingsFeature.class, e);
                        }
                    }
                }
                break;
            default: {
                FeatureMonitor monitor = FeatureMonitor.INSTANCE;
                // Both branches differ only in the value set; each is separately guarded, so while
                // CrashGuard marks FeatureFlag as crashing the flag stays unchanged.
                if (z) {
                    FeatureFlag featureFlag = FeatureFlag.INSTANCE;
                    if (!CrashGuard.isCrashing(FeatureFlag.class)) {
                        try {
                            FeatureFlag.enabled.set(true);
                        } catch (Throwable e) {
                            CrashGuard.handle(FeatureFlag.class, e);
                        }
                    }
                } else {
                    FeatureFlag featureFlag = FeatureFlag.INSTANCE;
                    if (!CrashGuard.isCrashing(FeatureFlag.class)) {
                        try {
                            FeatureFlag.enabled.set(false);
                        } catch (Throwable e) {
                            CrashGuard.handle(FeatureFlag.class, e);
                        }
                    }
                }
            }

        }

    }

    @Override
    public final Task then(Object config) {
        // The cast throws ClassCastException on any other type; otherwise the result is an
        // already-completed task holding null.
        com.google.firebase.remoteconfig.internal.b_2 configContainer = (com.google.firebase.remoteconfig.internal.b_2) config;
        return Tasks.forResult(null);
    }

    @Override
    public boolean isGranted() {
        Application application = AppContextHolder.application;
        // The shared request is built once and reused; its callback is attached before it is
        // stored in AppComponents.secondaryInstance.
        if (AppComponents.secondaryInstance == null) {
            PermissionGuide createHelper = PermissionManager.createHelper();
            SpecialPermissionRequest request = new SpecialPermissionRequest(createHelper, 8);
            request.callback = new AdapterCallback(15, createHelper, request);
            AppComponents.secondaryInstance = request;
        }
        SpecialPermissionRequest permissionRequest = AppComponents.secondaryInstance;
        int state = permissionRequest.getPermissionState(application);
        // State 1 counts as granted without further checks, -1 defers to checkPermission, and any
        // other value is false; for example state 0 returns false without calling checkPermission.
        return state == 1 || ((state == -1) && permissionRequest.checkPermission(application));
    }
}
