/*
 * Keeps the feedback form's state between the view and the send task: the attachment File list,
 * the selected feedback type, a subject string and the task in flight. Both onFilesSaved and
 * onCopy check the network, build a SendFeedbackTask from ExtraInfoManager's config and a
 * CollectorBase, store it in currentTask and run it asynchronously. taskCallback then clears
 * currentTask, reports the result to the view, and on success empties the attachments. Drafts live
 * in the private SharedPreferences file "feedback_draft" under the keys content and
 * contact_method. onViewAttached creates the attachment list, so openFile and deleteFile need it
 * to run first. onViewDetached cancels any running task.
 */
package com.welvelix.feedback.ui.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import app.task2.AsyncTaskRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.collector.CollectorBase;
import app.collector.ExtraInfoManager;
import app.collector.InstallInfo;
import common.FreshDeskParams;
import app.log2.Logger;
import app.picker.FileOperations;
import app.picker.FeedbackView;
import app.feedback.SendFeedbackTask;
import app.presenter2.BasePresenter;
import app.util.AppUtils;

import app.view.BaseFileView;

public class BaseFeedbackPresenter extends BasePresenter implements FileOperations {
    public static final Logger LOG = new Logger("FeedbackPresenter");
    /**
     * Set by setListener or by a name match in showError. Only onCopy sends its name as the
     * feedback type.
     */
    public InstallInfo selectedFeedbackType;
    /**
     * Set by onPathSelected and sent as the task's extraInfo by both send paths.
     */
    public String subject;
    public SendFeedbackTask currentTask;
    /**
     * Null until onViewAttached creates it, so openFile and deleteFile must not run before attach.
     */
    public ArrayList attachments;
    public final SendFeedbackTask.Callback taskCallback = new PresenterCallback(this) {
        @Override
        public final void onPostExecute(boolean success) {
            // currentTask is cleared before the view check so that a completed task is released
            // even when no view is attached.
            currentTask = null;
            if (view != null) {
                ((FeedbackView) view).onFeedbackSent(success);
                if (success) {
                    // The list is emptied only on success, after the view is told, so a failed
                    // send keeps the attachments for a retry.
                    BaseFeedbackPresenter.this.attachments.clear();
                }
            }
        }
    };

    @Override
    public final void onViewDetached() {
        SendFeedbackTask task = this.currentTask;
        if (task != null) {
            // The callback is detached before cancelling, so the cancelled task has no callback
            // left to report to.
            task.callback = null;
            task.cancel(true);
            this.currentTask = null;
        }
    }

    @Override
    public final void onViewAttached(BaseFileView view) {
        // Each attach starts an empty list, discarding attachments from any earlier attach.
        this.attachments = new ArrayList<File>();
    }

    @Override
    public final void onPathSelected(String path) {
        this.subject = path;
    }

    @Override
    public final void onFilesSaved(String content, String contact, boolean attachLog, List imagePaths) {
        FeedbackView fileOperation = (FeedbackView) view;
        if (fileOperation == null) {
            return;
        }

        Context context = fileOperation.getContext();
        // Offline, the view's dialog is dismissed and nothing is sent; onFeedbackSent is not
        // called, so no result toast appears.
        if (!AppUtils.isNetworkAvailable(context)) {
            fileOperation.dismissDialog();
            return;
        }

        SendFeedbackTask task = new SendFeedbackTask();
        task.content = content;
        task.contact = contact;
        task.attachLog = attachLog;
        task.requestInfo = ExtraInfoManager.getInstance(context);
        task.logCollector = new CollectorBase(context.getApplicationContext());
        // A missing config throws IllegalStateException on the caller's thread before any task
        // runs.
        ExtraInfoManager.FreshDeskConfig freshDeskConfig = task.requestInfo.buildInfo();
        if (freshDeskConfig == null) {
            throw new IllegalStateException("freshDeskParameters shouldn't be null");
        }
        task.sender = new FreshDeskParams(context, freshDeskConfig.domain, freshDeskConfig.apiKey, freshDeskConfig.productId);
        // The task is stored before it executes so that onViewDetached can cancel it at any point.
        currentTask = task;
        task.extraInfo = subject;
        // Unlike onCopy, this path sends the caller's image list instead of the attachments field
        // and sets no feedback type.
        task.imagePaths = imagePaths;
        task.callback = taskCallback;
        AsyncTaskRunner.execute(task, new Void[0]);

    }

    @Override
    public final void saveDraft(String content, String subject) {
        FeedbackView fileOperation = (FeedbackView) view;
        if (fileOperation == null) {
            return;
        }
        String DRAFT = "feedback_draft";
        SharedPreferences sharedPreferences = fileOperation.getContext().getSharedPreferences(DRAFT, Context.MODE_PRIVATE);

        // The second parameter is stored as the contact method. Each value is written with its own
        // editor, and apply() writes to disk asynchronously.
        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
        if (editor != null) {
            editor.putString("content", content);
            editor.apply();
        }
        sharedPreferences = fileOperation.getContext().getSharedPreferences(DRAFT, Context.MODE_PRIVATE);
        editor = sharedPreferences != null ? sharedPreferences.edit() : null;
        if (editor != null) {
            editor.putString("contact_method", subject);
            editor.apply();
        }
    }

    @Override
    public final boolean isEditing() {
        FeedbackView fileOperation = (FeedbackView) view;
        if (fileOperation == null) {
            return false;
        }

        // Returns true only while fewer than four attachments are held: 3 gives true, 4 gives
        // false, and a null list or a missing view gives false. The view's onRefresh is called
        // whenever the list exists.
        boolean result = false;
        if (this.attachments != null) {
            int count = this.attachments.size();
            fileOperation.onRefresh();
            if (count < 4) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public final void onCopy(String content, String contact, boolean attachLog) {
        FeedbackView fileOperation = (FeedbackView) view;
        if (fileOperation == null) {
            return;
        }

        Context context = fileOperation.getContext();
        if (!AppUtils.isNetworkAvailable(context)) {
            fileOperation.dismissDialog();
            return;
        }
        String feedbackType = null;
        if (this.selectedFeedbackType != null) {
            feedbackType = this.selectedFeedbackType.name;
        }

        SendFeedbackTask task = new SendFeedbackTask();
        task.content = content;
        task.contact = contact;
        task.attachLog = attachLog;
        task.feedbackType = feedbackType;
        task.requestInfo = ExtraInfoManager.getInstance(context);
        task.logCollector = new CollectorBase(context.getApplicationContext());
        ExtraInfoManager.FreshDeskConfig freshDeskConfig = task.requestInfo.buildInfo();
        if (freshDeskConfig == null) {
            throw new IllegalStateException("freshDeskParameters shouldn't be null");
        }
        task.sender = new FreshDeskParams(context, freshDeskConfig.domain, freshDeskConfig.apiKey, freshDeskConfig.productId);
        this.currentTask = task;
        task.extraInfo = this.subject;
        task.imagePaths = this.attachments;
        task.callback = this.taskCallback;
        AsyncTaskRunner.execute(task, new Void[0]);
    }

    @Override
    public final void openFile(File file) {
        // Nonexistent files are skipped, but the view is still redrawn. Adding an existing file
        // twice lists it twice.
        if (file.exists()) {
            this.attachments.add(file);
        }
        FeedbackView fileOperation = (FeedbackView) view;
        if (fileOperation == null) {
            return;
        }
        fileOperation.showFiles(this.attachments);
    }

    @Override
    public final void deleteFile(File file) {
        // remove uses equals and drops only the first match; a file that is not listed leaves the
        // list unchanged.
        this.attachments.remove(file);
        FeedbackView fileOperation = (FeedbackView) view;
        if (fileOperation == null) {
            return;
        }

        fileOperation.showFiles(this.attachments);
    }

    @Override
    public final void showError(String type, String name) {
        FeedbackView fileOperation = (FeedbackView) view;
        if (fileOperation == null) {
            return;
        }

        List<InstallInfo> feedbackTypeInfos = null;
        // A null category name falls back to "Default" for the lookup.
        if (name == null) {
            name = "Default";
        }

        final ExtraInfoManager extraInfoManager = ExtraInfoManager.getInstance(fileOperation.getContext());
        final ExtraInfoManager.ExtraInfoSource listener = extraInfoManager.listener;
        if (listener != null) {
            // The listener must be an ExtraInfoManager.InitParamsCallback, otherwise this cast
            // throws.
            feedbackTypeInfos = ((ExtraInfoManager.InitParamsCallback) listener).getInfoList(name);
        }

        // With no listener or an empty list, the view receives no onItemsLoaded call.
        if (feedbackTypeInfos == null || feedbackTypeInfos.isEmpty()) {
            return;
        }

        // Matching ignores case and stops at the first hit, so type "bug" selects an entry named
        // "Bug". When nothing matches, including a null type, position stays -1 and
        // selectedFeedbackType keeps its earlier value.
        int position = -1;
        int i = 0;
        for (; i < feedbackTypeInfos.size(); i++) {
            final InstallInfo installInfo = feedbackTypeInfos.get(i);
            if (installInfo.name.equalsIgnoreCase(type)) {
                this.selectedFeedbackType = installInfo;
                position = i;
                break;
            }
        }
        fileOperation.onItemsLoaded(position, feedbackTypeInfos);
    }

    @Override
    public final void setListener(InstallInfo type) {
        this.selectedFeedbackType = type;
    }

    @Override
    public final Pair<String, String> loadDraft() {
        FeedbackView fileOperation = (FeedbackView) view;
        if (fileOperation == null) {
            return null;
        }

        String DRAFT = "feedback_draft";
        SharedPreferences sharedPreferences = fileOperation.getContext().getSharedPreferences(DRAFT, Context.MODE_PRIVATE);
        // Either value is null when it has never been saved. The pair itself is null only when no
        // view is attached.
        String feedBack = sharedPreferences == null ? null : sharedPreferences.getString("content", null);

        sharedPreferences = fileOperation.getContext().getSharedPreferences(DRAFT, Context.MODE_PRIVATE);
        String contact = sharedPreferences == null ? null : sharedPreferences.getString("contact_method", null);

        return new Pair<String, String>(feedBack, contact);
    }

    @Override
    public final void refresh() {
        FeedbackView fileOperation = (FeedbackView) view;
        if (fileOperation == null) {
            return;
        }

        String DRAFT = "feedback_draft";
        final Context context = fileOperation.getContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(DRAFT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();

        if (editor != null) {
            // This only sets the reject_choose_account flag in the draft file; nothing shown here
            // reads it.
            editor.putBoolean("reject_choose_account", true);
            editor.apply();
        }

    }

    /** The send task's callback, with the presenter that the task reports to. */
    public abstract static class PresenterCallback implements SendFeedbackTask.Callback {
        /**
         * Kept so that subclasses such as taskCallback can refer to the presenter that the task
         * reports to.
         */
        public final BaseFeedbackPresenter presenter;

        public PresenterCallback(BaseFeedbackPresenter presenter) {
            this.presenter = presenter;
        }
    }
}
