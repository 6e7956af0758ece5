/*
 * Shows a share-for-reward prompt over EditToolBarActivity. onCreateView inflates the layout, and
 * onViewCreated wires the close icon and the share button to click helpers bound to this dialog.
 * Each onStart sizes the window, records in the "main" preferences that the prompt has been shown,
 * and logs a Show_Share4Reward event tagged with the static source.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;

import app.adapter.ClickDispatcher;
import tracking.EventTracker;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ShareAppDialog extends ThinkDialogFragment.HostDialogFragment<EditToolBarActivity> {

    /**
     * The field is static, so the caller sets it before showing the dialog and every instance
     * shares it; it becomes the event parameter.
     */
    public static String source = "";
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_share_app, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        FragmentActivity activity = getActivity();
        if (dialog != null && activity != null) {
            DisplayMetrics dm = new DisplayMetrics();
            Display d = activity.getWindowManager().getDefaultDisplay();
            d.getMetrics(dm);
            // The width is 85% of the display width, truncated to an int, so 1080 px gives 918,
            // and the window gets a transparent background.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(com.elvalia.croppylib.R.color.transparent);
        }

        // This runs on every start, so returning to the dialog writes the flag and logs the event
        // again.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        if (sharedPreferences == null ? false : true) {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putBoolean("key_is_shared_for_is_shown", true);
            // apply writes the flag asynchronously, without blocking the UI thread.
            editor.apply();
        }
        EventTracker.getInstance().trackEvent("Show_Share4Reward", EventTracker.ParamsBuilder.of(source));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppCompatImageView ivShareClose = view.findViewById(R.id.iv_share_close);
        // Close and share clicks go to separate helpers, with codes 6 and 2.
        ivShareClose.setOnClickListener(new ClickDispatcher(this, 6));

        AppCompatTextView tvShareButton = view.findViewById(R.id.tv_share_button);
        tvShareButton.setOnClickListener(new ClickAction(this, 2));
    }
}
