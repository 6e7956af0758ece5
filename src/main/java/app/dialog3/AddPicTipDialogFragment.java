/*
 * Shows a tip dialog about adding a picture to a layout, sized to 85% of the screen width each
 * time it starts. The cancel text only dismisses; the confirm text and the container pass their
 * clicks to listener objects built with this fragment. On dismissal, the public needHideTip flag
 * decides whether the tip is switched off in the "main" preferences file, so anything that sets
 * the flag must do so before the dialog closes.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;

import app.ui.listener.ViewClickListener;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 添加图片到布局的提示弹窗
 *
 */
public class AddPicTipDialogFragment extends ThinkDialogFragment.HostDialogFragment<EditToolBarActivity> {
    public static final int DEFAULT_STATE = 0;
    public DismissListener dismissListener;
    /**
     * 为true时关闭弹窗后不再显示该提示
     */
    public boolean needHideTip = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_add_pic_to_layout_tip, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // Cancelling still goes through onDismiss, so a needHideTip already set to true is saved
        // on cancel as well.
        tvCancel.setOnClickListener(v -> dismiss());
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(new com.google.android.material.textfield.ClickDispatcher(this, 29));
        LinearLayout llContainer = view.findViewById(R.id.ll_container);
        llContainer.setOnClickListener(new ViewClickListener(2, this, view));
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {

        // Only a true needHideTip writes anything, and the value stored is always false, so this
        // path can turn the tip off but never back on; apply() writes without blocking the
        // dismissal.
        if (needHideTip) {
            SharedPreferences sp = getContext().getSharedPreferences("main", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp == null ? null : sp.edit();
            if (edit != null) {
                edit.putBoolean("key_is_need_show_add_pic_tip", false);
                edit.apply();
            }
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Activity activity = getActivity();
        // getDialog() is null when the fragment is not shown as a dialog, and getActivity() is
        // null once detached; sizing is skipped in either case.
        if (dialog != null && activity != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Width is 85% of the display width, cut to int: a 1080 px wide display gives 918 px,
            // and height follows the content.
            dialog.getWindow().setLayout((int) (displayMetrics.widthPixels * 0.85),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A transparent window background leaves only the inflated layout's own drawing
            // visible.
            dialog.getWindow()
                    .setBackgroundDrawableResource(com.elvalia.croppylib.R.color.transparent);
        }
    }

    public interface DismissListener {
        void onClose();
    }
}
