/*
 * Handles the result of an image analysis request. On success it reads the first item's label and
 * stores a gender string in the "main" preferences; on an OkHttpException it only logs. In both
 * cases it then calls b on the callback when one was given. A result without a usable first label
 * leaves the stored value as it was.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;

import analyze.AnalyzeItem;
import analyze.AnalyzeResult;
import app.log2.AppContextHolder;
import util.CollectionUtils2;

import java.util.List;

public final class AnalyzeGenderCallback extends android.support.v4.media.AnalyzeRequestCallback {

    public final AnalyzeBaseActivity owner;
    public final AnalyzeBaseActivity.AnalyzeCallback callback;

    public AnalyzeGenderCallback(AnalyzeBaseActivity owner, AnalyzeBaseActivity.AnalyzeCallback callback) {
        super(0);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void p(OkHttpException e) {
        AnalyzeBaseActivity.logger.info("==> analyze images failed");
        // The callback is optional; when it is null, a failure is only logged.
        if (callback != null) {
            ((androidx.privacysandbox.ads.adservices.java.internal.a_2) callback).b();
        }
    }

    @Override
    public final void q(AnalyzeResult res) {
        AnalyzeBaseActivity.logger.info("==> analyze images successful");
        owner.getClass();
        // Each guard skips storing: a null result, an empty item list, a null first item or an
        // empty label falls through to the callback step with preferences untouched.
        if (res != null) {
            List<AnalyzeItem> items = res.items;
            if (!CollectionUtils2.isEmpty(items)) {
                AnalyzeItem item = items.get(0);
                if (item != null && !TextUtils.isEmpty(item.label)) {
                    String gender = item.label;
                    // The comparison is exact and case-sensitive: "Man" stores "Man", while any
                    // other non-empty label, such as "man" or "Unknown", stores "Woman".
                    if (gender.equals("Man")) {
                        SharedPreferences sp = AppContextHolder.app.getSharedPreferences("main", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = null;
                        if (sp != null) {
                            editor = sp.edit();
                        }
                        if (editor != null) {
                            editor.putString("analyze_user_gender", "Man");
                            // apply writes to disk asynchronously, but the in-memory preferences
                            // already hold the new value when it returns.
                            editor.apply();
                        }
                    } else {
                        SharedPreferences sp = AppContextHolder.app.getSharedPreferences("main", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = null;
                        if (sp != null) {
                            editor = sp.edit();
                        }
                        if (editor != null) {
                            editor.putString("analyze_user_gender", "Woman");
                            editor.apply();
                        }
                    }
                }
            }
        }
        if (callback != null) {
            ((androidx.privacysandbox.ads.adservices.java.internal.a_2) callback).b();
        }
    }
}
