/*
 * Tracks whether the app is in the foreground through a shared ActiveActivityManager. Pausing any
 * activity schedules a DialogFragmentHost task on the manager's handler for one second later,
 * replacing any task still pending. Resuming cancels that pending task and sets the foreground
 * flag; on a change from background it also tells each registered listener. So when the user moves
 * between activities, a pause quickly followed by a resume never lets the delayed task run. The
 * callback field is checked in several events, but nothing is called on it.
 */
package app.log2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.Iterator;

import ui.base.ActiveActivityManager;
import app.scheduling.DialogFragmentHost;

public final class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {
   public final ActiveActivityManager state;
   public ForegroundCallback callback;

   public ActivityLifecycleObserver() {
      // Double-checked locking creates the manager once, so every observer shares that instance
      // and its listener and handler.
      if(ActiveActivityManager.instance == null) {
         synchronized(ActiveActivityManager.class) {
            if(ActiveActivityManager.instance == null) {
               ActiveActivityManager.instance = new ActiveActivityManager();
            }
         }
      }
      this.state = ActiveActivityManager.instance;
   }

   public final void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
      if(this.callback != null) {
         // the registered callback does no work for this event
      }

   }

   public final void onActivityDestroyed(@NonNull Activity activity) {
      if(this.callback != null) {
         // the registered callback does no work for this event
      }

   }

   public final void onActivityPaused(@NonNull Activity activity) {
      ActiveActivityManager manager = this.state;
      DialogFragmentHost pending = manager.listener;
      Handler handler = manager.handler;
      if(pending != null) {
         handler.removeCallbacks(manager.listener);
      }

      // Stored in manager.listener so that a later pause or resume can find and cancel it.
      DialogFragmentHost delayed = new DialogFragmentHost(29, manager, activity);
      manager.listener = delayed;
      handler.postDelayed(delayed, 1000L);
      if(this.callback != null) {
         // the registered callback does no work for this event
      }

   }

   public final void onActivityResumed(@NonNull Activity activity) {
      ActiveActivityManager manager = this.state;
      // True only when the flag was false: false ^ true gives true and true ^ true gives false, so
      // listeners fire once per return to the foreground.
      boolean becameForeground = manager.foreground ^ true;
      manager.foreground = true;
      DialogFragmentHost pending = manager.listener;
      if(pending != null) {
         manager.handler.removeCallbacks(manager.listener);
      }

      if(becameForeground) {
         Iterator iterator = manager.activities.iterator();

         while(iterator.hasNext()) {
            ((ActiveActivityManager.ActivityStateListener)iterator.next()).onForeground();
         }
      }

      if(this.callback != null) {
         // the registered callback does no work for this event
      }

   }

   public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
   }

   public final void onActivityStarted(@NonNull Activity activity) {
      if(this.callback != null) {
         // the registered callback does no work for this event
      }

   }

   public final void onActivityStopped(@NonNull Activity activity) {
      if(this.callback != null) {
         // the registered callback does no work for this event
      }

   }

   public interface ForegroundCallback {
   }
}
