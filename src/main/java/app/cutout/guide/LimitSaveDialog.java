/*
 * Shows a bottom-anchored dialog for the cutout save limit, with a close button, a pro button and
 * a normal button. onCreateView inflates the layout, wires the three click handlers and starts a
 * scale animation on the pro button. onStart then pins the window to the bottom at full width and
 * content height, using the bottom slide animation style.
 */
package app.cutout.guide;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.assets.ViewAnimUtils;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class LimitSaveDialog extends ThinkDialogFragment {
    public static final int defaultValue = 0;
    public LimitSaveListener listener;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_cutout_limit_save_dialog, container, false);
        // The close button id is resolved through the ironSource SDK's R class, so it must be
        // present in the merged app resources.
        ImageView close = view.findViewById(com.ironsource.sdk.mediation.R.id.iv_close);
        close.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.b_2(this, 12));
        View layoutProBtn = view.findViewById(R.id.ll_pro_btn);
        // The scale animation on the pro button is started once, when the view is created, with
        // 0.9F for both scale arguments.
        ViewAnimUtils.createScaleAnimator(layoutProBtn, 0.9F, 0.9F).start();
        layoutProBtn.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 11));
        View layoutNormalBtn = view.findViewById(R.id.ll_normal_btn);
        layoutNormalBtn.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.d_2(this, 19));
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null){
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                // Bottom gravity, zero decor padding and WRAP_CONTENT height make the dialog sit
                // flush against the bottom edge at the height of its content.
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                dialogWindow.setWindowAnimations(R.style.DialogBottomAnimation);
                dialogWindow.setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * The interface Limit save listener.
     */
    public interface LimitSaveListener {
    }
}
