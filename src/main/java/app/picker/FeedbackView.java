/*
 * Declares the calls a presenter uses to drive the picker screen, on top of BaseFileView.
 * showFiles and onItemsLoaded take raw collections, so their element types go unchecked.
 */
package app.picker;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.view.BaseFileView;

/**
 * View side of the picker; the presenter drives progress, dialog dismissal, the file list and
 * messages through these calls.
 */
public interface FeedbackView extends BaseFileView {
    void dismissDialog();

    void setProgressVisible(boolean visible);

    Context getContext();

    void showFiles(ArrayList items);

    void showMessage(String s);

    void onItemsLoaded(int fileCount, List dirEntries);

    void onRefresh();

    void onFeedbackSent(boolean success);
}
