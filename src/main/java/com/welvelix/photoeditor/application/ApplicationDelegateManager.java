/*
 * Holds an application context, a DeveloperDoorLongClickListener and an empty DelegateCallback,
 * with a static slot for a shared instance; @KeepName stops code shrinking from renaming the
 * class.
 */
package com.welvelix.photoeditor.application;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepName;

import java.util.ArrayList;

import app.log2.Logger;

import app.billing.DelegateEvents;

@KeepName
public class ApplicationDelegateManager {

    public static final Logger LOGGER = new Logger(ApplicationDelegateManager.class.getSimpleName());
    /**
     * Volatile, so a value written on one thread is seen by other threads reading the shared
     * instance.
     */
    public static volatile ApplicationDelegateManager instance;
    public final DeveloperDoorLongClickListener appConfig;
    public ArrayList delegates;
    @Nullable
    public final Context context;
    public final DelegateEvents.DelegateCallback delegateCallback = new DelegateEvents.DelegateCallback() {
    };

    public ApplicationDelegateManager(Context context, DeveloperDoorLongClickListener appConfig) {
        this.context = context;
        this.appConfig = appConfig;
    }

}
