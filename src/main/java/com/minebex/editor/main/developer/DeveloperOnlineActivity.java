/*
 * Lists six developer actions for server and local resources. Every row shares one
 * CallbackWrapper, whose onItemClick tells the rows apart by id. Ids run from 1 to 6 in the order
 * of the titles array, so reordering the titles changes which action a row triggers.
 */
package com.minebex.editor.main.developer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvelix.common.ui.thinklist.ThinkList;

import java.util.ArrayList;

import ads.CallbackWrapper;
import app.log2.Logger;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import ui.thinklist.ItemListAdapter;
import ui.thinklist.PushOperationItem;
import ui.thinklist.TextOperationItemView;

/**
 * Developer page "online": refreshes the server resources (all, or with or without the
 * unpublished ones), shows the old-user return content, deletes and reloads the local resources.
 * Each item's click is CallbackWrapper.onItemClick, keyed by the item id.
 */
public class DeveloperOnlineActivity extends AppCompatActivity {
    public static final Logger LOG = new Logger("DeveloperOnlineActivity");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_list);
        ((TextView) findViewById(R.id.tv_developer_title)).setText("Online");
        findViewById(R.id.iv_developer_back).setOnClickListener(v -> finish());
        // One listener for all six rows, built with this activity and mode 0.
        CallbackWrapper itemClickListener = new CallbackWrapper(this, 0);
        String[] titles = {"Refresh all resources", "Refresh resources (published only)",
                "Refresh resources (unpublished included)", "Old user return content",
                "Delete local resources", "Reload local resources"};
        ArrayList<PushOperationItem> items = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // Ids start at 1, so titles[0] gets id 1 and titles[5] gets id 6.
            TextOperationItemView item = new TextOperationItemView(this, i + 1, titles[i]);
            item.setThinkItemClickListener(itemClickListener::onItemClick);
            items.add(item);
        }
        ThinkList list = findViewById(R.id.tlv_developer_items);
        list.setAdapter(new ItemListAdapter(items));
    }

    /** Forgets when the server resources were last updated, so that the next start updates them. */
    public final void resetUpdateTimes() {
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        if (preferences != null) {
            // Removing the key, rather than writing 0, leaves it absent as on a fresh install;
            // apply writes to disk in the background.
            preferences.edit().remove("last_update_source_time").apply();
        }
        LOG.debug("Resource update time reset");
    }
}
