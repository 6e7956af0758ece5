package com.applovin.impl;

import app.scrapbook.style.ScrapbookStyleToolBar;
import app.scrapbook2.ScrapbookStyleAdapter;

/**
 * The program's own deferred step that the shrinker moved into this package (not part of
 * AppLovin). kind 3: the scrapbook styles for value photos have loaded into the toolbar (target);
 * on the main thread its list shows them.
 */
public final class ky_2 implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public ky_2(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
            default: {
                ScrapbookStyleToolBar toolBar = (ScrapbookStyleToolBar) target;
                ScrapbookStyleAdapter adapter = toolBar.adapter;
                adapter.styleCategory = value;
                adapter.styleItems = toolBar.styles;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
