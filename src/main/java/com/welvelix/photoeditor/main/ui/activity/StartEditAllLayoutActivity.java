/*
 * Hosts a ViewPager of layout pages tied to a tab strip through a keyword tab adapter, so swiping
 * a page and tapping a tab stay in step. The close icon goes to a shared click handler, and the
 * pager adapter's adapters are released when the screen is destroyed.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;

import app.adapter.KeywordTabAdapter;
import app.adapter.LayoutPagerAdapter;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * All collage layouts, one page per photo count (page 0: the hot ones) under a strip of count
 * tabs. Tapping a layout asks for that many photos and opens the layout maker with it.
 */
public class StartEditAllLayoutActivity extends ThemedBaseActivity {
    public static final int INIT_MARKER = 0;

    public LayoutPagerAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_edit_all_layout);
        findViewById(R.id.iv_close).setOnClickListener(new ViewClickHandler(this, 1));

        ViewPager viewPager = findViewById(R.id.vp_layout_content);
        pagerAdapter = new LayoutPagerAdapter(this, 0);
        viewPager.setAdapter(pagerAdapter);

        // The tab adapter is built on the pager, and the page-change listener feeds swipes back to
        // it. Without that listener the selected tab would not follow swipes.
        KeywordTabAdapter tabAdapter = new KeywordTabAdapter(viewPager);
        RecyclerTabLayout tabLayout = findViewById(R.id.rtl_layout_tabs);
        tabLayout.setUpWithAdapter(tabAdapter);
        viewPager.addOnPageChangeListener(new LayoutPageChangeListener(tabAdapter));
    }

    @Override
    public void onDestroy() {
        // Guarded because pagerAdapter is null if onCreate never reached its creation; the release
        // runs before super.onDestroy.
        if (pagerAdapter != null) {
            pagerAdapter.releaseAdapters();
        }
        super.onDestroy();
    }
}
