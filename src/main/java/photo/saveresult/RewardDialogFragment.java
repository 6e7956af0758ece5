/*
 * Dialog with confirm and cancel buttons from the cancel-AI-process layout, each button getting
 * its own click listener bound to this fragment. On start the window is resized to 85% of the
 * reported display width with wrapped height and a transparent background.
 */
package photo.saveresult;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.media.TextBuilderHelper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.dialog3.ShowMoreLayoutsClickListener;
import app.aidialog.BaseDialogFragment;

import clicks.FragmentClickListener;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class RewardDialogFragment extends BaseDialogFragment<FragmentActivity> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Confirm callback slot, left null unless a caller assigns it.
     */
    public CancelConfirmListener listener;

    public interface CancelConfirmListener {
        void onConfirm();
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_cancel_ai_process, viewGroup, false);
        TextView textView = inflate.findViewById(R.id.tv_confirm);
        TextView textView2 = inflate.findViewById(R.id.tv_cancel);
        textView.setOnClickListener(new ShowMoreLayoutsClickListener(this, 3));
        textView2.setOnClickListener(new FragmentClickListener(this, 25));
        return inflate;
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        FragmentActivity activity = getActivity();
        // Without a dialog or host activity there is no window to size, so layout is skipped.
        if (dialog == null || activity == null) {
            return;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Window window = TextBuilderHelper.getWindowWithMetrics(activity, displayMetrics, dialog);
        if (window != null) {
            // Width is widthPixels times 0.85, truncated, e.g. 1080 gives 918; -2 is WRAP_CONTENT,
            // so height follows the content.
            window.setLayout((int) (displayMetrics.widthPixels * 0.85d), -2);
            window.setBackgroundDrawableResource(com.elvalia.croppylib.R.color.transparent);
        }
    }
}
