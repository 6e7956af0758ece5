/*
 * Shows a simple notice dialog about using a pro resource. The layout's OK text is wired to a
 * ClickDispatcher bound to this dialog with code 23. On start, the window is sized to 75% of the
 * display width with content height.
 */
package app.dialog3;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import app.log2.Logger;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ProResourceUseDialog extends ThinkDialogFragment {
    public static final int DEFAULT_ID = 0;

    static {
        Logger.forClass(ProResourceUseDialog.class);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_pro_resource_use, container, false);

        TextView ok = view.findViewById(R.id.tv_ok);
        ok.setOnClickListener(new com.google.android.material.datepicker.ClickDispatcher(this, 23));

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        FragmentActivity activity = getActivity();
        // Sizing needs both the dialog and the host activity; without either, the window keeps its
        // default size.
        if (dialog != null && activity != null) {
            DisplayMetrics dm = new DisplayMetrics();
            android.view.WindowManager windowManager = activity.getWindowManager();
            Display d = windowManager.getDefaultDisplay();
            d.getMetrics(dm);
            // The width is 75% of the display width, truncated to an int, so 1080 px gives 810.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
