/*
 * Shows a one-time guide dialog for the AI feature chosen in `category`. onCreateView inflates the
 * guide layout and sets the title, body text and background picture for that category. It writes
 * false to that feature's first-use flag in the "main" SharedPreferences and logs an
 * "ACT_ShowUseGuide" event whose "function" property names the feature. onStart then makes the
 * dialog non-cancelable and sizes it to 85% of the screen width. `category` must be assigned
 * before the view is created, because it is read only there.
 */
package com.welvelix.photoeditor.ai.common;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import tracking.EventTracker;

import db.CodedClickListener;

import app.aidialog.BaseDialogFragment;

import java.util.HashMap;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class TutorialBaseDialog extends BaseDialogFragment<FragmentActivity> {

    /**
     * Read once in onCreateView; changing it after the view exists does not alter the shown guide.
     * Defaults to the filter guide.
     */
    public AICategory category = AICategory.FILTER;

    public static final int initialIndex = 0;

    /**
     * Filled in onCreateView from `category` and sent as the event's "function" property.
     */
    public String functionName;

    /**
     * Builds the guide view and records that the guide was shown; the preference write and the
     * event happen every time the view is created, not only on first use.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent is passed only for layout params; attachToRoot is false because the dialog
        // fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.dialog_base_tutorial, container, false);

        // Stays 0 unless a case below picks a drawable; the check after the switch relies on 0
        // meaning "no image".
        int backgroundResid = 0;

        ImageView ivPhotoBg = view.findViewById(R.id.iv_photo_bg);

        TextView title = view.findViewById(R.id.tv_tutorial_title);
        TextView content = view.findViewById(R.id.tv_tutorial_content);

        // Button clicks go to CodedClickListener, built with this fragment and the code 16.
        view.findViewById(R.id.tv_tutorial_btn).setOnClickListener(new CodedClickListener(this, 16));

        if (category != null) {
            SharedPreferences sharedPreferences;
            // Each case follows the same pattern: clear its own first-use key in "main" with
            // apply(), which writes asynchronously, then set its title, body string and background
            // drawable.
            switch (category) {
                case HAIRSTYLE:
                    sharedPreferences = getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                    if (editor != null) {
                        editor.putBoolean("key_is_first_use_hairstyle", false);
                        editor.apply();
                    }

                    title.setText(R.string.text_hairstyle_tutorial_title);
                    content.setText(R.string.text_hairstyle_tutorial_content);
                    backgroundResid = R.drawable.img_tutorial_hairstyle;
                    break;
                case LIPSTICK:
                    sharedPreferences = getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                    editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                    if (editor != null) {
                        editor.putBoolean("key_is_first_use_makeup", false);
                        editor.apply();
                    }

                    title.setText(R.string.text_makeup_tutorial_title);
                    content.setText(R.string.text_makeup_tutorial_content);
                    backgroundResid = R.drawable.img_tutorial_makeupe;
                    break;
                case AI_AGE:
                    sharedPreferences = getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                    editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                    if (editor != null) {
                        editor.putBoolean("key_is_first_use_ai_age", false);
                        editor.apply();
                    }

                    title.setText(R.string.text_ai_age_tutorial_title);
                    content.setText(R.string.text_ai_age_tutorial_content);
                    backgroundResid = R.drawable.img_tutorial_age;
                    break;
                case SKY:
                    sharedPreferences = getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                    editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                    if (editor != null) {
                        editor.putBoolean("key_is_first_use_sky", false);
                        editor.apply();
                    }

                    title.setText(R.string.text_sky_tutorial_title);
                    content.setText(R.string.text_sky_tutorial_content);
                    backgroundResid = R.drawable.img_tutorial_sky;
                    break;
                case AI_PORTRAIT:
                    sharedPreferences = getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                    editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                    if (editor != null) {
                        editor.putBoolean("key_is_first_use_ai_portrait", false);
                        editor.apply();
                    }

                    title.setText(R.string.text_portrait_tutorial_title);
                    content.setText(R.string.text_portrait_tutorial_content);
                    backgroundResid = R.drawable.img_tutorial_portrait;
                    break;
                // FILTER shares the default branch, so any constant without its own case gets the
                // filter guide and clears the filter key.
                case FILTER:
                default:
                    sharedPreferences = getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
                    editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                    if (editor != null) {
                        editor.putBoolean("key_is_first_use_ai_filter", false);
                        editor.apply();
                    }

                    title.setText(R.string.text_ai_filter_tutorial_title);
                    content.setText(R.string.text_ai_filter_tutorial_content);
                    backgroundResid = R.drawable.img_tutorial_ai_filter;
                    break;

            }
        }

        // Generated resource ids are positive, so a value above 0 means a case chose an image.
        if (backgroundResid > 0) {
            ivPhotoBg.setImageResource(backgroundResid);
        }

        // Maps the same categories to event labels, with the same FILTER/default fallback as the
        // first switch.
        switch (category) {
            case HAIRSTYLE:
                functionName = "Hair";
                break;
            case LIPSTICK:
                functionName = "MakeUp";
                break;
            case AI_AGE:
                functionName = "AIAge";
                break;
            case SKY:
                functionName = "AISky";
                break;
            case AI_PORTRAIT:
                functionName = "AIPortrait";
                break;
            case FILTER:
            default:
                functionName = "MivoRa";
                break;

        }

        HashMap<String, Object> properties = new HashMap<>();
        properties.put("function", functionName);
        EventTracker.getInstance().trackEvent("ACT_ShowUseGuide", properties);
        return view;
    }

    /**
     * Locks the dialog open and widens it once it is about to show.
     */
    @Override
    public void onStart() {
        // Returns before super.onStart and before touching the window when the host activity is
        // gone, finishing or destroyed.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses and taps outside the dialog do not close it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }

            // Example: a 1080 px wide screen gives 918 px; the height wraps the content.
            int width = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 0.85f);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Chooses the guide texts, image, preference key and event label in onCreateView; a constant
     * added here falls into the FILTER/default branches unless cases are added to both switches.
     */
    public enum AICategory {
        FILTER,//AI滤镜
        SKY,//AI天空
        HAIRSTYLE,
        LIPSTICK,//美妆
        AI_AGE,
        AI_PORTRAIT,//人像模式
    }
}
