/*
 * Shows three read-only rows about push topics, all read from the PushManager instance when the
 * page is created: the locale topic and the topics waiting to be subscribed and unsubscribed. The
 * rows are snapshots, so later changes appear only when the page is reopened.
 */
package com.minebex.editor.main.developer;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvelix.common.ui.thinklist.ThinkList;

import java.util.ArrayList;

import app.push.PushManager;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import ui.thinklist.ItemListAdapter;
import ui.thinklist.PushOperationItem;
import ui.thinklist.TextOperationItemView;

/** Developer page "push": the push topic of the user's locale and the topics still waiting to be (un)subscribed. */
public class DeveloperPushSettingActivity extends AppCompatActivity {
    public static final int NO_ACTION = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_list);
        ((TextView) findViewById(R.id.tv_developer_title)).setText("Push");
        findViewById(R.id.iv_developer_back).setOnClickListener(
                new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 2));
        // One PushManager instance supplies all three rows, so they show the state at the same
        // moment.
        PushManager pushManager = PushManager.getInstance(this);
        ArrayList<PushOperationItem> items = new ArrayList<>();
        TextOperationItemView localeItem = new TextOperationItemView(this, 1, "Locale topic");
        localeItem.setValue(pushManager.getLocaleTopic());
        items.add(localeItem);
        TextOperationItemView subscribeItem = new TextOperationItemView(this, 2, "Topics to subscribe");
        // The pending topics are shown through their toString, read directly from PushManager's
        // fields.
        subscribeItem.setValue(pushManager.pendingSubscribeTopics.toString());
        items.add(subscribeItem);
        TextOperationItemView unsubscribeItem = new TextOperationItemView(this, 3, "Topics to unsubscribe");
        unsubscribeItem.setValue(pushManager.pendingUnsubscribeTopics.toString());
        items.add(unsubscribeItem);
        ThinkList list = findViewById(R.id.tlv_developer_items);
        list.setAdapter(new ItemListAdapter(items));
    }
}
