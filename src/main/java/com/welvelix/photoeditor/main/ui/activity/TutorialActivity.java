/*
 * Shows a list of tutorial entries: three local entries built from string resources, followed by
 * whatever TutorialFetcher delivers through TutorialLoadCallback. Message 1 on the main-thread
 * handler makes the adapter take tutorialItems and redraw. TutorialPageCallback is attached to
 * MyLayoutManager, and playVideoAt starts the video view inside a shown child. onRestart rebuilds
 * the list and the adapter from scratch.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.view.zoom.MyLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.adapter.TutorialAdapter;
import ui.base2.BaseActivity;
import app.itemmodel.StringTriple;
import app.config3.TutorialFetcher;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class TutorialActivity extends BaseActivity implements View.OnClickListener {
    public TutorialAdapter tutorialAdapter;
    public RecyclerView contentRecycler;
    public List<StringTriple> tutorialItems = new ArrayList<>();
    public MyLayoutManager layoutManager;
    public TutorialPageCallback pageCallback;
    /** Message 1: a fetched tutorial list was stored in tutorialItems; the list shows it. */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        // tutorialAdapter is created only after the fetch starts, so a message that arrives before
        // then is dropped; returning true marks every message as handled.
        if (msg.what == 1 && tutorialAdapter != null) {
            tutorialAdapter.items = tutorialItems;
            tutorialAdapter.notifyDataSetChanged();
        }
        return true;
    });

    /**
     * pos is used as an index among the layout manager's attached child views; when no child sits
     * at that index, nothing plays.
     */
    public static void playVideoAt(TutorialActivity activity, int pos) {
        View child = activity.layoutManager.getChildAt(pos);
        String str = String.format("play_pos:%d", pos);
        Log.e("debug", str);
        if (child != null) {
            VideoView videoView = child.findViewById(R.id.vv_list_card_photo_border);
            videoView.start();
        }
    }

    @Override
    public final int getStatusBarColor(){
        return Color.WHITE;
    }

    public final void loadTutorialItems() {
        // Local entries fill only the first field of each StringTriple, with the text of these
        // three string resources.
        int localItemNum = 3;
        int[] localItemTitleResourceId = {
                R.string.tutorial_local_content_1,
                R.string.tutorial_local_content_2,
                R.string.tutorial_local_content_3,
        };

        for (int ind = 0; ind < localItemNum; ++ind) {
            Resources res = getResources();
            int resourceId = localItemTitleResourceId[ind];
            String itemId = res.getString(resourceId);
            StringTriple itemInfo = new StringTriple(itemId, null, null);
            tutorialItems.add(itemInfo);
        }

        // A failure to start the fetch is only printed, and the three local entries still show.
        try {
            TutorialFetcher.fetchTutorial(new TutorialLoadCallback(this), this);
        } catch (IOException e) {
            e.printStackTrace();
        }

        List<StringTriple> itemList = tutorialItems;
        TutorialAdapter recyclerAdapter = new TutorialAdapter();
        // The adapter shares the tutorialItems list itself, so entries added later show up after
        // notifyDataSetChanged.
        recyclerAdapter.items = itemList;
        this.tutorialAdapter = recyclerAdapter;

        contentRecycler.setAdapter(recyclerAdapter);

        pageCallback = new TutorialPageCallback(this);
        // Page changes in the layout manager are reported to TutorialPageCallback.
        layoutManager.listener = pageCallback;
    }


    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_tutorial_back) {
            finish();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_new_version);
        AppCompatImageView back = findViewById(R.id.iv_tutorial_back);
        back.setOnClickListener(this);
        layoutManager = new MyLayoutManager(this);
        contentRecycler = findViewById(R.id.rv_tutorial_content);
        // The layout manager must be in place before loadTutorialItems, which attaches the page
        // callback to it.
        contentRecycler.setLayoutManager(layoutManager);

        loadTutorialItems();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // A fresh list stops the three local entries from being added a second time when the
        // tutorial reloads.
        tutorialItems = new ArrayList<>();
        loadTutorialItems();
    }

}
