/*
 * Builds a title-less dialog from a fixed layout and, on each start, sizes its window to most of
 * the screen width with a transparent background. The OK text view's clicks go to a shared
 * ClickDispatcher. The order of the lifecycle steps matters: the style is set in onCreate before
 * any dialog exists, the view is inflated and wired next, and sizing waits for onStart, when the
 * dialog window is available.
 */
package app.dialog3;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;

import app.listener.ClickDispatcher;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Dialog fragment hosted by an EditToolBarActivity that shows a layout with a single OK button.
 */
public class EditorPanel extends ThinkDialogFragment.HostDialogFragment<EditToolBarActivity> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, because a dialog that is
        // already built does not pick it up.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CutDialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_share_app_success, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        final FragmentActivity activity = getActivity();
        // Either one can be null, for example when the fragment is detached or not shown as a
        // dialog, and in that case the window keeps its default size.
        if(dialog != null && activity != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // The width is 85 percent of widthPixels, truncated by the int cast, so 1080 pixels
            // gives 918, and the height wraps the content.
            android.support.v4.media.a_2.e(activity, displayMetrics, dialog).setLayout((int) (displayMetrics.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(com.elvalia.croppylib.R.color.transparent);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatTextView) view.findViewById(R.id.tv_ok_button)).setOnClickListener(new ClickDispatcher(this, 9));
    }
}
