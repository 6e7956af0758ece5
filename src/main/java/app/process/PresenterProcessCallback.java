/*
 * Relays an AI task's start, progress, success and failure to an EditBasePresenter, and records a
 * tracking event when the task ends. Both end handlers check the inherited running flag and treat
 * it as a cancellation. Both also compute use_time from the net_start_time millisecond value in
 * the "main" shared preferences.
 */
package app.process;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvalia.croppylib.R;
import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.ai.ResultInfo;
import com.welvelix.photoeditor.ai.presenter.EditBasePresenter;

import java.util.HashMap;

import ai.AiCallback;
import app.global.BackgroundPrefs;
import app.global.TimeFormatHelper;
import app.log2.AppContextHolder;
import tracking.EventTracker;

public final class PresenterProcessCallback extends AiCallback {
    public final EditBasePresenter presenter;

    public PresenterProcessCallback(EditBasePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onStart() {
        presenter.onTaskStarted();
    }

    @Override
    public final void onProgress(int progress) {
        presenter.onProgress(progress);
    }

    @Override
    public final void onSuccess2(ResultInfo res) {
        // When running is set, the result is dropped and the presenter gets onTaskStarted instead.
        // Returning here also skips the success event.
        if (running) {
            EditBasePresenter.logger.debug("===> onProcess Canceled");
            presenter.onTaskStarted();
            return;
        }
        // A null result still records a success event, but the presenter is not notified.
        if (res != null) {
            presenter.onSuccess(res);
        }
        Context context = AppContextHolder.context;
        EventTracker eventTracker = EventTracker.getInstance();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("function", BackgroundPrefs.getNetStartFunction(context));
        long nowTime = System.currentTimeMillis();
        SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // Elapsed milliseconds are cut to whole seconds before formatting; for example, 65,400 ms
        // gives 65. If no start time is stored, the default 0 makes the span the whole current
        // epoch time.
        hashMap.put("use_time", TimeFormatHelper.formatDuration((nowTime - (sharedPreferences != null ? sharedPreferences.getLong("net_start_time", 0L) : 0L)) / 1000));
        eventTracker.trackEvent("NET_ProcessSuccess", hashMap);
    }

    @Override
    public final void onFailure(OkHttpException e) {
        Context context = AppContextHolder.context;
        String error_txt;
        int errorCode = e.getErrorCode();
        // Error code -4 marks a cancellation: it gets the text "cancel", while any other code gets
        // the localized network error string.
        if (errorCode == -4) {
            error_txt = "cancel";
        } else {
            error_txt = context.getString(R.string.network_error);
        }
        // A set running flag also takes the cancel path, but error_txt then stays the network
        // error text, and that text is what the failure event reports.
        if (errorCode == -4 || this.running) {
            EditBasePresenter.logger.debug("===> onProcess Canceled Action");
            presenter.onTaskStarted();
        } else {
            presenter.onError(errorCode, error_txt);
        }
        EventTracker eventTracker = EventTracker.getInstance();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("function", BackgroundPrefs.getNetStartFunction(context));
        hashMap.put("error", error_txt);
        long nowTime = System.currentTimeMillis();
        SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        hashMap.put("use_time", TimeFormatHelper.formatDuration((nowTime - (sharedPreferences != null ? sharedPreferences.getLong("net_start_time", 0L) : 0L)) / 1000));
        eventTracker.trackEvent("NET_ProcessFailed", hashMap);
    }
}
