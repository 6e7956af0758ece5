/*
 * Shows an error message dialog. The view inflates a fixed layout, puts the caller-set message
 * into its content text, and routes clicks on the continue text to a CutoutResultCallback built
 * with this dialog and 0. On start, the window gets a pop animation, a transparent background, and
 * a size of 85% of screen width with content height.
 */
package app.dialog3;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.aidialog.BaseDialogFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class BaseDismissDialog extends BaseDialogFragment {
    public static final int DEFAULT_ID = 0;

    public String message;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_request_error, container, false);

        TextView common = view.findViewById(R.id.tv_continue);
        TextView contentText = view.findViewById(R.id.tv_context);
        // Set message before the view is created; when it is null, the layout's own text stays.
        if (message != null) {
            contentText.setText(message);
        }
        common.setOnClickListener(new CutoutResultCallback(this, 0));

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            window.setWindowAnimations(R.style.AnimationPop);
            // The width is 85% of screen width, truncated to an int, so 1080 px gives 918.
            window.setLayout((int) (com.blankj.utilcode.util.ScreenUtils.getScreenWidth() * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawableResource(com.elvalia.croppylib.R.color.transparent);
        }
    }
}
