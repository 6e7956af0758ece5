/*
 * Language picker screen that lists one row per entry of LANGUAGE_CODES and marks the row whose
 * code matches the saved "language" preference. Each row is built with its array index, so the row
 * order and the codes must stay aligned. All clicks go to one shared CallbackBridge. When
 * "debug_enabled" is set, non-null codes are shown in braces after their names.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;

import com.welvelix.common.ui.thinklist.ThinkList;

import java.util.ArrayList;
import java.util.List;

import app.ads.admob.CallbackBridge;
import ui.thinklist.TextSelectionItemView;
import ui.thinklist.PushOperationItem;
import ui.thinklist.SingleSelectAdapter;
import app.log2.Logger;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ChooseLanguageActivity extends ui.base2.BaseActivity<app.presenter2.ActivityPresenter> {
    
    public static final Logger LOG = new Logger("ChooseLanguageActivity");
    
    /**
     * Index 0 is null. It is the row selected when no language is saved or the saved code is not
     * in the list.
     */
    public static final String[] LANGUAGE_CODES = {
            null,
            "en",
            "ar",
            "de",
            "es",
            "fr",
            "in",
            "it",
            "ja",
            "ko",
            "pt",
            "pl",
            "th",
            "tr",
            "vi",
            "ru",
            "zh",
            "zh_TW",
            "zh_HK"};
    
    public final CallbackBridge itemClickListener = new CallbackBridge(this, 26);
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        getDelegate();
        com.google.android.play.core.assetpacks.l1_2.j();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_language);
        ImageView ivBack = findViewById(R.id.iv_settings_back);
        ivBack.setOnClickListener(v -> finish());
        List<PushOperationItem> items = new ArrayList<>();
        // Example: with debug on, index 1 "en" shows its name followed by " {en}". Index 0 gets no
        // suffix because its code is null.
        for (int i = 0; i < LANGUAGE_CODES.length; i++) {
            String text = com.google.android.play.core.assetpacks.l1_2.n(this, LANGUAGE_CODES[i]);
            final SharedPreferences sharedPreferences = getSharedPreferences("main", Context.MODE_PRIVATE);
            if (sharedPreferences != null && sharedPreferences.getBoolean("debug_enabled", false) && LANGUAGE_CODES[i] != null) {
                text += " {" + LANGUAGE_CODES[i] + "}";
            }
            // The loop index i is passed as the item's id, so it equals the row position.
            TextSelectionItemView item = new TextSelectionItemView(this, i, text);
            item.setThinkItemClickListener(itemClickListener);
            items.add(item);
        }
        ThinkList languageTlv = findViewById(R.id.tlv_language);
        String selectedLanguageCode = null;
        final SharedPreferences preferences = getSharedPreferences("main", Context.MODE_PRIVATE);
        if (preferences != null) {
            selectedLanguageCode = preferences.getString("language", null);
        }
        int selectedPosition = 0;
        if (selectedLanguageCode != null) {
            // Starts at 1 so equals is never called on the null first entry. A saved "ja" ends the
            // loop at position 8, and an unknown code leaves position 0.
            for (int i = 1; i < LANGUAGE_CODES.length; i++) {
                if (LANGUAGE_CODES[i].equals(selectedLanguageCode)) {
                    selectedPosition = i;
                    break;
                }
            }
        }
        SingleSelectAdapter adapter = new SingleSelectAdapter(items);
        // Set before the adapter is attached, so the saved choice is in place when the list first
        // binds its rows.
        adapter.checkedPosition = selectedPosition;
        languageTlv.setAdapter(adapter);
    }
    
}
