/*
 * onCreate sets the tutorial layout, changes its title to the cut-out string, wires up the back
 * button and fills a vertical RecyclerView once from AccessibilityGuideText. No other method in
 * the class changes the list.
 */
package com.welvelix.photoeditor.components.cutout.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.removeobject.ListTutorialAdapter;
import guide.AccessibilityGuideText;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import ui.base2.BaseActivity;
import util.CollectionUtils2;

/**
 * The cut-out tutorial opened from the manual cut-out screen's help button: the cut-out video
 * guides in a list, as RemoveListTutorialActivity shows the remove ones. cardContainer holds the
 * cards whose videos CutoutListVideoListener plays and pauses.
 */
public class CutoutListTutorialActivity extends BaseActivity implements View.OnClickListener {
    /**
     * A raw list taken straight from AccessibilityGuideText.getGuideList; its element type is not
     * fixed here.
     */
    public ArrayList tutorialItems;
    public ListTutorialAdapter adapter;
    public RecyclerView cardContainer;

    @Override
    public final int getStatusBarColor() {
        return Color.WHITE;
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; clicks from any other view do nothing.
        if (v.getId() == R.id.iv_tutorial_back) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity_remove_tutorial layout is reused, so the title is overwritten just below.
        setContentView(R.layout.activity_remove_tutorial);
        AppCompatImageView backBtn = findViewById(R.id.iv_tutorial_back);
        backBtn.setOnClickListener(this);
        AppCompatTextView titleTextTv = findViewById(R.id.tv_main_tutorial_top);
        titleTextTv.setText(R.string.cutout);
        cardContainer = findViewById(R.id.rv_tutorial_content);
        cardContainer.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        tutorialItems = AccessibilityGuideText.getGuideList();
        // When the list is empty no adapter is made, so adapter stays null and the list shows
        // nothing.
        if (!CollectionUtils2.isEmpty(tutorialItems)) {
            adapter = new ListTutorialAdapter();
            adapter.setItems(tutorialItems);
            cardContainer.setAdapter(adapter);
        }
    }
}
