/*
 * Inflates a two-button dialog and, once it starts, sizes its window to three quarters of the
 * screen width, with the height following its content. The refuse and allow text views each get a
 * click listener built with this fragment and a different integer code (22 and 28), so the clicks
 * are handled outside this class. The sizing in onStart works on the dialog window and does not
 * depend on the views built in onCreateView.
 */
package app.dialog3;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.log2.Logger;
import app.tasks.ActionClickListener;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class NoMatchPosterDialog extends ThinkDialogFragment {
    public static final int DEFAULT_VALUE = 0;

    private static final Logger log = Logger.create(NoMatchPosterDialog.class);

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_no_match_poster, container, false);
        TextView tvRefuse = view.findViewById(R.id.tv_refuse);
        TextView tvAllow = view.findViewById(R.id.tv_allow);

        // Both listeners receive the fragment itself, so whatever they run acts on this dialog
        // instance.
        tvRefuse.setOnClickListener(new com.google.android.material.datepicker.ClickDispatcher(this, 22));
        tvAllow.setOnClickListener(new ActionClickListener(this, 28));

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        FragmentActivity activity = getActivity();
        // Without a dialog or an attached activity there is no window to resize, so the default
        // layout is kept.
        if (dialog != null && activity != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Window window = android.support.v4.media.a_2.e(activity, displayMetrics, dialog);
            // A 1080-pixel-wide display gives (int)(1080 * 0.75F) = 810 pixels, and the cast drops
            // any fraction.
            int dialogWidth = (int) (displayMetrics.widthPixels * 0.75F);
            window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
