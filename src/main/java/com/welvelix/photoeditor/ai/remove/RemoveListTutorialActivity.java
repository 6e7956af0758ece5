/*
 * Shows a vertical list of removal tutorials with a back button. onCreate styles the system bars,
 * wires the back button, and fills the list from AccessibilityGuideText only when the app config
 * has a feature config and the items are non-empty; otherwise the RecyclerView is left without an
 * adapter. onRestart rebinds the same items when the activity comes back. The reward-video hooks
 * inherited from the base activity do nothing here, and getRewardSource returns null.
 */
package com.welvelix.photoeditor.ai.remove;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.common.apptype.AppType;

import java.util.ArrayList;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import ads.helper.BaseRewardVideoActivity;

import app.ai.callback.AiTaskListener;

import app.removeobject.ListTutorialAdapter;

import util.CollectionUtils2;

import guide.AccessibilityGuideText;

public class RemoveListTutorialActivity extends BaseRewardVideoActivity<AiTaskListener> implements View.OnClickListener{

    //图片教程
    public static final int  DEFAULT_POSITION = 0;
    public ArrayList tutorialItems;
    public ListTutorialAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public final String getRewardSource() {
        return null;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, so any other view id is ignored.
        if (v.getId() == R.id.iv_tutorial_back) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remove_tutorial);

        //设置状态栏和导航栏状态
        boolean lightStatusBar = ApplicationDelegateManager.instance.appConfig.appTypeInfo.appType != AppType.PhotoArt;
        BarUtils.setStatusBarLightMode(this, lightStatusBar);
        BarUtils.setNavBarColor(this, getResources().getColor(R.color.edit_tool_bar_title_bg_color, null));
        BarUtils.setStatusBarColor(getWindow(),getResources().getColor(R.color.edit_tool_bar_title_bg_color, null));


        AppCompatImageView backBtn = findViewById(R.id.iv_tutorial_back);
        backBtn.setOnClickListener(this);

        AppCompatTextView titleTextTv = findViewById(R.id.tv_main_tutorial_top);
        titleTextTv.setText(R.string.remove);

        recyclerView = findViewById(R.id.rv_tutorial_content);
        // 设置布局管理器为线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Without a feature config tutorialItems stays null, and no adapter is created below.
        if (ApplicationDelegateManager.instance.appConfig.featureConfig != null){
            tutorialItems = AccessibilityGuideText.getItems();
        }

        // The adapter is only built for a non-empty list, so adapter stays null when there is
        // nothing to show.
        if (!CollectionUtils2.isEmpty(tutorialItems)) {
            adapter = new ListTutorialAdapter();
            adapter.setItems(tutorialItems);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // adapter is non-null only if onCreate found items; setting the items again and
        // reattaching the adapter makes the RecyclerView rebind every row after a restart.
        if (adapter != null) {
            adapter.setItems(tutorialItems);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final void onRewardCompleted() {

    }

    @Override
    public final void onRewardAdUnavailable() {

    }

}
