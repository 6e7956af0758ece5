/*
 * Runs the app's own startup steps at three stages. onAppCreate saves the context, seeds a
 * per-install random number, registers session tracking, and configures the update controllers,
 * the feedback extra-info callback, the material tracker and the asset copy. onRemoteConfigReady
 * copies remote flags into preferences, and onAppSessionStart records the install time once. The
 * feedback callback resolves strings through appContext, which onAppCreate sets before it installs
 * the callback.
 */
package app.startup;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.collector.ExtraInfoManager;
import app.collector.InstallInfo;
import app.log2.Logger;
import app.common.SessionLifecycleCallbacks;
import androidx.core.content.ContextCompat;
import app.config2.RemoteConfigManager2;
import app.global.TimeFormatHelper;
import app.meta.FileMeta;
import androidx.core.util.Pair;
import app.task.GPUpdateCallbackAdapter;
import app.task.UpdateController;
import app.util.AppUtils;

import com.facebook.stetho.Stetho;
import com.elvalia.croppylib.R;
import com.welvelix.common.appupdate.UpdateByGPController;
import com.welvelix.photoeditor.main.utils.FeedbackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class AppStartupInitializer extends AppLifecycleAdapter {

    /**
     * Application context, set first in onAppCreate; the feedback callback uses it to resolve
     * string resources.
     */
    public Context appContext;

    /**
     * Looks up a feedback category by key and turns each (name, string resource id) pair into an
     * InstallInfo holding the resolved text; an unknown key gives an empty list. E.g. a category
     * with two pairs yields two entries in the same order.
     */
    public final ExtraInfoManager.InitParamsCallback feedbackCallback = new ExtraInfoManager.InitParamsCallback() {
        @Override
        public final List<InstallInfo> getInfoList(String str) {
           FeedbackHelper.FeedbackCategory Category= FeedbackHelper.categoryMap.get(str);
            if (Category == null) {
                return Collections.emptyList();
            }
            final int size = Category.issuePairList.size();
            List<InstallInfo> extraInfoList = new ArrayList<>(size);
            for (Pair<String, Integer> issuePair : Category.issuePairList) {
                String name = issuePair.first;
                String value = appContext.getString(issuePair.second);

                InstallInfo InstallInfo = new InstallInfo();
                InstallInfo.name = name;
                InstallInfo.value = value;
                extraInfoList.add(InstallInfo);
            }
            return extraInfoList;
        }
    };

    static {
        Logger.create(AppStartupInitializer.class);
    }

    @Override
    public final void onRemoteConfigReady(Application application) {

        // Each remote flag is written as true or false in both branches, so "main" mirrors the
        // remote value, or its default when the key is missing: true here, and false for the next
        // two.
        boolean shouldFirstDownloadPushImage = RemoteConfigManager2.getInstance().getBoolean("app_FirstDownloadPushImage", true);
        if (shouldFirstDownloadPushImage) {
            SharedPreferences.Editor editor = null;
            SharedPreferences sharedPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                editor = sharedPreferences.edit();
            }
            if (editor != null) {
                editor.putBoolean("should_first_download_push_image", true);
                editor.apply();
            }
        }
        else {
            SharedPreferences.Editor editor = null;
            SharedPreferences sharedPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                editor = sharedPreferences.edit();
            }
            if (editor != null) {
                editor.putBoolean("should_first_download_push_image", false);
                editor.apply();
            }
        }


        boolean shouldUseFakePushDeleteAction = RemoteConfigManager2.getInstance().getBoolean("app_UseTestPushDeleteAction", false);
        if (shouldUseFakePushDeleteAction) {
            SharedPreferences.Editor editor = null;
            SharedPreferences sharedPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                editor = sharedPreferences.edit();
            }
            if (editor != null) {
                editor.putBoolean("should_use_fake_push_delete_action", true);
                editor.apply();
            }
        }
        else {
            SharedPreferences.Editor editor = null;
            SharedPreferences sharedPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                editor = sharedPreferences.edit();
            }
            if (editor != null) {
                editor.putBoolean("should_use_fake_push_delete_action", false);
                editor.apply();
            }
        }

        boolean shouldShowSettingIcon = RemoteConfigManager2.getInstance().getBoolean("app_ShowToolbarSettingIcon", false);
        if (shouldShowSettingIcon) {
            SharedPreferences.Editor editor = null;
            SharedPreferences sharedPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                editor = sharedPreferences.edit();
            }
            if (editor != null) {
                editor.putBoolean("show_toolbar_setting_icon", true);
                editor.apply();
            }
        }
        else {
            SharedPreferences.Editor editor = null;
            SharedPreferences sharedPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                editor = sharedPreferences.edit();
            }
            if (editor != null) {
                editor.putBoolean("show_toolbar_setting_icon", false);
                editor.apply();
            }
        }

        // This long goes into the separate "toolbar" preferences, with 33 as its default.
        long startToolbarSupportMaxAndroidVersion = RemoteConfigManager2.getInstance().getLong("app_startToolbarSupportMaxAndroidVersion", 33);
        SharedPreferences.Editor editor = null;
        SharedPreferences sharedPreferences = application.getSharedPreferences("toolbar", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putLong("notification_toolbar_support_max_version", startToolbarSupportMaxAndroidVersion);
            editor.apply();
        }

    }

    @Override
    public final void onAppSessionStart(Application application, int sessionIndex) {
        // The current time is stored once, at the first session start, as the install time.
        long installTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = null;
        SharedPreferences sharedPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        // contains guards the write, so later sessions keep the first time; sessionIndex is not
        // read.
        if (sharedPreferences != null && !sharedPreferences.contains("install_time")) {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putLong("install_time", installTime);
            editor.apply();
        }
    }


    @Override
    public final void onAppCreate(Application application) {
        appContext = application.getApplicationContext();

        SharedPreferences sharedPreferences = application.getSharedPreferences("main", Context.MODE_PRIVATE);
        // -1 marks an unset value, so the number is drawn only once per install; nextInt(100)
        // gives 0 to 99.
        if (sharedPreferences == null || sharedPreferences.getInt("user_random_number", -1) < 0) {
            int userRandomNumber = new Random().nextInt(100);
            SharedPreferences.Editor editor = null;
            SharedPreferences sharedPreferences2 = application.getSharedPreferences("main", Context.MODE_PRIVATE);
            if (sharedPreferences2 != null) {
                editor = sharedPreferences2.edit();
            }
            if (editor != null) {
                editor.putInt("user_random_number", userRandomNumber);
                editor.apply();
            }
        }

        // Session callbacks are registered for every activity of the process.
        application.registerActivityLifecycleCallbacks(new SessionLifecycleCallbacks());

        // Stetho starts only when appInfo.enabled is set.
        if (TimeFormatHelper.appInfo.enabled) {
            Stetho.initializeWithDefaults(application);
        }

        // Init UpdateController
        UpdateController updateController = UpdateController.getInstance();
        FileMeta updateConfig = new FileMeta();
        Context appContext = application.getApplicationContext();
        ContextCompat.getColor(application, R.color.transparent);
        // The update config takes the white color as flags, a notification label, a banner
        // drawable, and the app info count as its index.
        updateConfig.flags = ContextCompat.getColor(application, com.ironsource.sdk.mediation.R.color.white);
        updateConfig.label = "com_AppUpdateNotify";
        updateConfig.index = TimeFormatHelper.appInfo.count;
        ContextCompat.getColor(application, com.ironsource.sdk.mediation.R.color.colorPrimary);
        updateConfig.count = photoeditor.photocut.background.eraser.collagemaker.cutout.R.drawable.pic_update_top_banner;
        // If getVersionInfo returns null, the index stays 0.
        if (updateConfig.index == 0 ) {
            AppUtils.VersionInfo newVersion = AppUtils.getVersionInfo(appContext, appContext.getPackageName()); // Fall back to the installed version code
            if (newVersion != null) {
                updateConfig.index = newVersion.versionCode;
            }
        }
        updateController.context = application.getApplicationContext();
        updateController.config = updateConfig;
        // The ImageCache is an inner instance of this controller, made after its context and
        // config are set.
        updateController.imageCache = updateController.new ImageCache();

        // Init UpdateByGPController
        UpdateByGPController updateByGPController = UpdateByGPController.getInstance();
        updateByGPController.context = application.getApplicationContext();
        // It follows the app's foreground and background (a downloaded update waits for the foreground).
        ProcessLifecycleOwner.get().getLifecycle().addObserver(updateByGPController);

        // Check for update
        if (RemoteConfigManager2.getInstance().ready) {
            updateController.fetchLatestVersionInfo();
        }
        RemoteConfigManager2.getInstance().addListener(new GPUpdateCallbackAdapter(updateController));

        // Init feedback params callback
        ExtraInfoManager extraInfoManager = ExtraInfoManager.getInstance(application);
        ExtraInfoManager.InitParamsCallback callback = this.feedbackCallback;
        if (callback == null) {
            throw new IllegalArgumentException("InitParamsCallback shouldn't be null");
        }
        // The listener is set before initialized turns true, so by the time the flag is set the
        // callback is in place.
        extraInfoManager.listener = callback;
        extraInfoManager.initialized = true;

        // Init the material-usage tracker (MaterialTracker.trackMaterial refuses until then): one
        // session id per process.
        app.api.MaterialTracker materialTracker = app.api.MaterialTracker.getInstance();
        materialTracker.sessionId = java.util.UUID.randomUUID().toString();
        materialTracker.initialized = true;

        // Copy the bundled resources (assets) into the data folder that the tools read their
        // local lists from (stickers, backgrounds...); LocalResourceEvent tells when it is done.
        app.task2.AsyncTaskRunner.EXECUTOR.execute(new app.assets.AssetsInitTask(app.assets.AssetsCopier.getInstance(), 0));
    }

    /**
     * The stored flags keep the values written in onRemoteConfigReady; refreshed configs do not
     * change them here.
     */
    @Override
    public final void onRemoteConfigRefreshed(Application application) {}
}
