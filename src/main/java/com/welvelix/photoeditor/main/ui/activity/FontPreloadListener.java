/*
 * Reacts to a finished font list load by asking Glide to cache each font's thumbnail. It then
 * records in the private "main" preferences that the thumbnails are cached. onStart is empty, so
 * all work happens in onLoaded.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.bumptech.glide.RequestBuilder;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.api.ApiClient;
import app.layout.task.FontLoadTask;
import app.glide.GlideApp;
import app.log2.AppContextHolder;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;

import java.util.List;

public final class FontPreloadListener implements FontLoadTask.FontCallback {

    public final EditToolBarActivity host;

    public FontPreloadListener(EditToolBarActivity host) {
        this.host = host;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoaded(List<FontDataItem> fontDataItemList) {
        for (int i = 0; i < fontDataItemList.size(); i++) {
            FontDataItem fontDataItem = fontDataItemList.get(i);
            // Joins the item's base URL and thumbnail path. An empty result skips that font
            // instead of issuing a request.
            String imgUrl = ApiClient.buildUrl(fontDataItem.getBaseUrl(), fontDataItem.getThumb());
            if (!TextUtils.isEmpty(imgUrl)) {
                androidx.compose.runtime.h_2.k("Try to preload, url: ", imgUrl, EditToolBarActivity.LOG);
                // The request is built on the context from AppContextHolder, not on the host
                // activity.
                RequestBuilder requestBuilder = GlideApp.with(AppContextHolder.context).load(imgUrl);
                // Load the thumbnail into the image cache without displaying it
                requestBuilder.preload();
            }
        }
        // Mark Thumbs of Fonts have been cached
        Context context = host.getContext();
        // The flag is written after the loop even if some URLs were empty. preload() only starts
        // the loads, so they may still be in flight when this runs.
        SharedPreferences sp = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        // A null preferences object leaves the flag unset. apply() writes it asynchronously.
        SharedPreferences.Editor editor = sp == null ? null: sp.edit();
        if (editor != null) {
            editor.putBoolean("is_font_thumb_cached", true);
            editor.apply();
        }
    }
}
