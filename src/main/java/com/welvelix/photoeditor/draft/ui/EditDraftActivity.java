/*
 * Shows one draft's preview with its position in the list and lets the user close, delete, edit or
 * share it. After the image container's first global layout, the listener records the container
 * size, reads the draft id from the launching Intent and calls loadDraftInfo, which shows the
 * index and count and starts a background task for the draft. The activity stays registered on the
 * default EventBus while alive; a finished save replaces the shown draft and marks the result
 * CHANGED. finishWithResult hands draftId and editType back to the caller, which matches them to
 * its list.
 */
package com.welvelix.photoeditor.draft.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;

import tracking.EventTracker;

import ui.base2.BaseActivity;

import app.draft.ui.BackPressCallback;

import com.ironsource.bx_2;
import com.welvelix.photoeditor.draft.bean.draft.DraftItemBean;
import com.welvelix.photoeditor.draft.utils.DraftEditType;
import com.welvelix.photoeditor.draft.utils.DraftType;
import com.welvelix.photoeditor.main.model.MainItemType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.event.banner.DraftSavedEvent;
import app.event.banner.DraftSavingEvent;

import app.task2.AsyncTaskRunner;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class EditDraftActivity extends BaseActivity {

    public ImageView closeButton;
    public TextView currentIndexText;
    public TextView totalText;
    public LinearLayout imageContainer;
    public ImageView imageView;
    public ImageView deleteButton;
    public TextView editButton;
    public ImageView shareButton;
    public FrameLayout loadingContainer;
    public String draftId;
    /**
     * Starts as NORMAL in onCreate. The caller keeps its list as it is for NORMAL, removes the
     * draft for DELETED and reloads for any other value.
     */
    public DraftEditType editType;
    public int containerWidth;
    public int containerHeight;
    /**
     * Keeps the layout listener's work to a single run even though global layout callbacks can
     * fire many times.
     */
    public boolean layoutReady;
    public DraftItemBean draftItem; // 当前草稿的信息

    /**
     * The draft is loaded only after the first layout, because the container's width and height
     * are zero before it is measured. A size that was already captured is not overwritten.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
        if (layoutReady) {
            return;
        }

        if (containerWidth == 0 || containerHeight == 0) {
            containerWidth = imageContainer.getWidth();
            containerHeight = imageContainer.getHeight();
        }
        draftId = getIntent().getStringExtra("draftId");
        layoutReady = true;
        loadDraftInfo();
    };

    public final void trackDraftEvent(String eventName) {
        SharedPreferences pref = getSharedPreferences("main", Context.MODE_PRIVATE);
        // A missing preference counts as a normal save, which reports "EditExit"; any other stored
        // value reports "AfterSave".
        String saveType = pref == null ? "draft_save_normal"
                : pref.getString("draft_save_type", "draft_save_normal");

        // Falls back to LAYOUT while the draft info has not been loaded, and for any draft type
        // other than EDIT and SCRAPBOOK.
        DraftType draftType = DraftType.LAYOUT;
        if (draftItem != null) {
            draftType = draftItem.getBaseInfo().getDraftType();
        }

        MainItemType itemType;
        switch (draftType) {
            case EDIT:
                itemType = MainItemType.EDIT;
                break;
            case SCRAPBOOK:
                itemType = MainItemType.SCRAPBOOK;
                break;
            default:
                itemType = MainItemType.LAYOUT;
                break;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("where", saveType.equals("draft_save_normal") ? "EditExit" : "AfterSave");
        // The key is the lower-cased enum name, for example SCRAPBOOK becomes "scrapbook".
        params.put("common_key", itemType.name().toLowerCase());
        EventTracker.getInstance().trackEvent(eventName, params);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_draft);

        EventBus.getDefault().register(this);

        closeButton = findViewById(R.id.iv_close);
        currentIndexText = findViewById(R.id.tv_current_index);
        totalText = findViewById(R.id.tv_total);
        imageContainer = findViewById(R.id.ll_image_container);
        imageView = findViewById(R.id.iv_image);
        deleteButton = findViewById(R.id.iv_delete);
        editButton = findViewById(R.id.tv_edit);
        shareButton = findViewById(R.id.iv_share);
        loadingContainer = findViewById(R.id.fr_loading_container);

        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        // Back presses go through the dispatcher callback instead of the default finish.
        dispatcher.addCallback(new BackPressCallback(this));

        closeButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 19));
        deleteButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 19));
        editButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.d_2(this, 26));
        shareButton.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.e_2(this, 26));

        editType = DraftEditType.NORMAL;

        // The listener stays attached until onDestroy removes it; layoutReady makes later
        // callbacks return at once.
        imageContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public final void loadDraftInfo() {
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras default to 0 when absent, so the header then reads 0 of 0.
            int total = intent.getIntExtra("draftCount", 0);
            int index = intent.getIntExtra("draftIndex", 0);

            currentIndexText.setText(String.valueOf(index));
            totalText.setText(String.valueOf(total));
        }

        // Without a draft id no background loading is started.
        if (!TextUtils.isEmpty(draftId)) {
            AsyncTaskRunner.EXECUTOR.execute(new bx_2(this, 21));
        }
    }

    public final void finishWithResult() {
        loadingContainer.setVisibility(View.GONE);

        Intent intent = new Intent();
        intent.putExtra("draftId", draftId);
        // The caller looks up these two extras under the same keys to update its list.
        intent.putExtra("draft_edit_type", editType);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onDestroy() {
        EventBus.getDefault().unregister(this);

        // The same listener instance is removed, so the field must not be replaced after onCreate.
        imageContainer.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startSavingDraft(DraftSavingEvent event) {
        if (loadingContainer != null) {
            loadingContainer.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void endSavingDraft(DraftSavedEvent event) {
        // The saved draft may have a new name, so draftId is replaced before reloading, and
        // CHANGED makes the caller reload its list when this screen finishes.
        draftId = event.name;
        editType = DraftEditType.CHANGED;
        loadDraftInfo();
        loadingContainer.setVisibility(View.GONE);
    }

    public final static int NO_OP_FLAG = 0;

    /**
     * A rendered draft preview together with its size.
     */
    public static final class DraftPreview {
        public final Bitmap bitmap;
        public final int width;
        public final int height;

        public DraftPreview(Bitmap bitmap, int width, int height) {
            this.bitmap = bitmap;
            this.width = width;
            this.height = height;
        }
    }
}
