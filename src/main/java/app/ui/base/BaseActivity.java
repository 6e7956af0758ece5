/*
 * Ensures the shared TaskCache singleton exists before the presenter host's own onCreate runs.
 */
package app.ui.base;

import android.os.Bundle;

import asynctask.TaskCache;

import mvp.UpgradeHost;

import app.presenter2.ActivityPresenter;

public abstract class BaseActivity<P extends ActivityPresenter> extends UpgradeHost<P> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lazily create the shared task cache.
        if (TaskCache.instance == null) {
            synchronized (TaskCache.class) {
                // The check is repeated under the class lock so two threads racing past the first
                // check here do not each create a cache.
                if (TaskCache.instance == null) {
                    TaskCache.instance = new TaskCache();
                }
            }
        }
        super.onCreate(savedInstanceState);
    }
}
