/*
 * Sets up process-wide state when the app starts. The base context is wrapped for locale, and the
 * application is published through AppContextHolder's static fields along with a main-thread
 * Handler. The locale is reapplied at start and on each configuration change. A process whose name
 * differs from the package gets its own WebView data directory, and an ActivityLifecycleObserver
 * is registered with this class's listener as its callback.
 */
package app.log2;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.List;

import app.util.LocaleUtils;

public class CoreApplication extends Application {
   public final ForegroundListener listener = new ForegroundListener();

   public void attachBaseContext(Context base) {
      // Wrapping before the super call means the application's base context already carries the
      // locale from LocaleUtils.
      super.attachBaseContext(LocaleUtils.wrapContext(base));
   }

   public final void onConfigurationChanged(@NonNull Configuration configuration) {
      super.onConfigurationChanged(configuration);
      LocaleUtils.applyLocale(this);
   }

   public void onCreate() {
      super.onCreate();
      AppContextHolder.application = this;
      AppContextHolder.context = AppContextHolder.appContext = AppContextHolder.app = this;
      // The no-argument Handler binds to the calling thread's looper, which in onCreate is the
      // main thread.
      AppContextHolder.handler = new Handler();
      LocaleUtils.applyLocale(this);

      try {
         int sdkInt = Build.VERSION.SDK_INT;
         if(sdkInt >= Build.VERSION_CODES.P) {
            String processName = null;
            if(sdkInt >= Build.VERSION_CODES.P) {
               processName = Application.getProcessName();
            } else {
               ActivityManager activityManager = (ActivityManager)this.getSystemService(Context.ACTIVITY_SERVICE);
               if(activityManager != null) {
                  List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                  if(processes != null && processes.size() > 0) {
                     for(ActivityManager.RunningAppProcessInfo info : processes) {
                        if(info.pid == Process.myPid()) {
                           processName = info.processName;
                           break;
                        }
                     }
                  }
               }
            }

            String packageName = this.getPackageName();
            // secondary processes get their own WebView data directory
            if(processName != null && !packageName.equals(processName)) {
               // The platform requires the suffix to be set before any WebView is created in the
               // process, and each process name gives a distinct directory.
               WebView.setDataDirectorySuffix(processName);
            }
         }
      } catch (Throwable e) {
         // Any failure in the WebView setup is reported, and startup carries on.
         CrashReporter.getInstance().logException(e);
      }

      ActivityLifecycleObserver observer = new ActivityLifecycleObserver();
      observer.callback = this.listener;
      this.registerActivityLifecycleCallbacks(observer);
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
   }

   private class ForegroundListener implements ActivityLifecycleObserver.ForegroundCallback {
   }
}
