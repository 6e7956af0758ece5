/*
 * Debug screen that lists every ad provider factory registered in AdManager and whether each one
 * is initialized. onCreate sets up the title bar, then fills a single TextView with one line per
 * map entry.
 */
package com.welvelix.common.ad.debug;

import android.os.Bundle;
import android.widget.TextView;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.view.TitleBar;

import lib.common.core.ads.AdManager;
import lib.common.core.ads.AdProviderFactory;
import app.tasks.ActionClickListener;

import java.util.Iterator;
import java.util.Map;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * @desc The Debug Activity to show ad provider status
 */
public class AdProviderStatusActivity extends ThemedBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ad_provider_status);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        TitleBar.TitleBarConfigure configure = titleBar.getConfigure();
        titleBar.viewModeViews.titleTextView.setPadding(0, 0, 0, 0);
        configure.setTitle(TitleBar.TitleMode.View, "AdProvider Status");
        configure.setLeftButton(new ActionClickListener(this, 4));
        titleBar.applyMode();
        TextView tvStatus = (TextView) findViewById(R.id.tv_ad_provider_status);
        StringBuilder sb = new StringBuilder();
        // Each entry becomes "key---inited" or "key---not inited" followed by a newline, for
        // example "Admob---inited". The lines follow the map's iteration order, and an empty map
        // leaves the text blank.
        Iterator<Map.Entry<String, AdProviderFactory>> iterator =
                AdManager.getInstance().providerFactoryMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, AdProviderFactory> entry = iterator.next();
            sb.append(entry.getKey());
            sb.append("---");
            sb.append(entry.getValue().isInitialized() ? "inited" : "not inited");
            sb.append("\n");
        }
        tvStatus.setText(sb);
    }
}
