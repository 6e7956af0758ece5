/*
 * Parses fetched tutorial content into the activity's tutorial list, then sends message 1 to its
 * handler, so the list is set before the handler reacts. A failure changes nothing.
 */
package com.welvelix.photoeditor.main.ui.activity;

import java.util.ArrayList;

import parsing.ListParser;
import app.config3.TutorialFetcher;

public final class TutorialLoadCallback implements TutorialFetcher.TutorialCallback {
    public final TutorialActivity activity;

    public TutorialLoadCallback(TutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(String content) {
        ArrayList fromJsonList = new ListParser(1).parse(content);
        TutorialActivity activity = this.activity;
        activity.tutorialItems = fromJsonList;
        activity.handler.sendEmptyMessage(1);
    }
}
