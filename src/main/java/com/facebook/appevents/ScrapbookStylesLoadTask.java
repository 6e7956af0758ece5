/*
 * Loads scrapbook styles when run with kind 5; with any other kind, run does nothing and reports
 * no error.
 */
package com.facebook.appevents;

import app.scrapbook3.ScrapbookUtils;

/**
 * The program's background step that the shrinker moved here: kind 5 loads the scrapbook styles
 * before the scrapbook screen opens (photo picker, draft preview).
 */
public final class ScrapbookStylesLoadTask implements Runnable {
    public final int kind;

    public ScrapbookStylesLoadTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ScrapbookUtils.loadStyles();
        }
    }
}
