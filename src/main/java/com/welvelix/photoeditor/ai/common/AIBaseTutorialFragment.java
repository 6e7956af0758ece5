/*
 * Creates the tutorial dialog, fills it for one AI feature and sizes it. newInstance stores the
 * fromEdit flag in the arguments. onCreateView picks the texts, the preference key and the
 * tracking name from aiType, wires both buttons and records a show event. onStart then reads
 * fromEdit back to decide whether back and outside touches may cancel the dialog. Callers must set
 * aiType and closeListener on the instance before its view is created.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.aidialog.BaseDialogFragment;
import app.assets.NavigationStack;

import java.util.HashMap;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import tracking.EventTracker;

/**
 * Tutorial dialog of an AI feature that runs on the user's photo (enhance, open eyes). Confirming
 * tells the close listener to go on; closing tells it to leave. Showing it clears the feature's
 * first-use flag.
 */
public class AIBaseTutorialFragment extends BaseDialogFragment<FragmentActivity> {

    public static final String KEY_FROM_EDIT = "from_edit";

    /**
     * Read only in onCreateView. Any value other than AI_EYES, including this default, shows the
     * enhance texts and clears the enhance key.
     */
    public AIType aiType = AIType.ENHANCE;

    /**
     * May stay null. The buttons then only dismiss the dialog and record their events.
     */
    public CloseListener closeListener;

    public boolean closed;

    /**
     * Filled in onCreateView and sent as the "function" parameter of the show, confirm and exit
     * events.
     */
    public String functionName;

    /**
     * @param fromEdit true when an editor shows it: the dialog then stays until a button is used.
     */
    public static AIBaseTutorialFragment newInstance(boolean fromEdit) {
        AIBaseTutorialFragment fragment = new AIBaseTutorialFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_FROM_EDIT, fromEdit);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_ai_base_tutorial, container, false);
        TextView title = view.findViewById(R.id.tv_tutorial_title);
        TextView content = view.findViewById(R.id.tv_tutorial_content);
        String firstUseKey;
        if (aiType == AIType.AI_EYES) {
            firstUseKey = "key_is_first_use_ai_eyes";
            functionName = "AIEyes";
            title.setText(R.string.text_ai_eyes_tutorial_title);
            content.setText(R.string.text_ai_eyes_tutorial_content);
        } else {
            firstUseKey = "key_is_first_use_enhance";
            functionName = "Enhance";
            title.setText(R.string.text_enhance_tutorial_title);
            content.setText(R.string.text_enhance_tutorial_content);
        }
        // The flag is cleared with apply, so it is written asynchronously. It is cleared each time
        // the view is created, whether or not a button is pressed later.
        SharedPreferences preferences = requireContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        preferences.edit().putBoolean(firstUseKey, false).apply();

        view.findViewById(R.id.tv_tutorial_btn).setOnClickListener(v -> {
            closed = true;
            // The state-loss variant lets a click that arrives after the activity saved its state
            // dismiss without throwing. The listener runs after dismissal starts.
            dismissAllowingStateLoss();
            if (closeListener != null) {
                closeListener.onConfirm();
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("function", functionName);
            EventTracker.getInstance().trackEvent("CLK_ConfirmGuide", params);
        });
        view.findViewById(R.id.iv_tutorial_close).setOnClickListener(v -> {
            // The shared navigation entries are cleared before the tutorial closes.
            NavigationStack.Holder.instance.entries.clear();
            closed = true;
            dismissAllowingStateLoss();
            if (closeListener != null) {
                closeListener.onClose();
            }
            // Closing records two events: a fixed one with no parameters and an exit event
            // carrying the feature name.
            EventTracker.getInstance().trackEvent("CLK_CloseEnhanceGuide", null);
            HashMap<String, Object> params = new HashMap<>();
            params.put("function", functionName);
            EventTracker.getInstance().trackEvent("CLK_ExitGuide", params);
        });

        HashMap<String, Object> properties = new HashMap<>();
        properties.put("function", functionName);
        EventTracker.getInstance().trackEvent("ACT_ShowUseGuide", properties);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Returns early when the activity is gone, which skips the cancel rules and the window
        // sizing.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        // Missing arguments count as false, so the dialog then stays cancellable by back press and
        // outside touch.
        boolean fromEdit = getArguments() != null && getArguments().getBoolean(KEY_FROM_EDIT);
        dialog.setCancelable(!fromEdit);
        dialog.setCanceledOnTouchOutside(!fromEdit);
        Window window = dialog.getWindow();
        if (window != null) {
            // The width is 85% of the screen, so a 1080 px screen gives 918 px, and the height
            // wraps the content.
            int width = (int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 0.85f);
            window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public enum AIType {
        ENHANCE,
        AI_EYES
    }

    /**
     * Hears which button closed the tutorial.
     */
    public interface CloseListener {
        void onConfirm();

        /**
         * The empty default means a listener only has to implement onConfirm.
         */
        default void onClose() {
        }
    }
}
