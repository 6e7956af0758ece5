/*
 * Sends user feedback on a background thread and reports the outcome to a presenter's view.
 * runInBackground builds a subject line, optionally writes a log file, decides whether the contact
 * is an email or a phone number, appends collected device info to the content and hands everything
 * to sender, logging tracking events before and after the send. All public fields must be set
 * before the task runs, and requestInfo and sender must be non-null. onStart and onResult reach
 * the view through callback, which must be a BaseFeedbackPresenter.PresenterCallback.
 */
package app.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.compose.material.ripple.h_2;

import asynctask.BaseAsyncTask;

import app.collector.CollectorBase;
import app.collector.ExtraInfoManager;
import app.log.LogCollector;
import app.log2.LogSender;
import app.picker.FeedbackView;
import app.util.AppUtils;

import com.welvelix.feedback.ui.presenter.BaseFeedbackPresenter;

import tracking.EventTracker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Post feedback in background thread with an async task.
 */
public final class SendFeedbackTask extends BaseAsyncTask<Void, Void, Boolean> {

    /**
     * Replaced by a new LogCollector on each run; it supplies the info text for formatInfo and
     * creates and deletes the temporary log file.
     */
    public CollectorBase logCollector;
    public Callback callback;

    public ExtraInfoManager requestInfo;
    public LogSender sender;
    public String feedbackType;
    public String extraInfo;

    /**
     * Added to the attachments after the log file; their count goes into the send_feedback event.
     */
    public List<File> imagePaths;
    public String contact;
    public String content;
    /**
     * When false, no log file is prepared or attached.
     */
    public boolean attachLog;

    /**
     * Renders collector.collectInfo() as one "key: value" line per pair between two separator
     * lines; a null list yields only the separators, and a null value prints as empty, so ("os",
     * null) becomes "os: \n".
     */
    public static String formatInfo(@NonNull CollectorBase collector) {
        StringBuilder sb = new StringBuilder();

        sb.append("\n======================= \n");

        List<Pair<String, String>> infoList = collector.collectInfo();

        if (infoList != null) {
            int infoSize = infoList.size();
            for (int i = 0; i < infoSize; i++) {
                Pair<String, String> s = infoList.get(i);

                String key = s.first;
                String value = s.second;
                if (value == null) {
                    value = "";
                }
                sb.append(key).append(": ").append(value).append("\n");
            }
        }
        sb.append("======================= \n");

        return sb.toString();
    }

    @Override
    public final Boolean runInBackground(Void... voids) {
        String contact = this.contact;
        String typeName = this.feedbackType;

        ExtraInfoManager requestInfo = this.requestInfo;
        ExtraInfoManager.ExtraInfoSource listener = requestInfo.listener;
        // Without a listener (set at start) nothing is collected, and the task reports failure
        // without sending.
        logCollector = listener == null ? null : new LogCollector(requestInfo.context);
        if (logCollector == null) {
            return false;
        }
        boolean result = false;
        File logFile = null;

        try {
            // Locale.US keeps the digits and separators fixed whatever the device locale is; the
            // pattern uses a 24-hour clock.
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss", Locale.US);
            Date date = new Date();
            String currentDate = format.format(date);

            // The listener was checked above, so this normally takes the fixed app name.
            String appName = requestInfo.listener == null ? null : "MineBex";
            Context context = requestInfo.context;
            AppUtils.VersionInfo versionInfo = AppUtils.getVersionInfo(context, context.getPackageName());
            // String.format writes a missing version name as "null", so the subject can read
            // "[MineBex][null][...]", followed by the type tag or "[Default]".
            String subject = String.format("[%s][%s][%s]", appName,
                    versionInfo == null ? null : versionInfo.versionName, currentDate);
            if (!TextUtils.isEmpty(typeName)) {
                subject += "[" + typeName + ']';
            } else {
                subject += "[Default]";
            }
            // extraInfo goes after the type tag, separated by " - ".
            if (!TextUtils.isEmpty(extraInfo)) {
                subject += " - [" + extraInfo + ']';
            }

            // prepare must run before createFile so that the file has content to write.
            if (attachLog) {
                logCollector.prepare();
                logFile = logCollector.createFile();
            }

            String email = null;
            String phone = null;

            // Email is tried first; a contact matching neither pattern leaves both null but is
            // still passed unchanged as the contact argument.
            if (Patterns.EMAIL_ADDRESS.matcher(contact).matches()) {
                email = contact;
            } else if (Patterns.PHONE.matcher(contact).matches()) {
                phone = contact;
            }

            List<File> attachments = new ArrayList<>();

            // The log file, when present, is always the first attachment.
            if (logFile != null) {
                attachments.add(logFile);
            }
            if (imagePaths != null) {
                attachments.addAll(imagePaths);
            }
            // Append the collected info to the content
            if (content != null) {
                // A null content stays null, so the collected info is sent only when the user
                // wrote something.
                content += "\n" + formatInfo(logCollector);
            }
            HashMap<String, Object> params = new HashMap<>();
            // An empty type is recorded as the literal string "null".
            params.put("feedback_type", TextUtils.isEmpty(typeName) ? "null" : typeName);
            params.put("feedback_images", (imagePaths != null ? imagePaths.size() : 0));
            EventTracker.getInstance().trackEvent("send_feedback", params);
            // If send throws, the exception skips the result event, but the finally block still
            // deletes the log file.
            result = sender.send(subject, content, email, phone, contact, attachments);
            HashMap<String, Object> resultParams = new HashMap<>();
            resultParams.put("value1", result);
            EventTracker.getInstance().trackEvent("send_feedback_result", resultParams);
        } finally {
            // The temporary log file is deleted whether the send succeeded, failed or threw.
            if (logFile != null) {
                logCollector.deleteFile(logFile);
            }
        }
        return result;
    }

    @Override
    public final void onStart() {
        // The view shows a message for this task's taskId while the send runs.
        if (callback != null) {
            FeedbackView view = (FeedbackView) ((BaseFeedbackPresenter.PresenterCallback) callback).presenter.view;
            if (view != null) {
                view.showMessage(taskId);
            }
        }
    }

    @Override
    public final void onResult(Boolean result) {
        if (callback != null) {
            BaseFeedbackPresenter.PresenterCallback cb = (BaseFeedbackPresenter.PresenterCallback) callback;
            FeedbackView view = (FeedbackView) cb.presenter.view;
            if (view != null) {
                // Clear the saved draft
                SharedPreferences preferences = view.getContext().getSharedPreferences("feedback_draft", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences == null ? null : preferences.edit();
                if (editor != null) {
                    // Putting null removes the key, so the next screen starts with no draft.
                    editor.putString("content", null);
                    editor.apply();
                }
                // The presenter is told the result only after the draft is cleared, and only when
                // the view still exists.
                cb.onPostExecute(result);
                if (result) {
                    BaseFeedbackPresenter.LOG.debug("Success to feedback.");
                } else {
                    BaseFeedbackPresenter.LOG.error("Fail to feedback!", null);
                }
                h_2.r("result", "success", EventTracker.getInstance(), "feedback");
            }
        }
    }

    /**
     * Told when the send has ended; the task casts it to BaseFeedbackPresenter.PresenterCallback.
     */
    public interface Callback {
        void onPostExecute(boolean success);
    }
}
