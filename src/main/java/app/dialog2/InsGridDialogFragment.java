/*
 * Shows a no-title dialog from the not-installed layout and, as soon as its view is created, logs
 * a PGV_Go2InsGrid event with success false and value2 click_photo. Its close button is wired to
 * ClickAction with code 18, and the dialog dismisses itself whenever the fragment pauses.
 */
package app.dialog2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import tracking.EventTracker;

import app.dialog3.ClickAction;

import com.welvelix.photoeditor.tools.ninegrid.activity.NineGridResultActivity;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class InsGridDialogFragment extends DialogFragment {
    /**
     * Nothing in this class sets or reads this listener; it is left for other code to use.
     */
    public NineGridResultActivity.ResetListener resultListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SaveDialogFragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_not_install_ins, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Because it dismisses on pause, the dialog never outlives the user leaving the screen and
        // is not shown again on return.
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventTracker.getInstance().trackEvent("PGV_Go2InsGrid", androidx.activity.b_2.k("success", "false", "value2", "click_photo"));
        AppCompatImageView btnCrossCodeDialogFragment = view.findViewById(R.id.btn_dialog_fragment_cross_code);
        btnCrossCodeDialogFragment.setOnClickListener(new ClickAction(this, 18));
    }
}
