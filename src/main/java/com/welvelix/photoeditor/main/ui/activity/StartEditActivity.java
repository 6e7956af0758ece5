/*
 * Wires the start page's four sections: a horizontal banner of layouts, a vertical list of poster
 * groups, and horizontal rows of sticker groups and backgrounds. Each section gets its own adapter
 * and click handler. The icon and text of each "all" link share one handler. The data is filled in
 * by three independent loads started at the end of onCreate.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmero.photoeditor.databinding.ActivityStartEditBinding;

import app.ads.admob.CallbackAdapter;
import app.adapter.BackgroundAdapter;
import app.adapter.BannerAdapter;
import app.adapter.PosterClassificationAdapter;
import app.adapter.StickerGroupAdapter;
import app.layout.task.BackgroundLoadTask;
import app.layout.task.StickerLoadTask;
import app.task2.AsyncTaskRunner;
import app.ui.base.BaseActivity;

/**
 * "More" start page opened from the home screen: recommended layouts, posters by group, and the
 * first sticker and background groups, each with a link to its full list.
 */
public class StartEditActivity extends BaseActivity {

    /** Read by the click and load handlers before they use this screen. */
    public static final int INIT_MARKER = 0;

    public ActivityStartEditBinding binding;
    /**
     * These adapters need no context, so they are built at field time and exist before onCreate
     * wires them. The poster adapter needs the activity and is built in onCreate.
     */
    public final BannerAdapter bannerAdapter = new BannerAdapter();
    public PosterClassificationAdapter posterAdapter;
    public final StickerGroupAdapter stickerGroupAdapter = new StickerGroupAdapter();
    public final BackgroundAdapter backgroundAdapter = new BackgroundAdapter();
    /** Set once a load reports that its list can scroll. */
    public boolean confirmed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStartEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivClose.setOnClickListener(new db.ClickDispatcher(this, 21));
        // The icon and text of each section get handlers built the same way, so tapping either
        // opens the same full list.
        binding.ivAllLayout.setOnClickListener(new ViewClickHandler(this, 0));
        binding.tvAllLayout.setOnClickListener(new ViewClickHandler(this, 0));
        binding.ivMoreBackground.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 25));
        binding.tvAllBackground.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 25));
        binding.ivMoreSticker.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 28));
        binding.tvAllSticker.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 28));

        bannerAdapter.listener = new StartEditListener(this);
        // The banner, sticker and background rows scroll horizontally; only the poster group list
        // is vertical.
        binding.recyclerViewTry.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewTry.setAdapter(bannerAdapter);

        posterAdapter = new PosterClassificationAdapter(this, this);
        // The poster adapter's listener is set before the adapter is attached, so clicks work from
        // the first bind.
        posterAdapter.listener = new ads.CallbackWrapper(this, 20);
        binding.rvPosterClassification.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPosterClassification.setAdapter(posterAdapter);

        binding.rvSticker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerGroupAdapter.stickerCallback = new inputmethod.StickerGroupClickCallback(this);
        binding.rvSticker.setAdapter(stickerGroupAdapter);
        binding.rvBackground.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvBackground.setAdapter(backgroundAdapter);

        // Posters are parsed off the main thread; the groups come back through DispatchRunnable 15.
        new Thread(new com.smaato.sdk.core.openmeasurement.b_2(new CallbackAdapter(this, 21), 21)).start();

        // The poster thread and the two async tasks run independently; this code does not fix the
        // order in which their results arrive. Each listener fills only its own section.
        StickerLoadTask stickerTask = new StickerLoadTask(true);
        stickerTask.listener = new StickerLoadCallback(this);
        AsyncTaskRunner.execute(stickerTask, new Void[0]);

        BackgroundLoadTask backgroundTask = new BackgroundLoadTask(true);
        backgroundTask.listener = new BackgroundGroupsListener(this);
        AsyncTaskRunner.execute(backgroundTask, new Void[0]);
    }
}
