/*
 * Shows a single read-only developer row saying whether the user is pro. The value is read once in
 * onCreate, so it only changes when the page is opened again.
 */
package com.minebex.editor.main.developer;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welvelix.common.ui.thinklist.ThinkList;

import java.util.ArrayList;

import app.purchase.ProStatusChecker;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import ui.thinklist.ItemListAdapter;
import ui.thinklist.PushOperationItem;
import ui.thinklist.TextOperationItemView;

/** Developer page "pro": whether the user is pro now. */
public class DeveloperProSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_list);
        ((TextView) findViewById(R.id.tv_developer_title)).setText("Pro");
        findViewById(R.id.iv_developer_back).setOnClickListener(v -> finish());
        ArrayList<PushOperationItem> items = new ArrayList<>();
        TextOperationItemView proItem = new TextOperationItemView(this, 1, "Pro active");
        // String.valueOf turns the boolean into the text true or false; this row has no click
        // listener.
        proItem.setValue(String.valueOf(ProStatusChecker.getInstance(this).isProActive()));
        items.add(proItem);
        ThinkList list = findViewById(R.id.tlv_developer_items);
        list.setAdapter(new ItemListAdapter(items));
    }
}
