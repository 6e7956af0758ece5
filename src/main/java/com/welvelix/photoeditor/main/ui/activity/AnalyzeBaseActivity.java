/*
 * Abstract base for analysis screens. It holds a logger that the analyze callbacks share, a list
 * of items and the current tag, and declares AnalyzeCallback, an empty interface that
 * AnalyzeGenderCallback accepts so it can notify when a request ends.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.os.Bundle;

import com.welvelix.photoeditor.ai.analyze.types.RecordTypes;

import app.ai.callback.AiTaskListener;
import app.log2.Logger;
import app.ui.base.BaseActivity;

import java.util.ArrayList;

public abstract class AnalyzeBaseActivity extends BaseActivity<AiTaskListener> {

    public static final Logger logger = Logger.create(AnalyzeBaseActivity.class);

    public final ArrayList items;
    public String currentTag;

    public AnalyzeBaseActivity() {
        RecordTypes types = RecordTypes.SAVE;
        items = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.currentTimeMillis();
    }

    public interface AnalyzeCallback {
    }
}
