package com.welvelix.photoeditor.application;

import java.util.ArrayList;
import java.util.Arrays;

import app.billing.SkuConfigs;
import app.config2.ConfigComponent;
import app.config2.ConfigSettings;
import app.config2.RemoteConfigHelper;
import app.config2.RemoteConfigInitializer;
import app.config2.RemoteConfigManager2;
import app.log2.CoreApplication;
import app.push.PushManager;
import app.startup.AdsInitializer;
import app.startup.AppLifecycleListener;
import app.startup.AppStartupInitializer;
import app.startup.SensorDataInitializer;
import appdelegate.AppDelegateBinder;
import appdelegate.AppDelegateProvider;
import mm.DeveloperDoorLongClickListener;
import remote.RemoteConfigClient;

/** The program's Application, named in the manifest: Android creates it before any screen. */
public class MainApplication extends CoreApplication {

    /**
     * Sets up the application delegates (start-up, tracking, ads), the billing and push holders,
     * and starts remote config; when its first fetch completes the delegates hear that it is ready.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ApplicationDelegateManager manager = new ApplicationDelegateManager(this, new DeveloperDoorLongClickListener());
        ApplicationDelegateManager.instance = manager;
        manager.delegates = new ArrayList<>(Arrays.asList(new AppStartupInitializer(), new SensorDataInitializer(), new AdsInitializer()));
        SkuConfigs.appDelegate = () -> this;
        PushManager.pushSettings = new AppDelegateProvider(manager);
        for (Object delegate : manager.delegates) {
            ((AppLifecycleListener) delegate).onAppCreate(this);
        }
        RemoteConfigHelper.firebaseRemoteConfig = new RemoteConfigClient();
        RemoteConfigHelper.frcReady = true;
        RemoteConfigHelper.listener = new RemoteConfigInitializer(new ConfigComponent(RemoteConfigManager2.getInstance(), new ConfigSettings(), new AppDelegateBinder(manager)));
        RemoteConfigHelper.fetchAndActivate();
    }
}
