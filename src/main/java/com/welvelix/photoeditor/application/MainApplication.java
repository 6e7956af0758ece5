/*
 * Startup runs in two stages. attachBaseContext applies the saved language before the parent class
 * gets the context. onCreate then builds the configuration holder, registers the delegate manager
 * and the static holders, calls each delegate's onAppCreate in list order, and finally wires up
 * and starts the remote-config fetch.
 */
package com.welvelix.photoeditor.application;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.Arrays;

import app.api.ApiClient;
import app.billing.SkuConfigs;
import app.config2.ConfigComponent;
import app.config2.ConfigSettings;
import app.config2.RemoteConfigHelper;
import app.config2.RemoteConfigInitializer;
import app.config2.RemoteConfigManager2;
import app.global.AppComponents;
import app.log2.CoreApplication;
import app.permission.PermissionManager;
import app.purchase.PhotoPickerLauncher;
import app.push.PushManager;
import app.startup.AdsInitializer;
import app.startup.AppLifecycleListener;
import app.startup.AppStartupInitializer;
import app.startup.SensorDataInitializer;
import app.util.AppUtils;
import app.util.LocaleUtils;
import appdelegate.AppDelegateBinder;
import appdelegate.AppDelegateProvider;
import autopush.PushDataHandler;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import remote.RemoteConfigClient;
import settings.EditorOptions;

/** The program's Application, named in the manifest: Android creates it before any screen. */
public class MainApplication extends CoreApplication {

    /** The language chosen in settings ("language" of the "main" preference) is the locale from the start. */
    @Override
    public void attachBaseContext(Context base) {
        // Null when no language was ever chosen; that null is passed on as it is.
        String language = base.getSharedPreferences("main", Context.MODE_PRIVATE).getString("language", null);
        // Set before super.attachBaseContext, so the override is in place before the parent class
        // handles the context.
        LocaleUtils.overrideLocale = LocaleUtils.forLanguageCode(language);
        super.attachBaseContext(base);
    }

    /**
     * Sets up the application delegates (start-up, tracking, ads), the billing, push and permission-guide holders,
     * and starts remote config; when its first fetch completes the delegates hear that it is ready.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        DeveloperDoorLongClickListener appConfig = new DeveloperDoorLongClickListener();
        EditorOptions.Builder build = new EditorOptions.Builder();
        AppUtils.VersionInfo versionInfo = AppUtils.getVersionInfo(this, getPackageName());
        // Tests the debuggable bit of the application flags, so debug builds report true.
        build.enabled = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // When version info cannot be read, the count falls back to 0 and the names to null.
        build.count = versionInfo != null ? versionInfo.versionCode : 0;
        build.name = getPackageName();
        // label and summary both get the version name.
        build.label = build.summary = versionInfo != null ? versionInfo.versionName : null;
        appConfig.editorOptions = new EditorOptions(build);
        // The support desk that feedback goes to: "feedback_server_url" (the "main" preference, or
        // the system property) points it at another server, e.g. stubs/feedbackserver.
        String feedbackServer = getSharedPreferences("main", 0).getString("feedback_server_url", System.getProperty("feedback_server_url"));
        // The preference wins over the system property, which is only getString's default; when
        // both are absent the built-in address is used. Mode 0 is MODE_PRIVATE.
        appConfig.feedbackConfig.domain = feedbackServer != null ? feedbackServer : "https://feedback.example";
        appConfig.serverConfig = ApiClient.getApiBaseUrl(this);
        appConfig.featureConfig = PhotoPickerLauncher.getInstance();
        appConfig.licenseConfig.defaultProductItems = getString(R.string.default_iab_product_items);
        ApplicationDelegateManager manager = new ApplicationDelegateManager(this, appConfig);
        // Published as the static instance before any delegate or holder below is set up.
        ApplicationDelegateManager.instance = manager;
        manager.delegates = new ArrayList<>(Arrays.asList(new AppStartupInitializer(), new SensorDataInitializer(), new AdsInitializer()));
        SkuConfigs.appDelegate = () -> this;
        PushManager.pushSettings = new AppDelegateProvider(manager);
        PushManager.pushHandler = new PushDataHandler();
        PermissionManager.getInstance().provider = new AppComponents.AppConfig(this);
        // Every delegate must implement AppLifecycleListener, or the cast throws and startup
        // stops.
        for (Object delegate : manager.delegates) {
            ((AppLifecycleListener) delegate).onAppCreate(this);
        }
        RemoteConfigHelper.firebaseRemoteConfig = new RemoteConfigClient();
        // The client is marked ready and given its listener before fetchAndActivate, so the first
        // fetch has a listener to report its completion to.
        RemoteConfigHelper.frcReady = true;
        RemoteConfigHelper.listener = new RemoteConfigInitializer(new ConfigComponent(RemoteConfigManager2.getInstance(), new ConfigSettings(), new AppDelegateBinder(manager)));
        RemoteConfigHelper.fetchAndActivate();
    }
}
