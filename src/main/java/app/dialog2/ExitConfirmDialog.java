/*
 * Exit confirmation dialog hosted on a FragmentActivity. onCreateView inflates the layout and
 * reads the item type from the arguments. For users without an active pro status it requests a
 * native ad into the ad container; for pro users it hides the ad card instead. Confirm and cancel
 * clicks go to separate handler classes, and onStart resizes the window.
 */
package app.dialog2;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.velvotra.core.AdsManager;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.model.MainItemType;

import app.dialog3.ShowMoreLayoutsClickListener;
import app.dialog3.ViewClickHandler;
import app.purchase.ProStatusChecker;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ExitConfirmDialog extends ThinkDialogFragment.HostDialogFragment<FragmentActivity> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Used when no arguments are set; onCreateView replaces it with the "item_type" argument.
     */
    public MainItemType itemType = MainItemType.NINE_GRID;
    public AdsManager.NativeAdPresenter2 adLoader;
    /** Set by a picker that shows this dialog: closing it then leaves the picker. */
    public boolean finishOnClose;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_exit_confirm, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If arguments exist but lack "item_type", getSerializable returns null and itemType
            // becomes null rather than NINE_GRID.
            itemType = (MainItemType) bundle.getSerializable("item_type");
        }
        TextView confirmTextView = view.findViewById(R.id.tv_confirm);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        LinearLayout adContainer = view.findViewById(R.id.ll_ad_container);
        ViewGroup adLayout = view.findViewById(R.id.cv_ad);
        // adLoader is assigned only on this branch, so it stays null for pro users.
        if (!ProStatusChecker.getInstance(getActivity()).isProActive()) {
            adLoader = AdsManager.getInstance().createNativeAd(
                    new androidx.privacysandbox.ads.adservices.java.internal.a_2(19, this, adContainer));
        } else {
            adLayout.setVisibility(View.GONE);
        }

        // The numeric arguments are passed to the handler classes as they are; what each click
        // does is defined in those classes.
        confirmTextView.setOnClickListener(new ViewClickHandler(this, 22));
        cancel.setOnClickListener(new ShowMoreLayoutsClickListener(this, 19));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        FragmentActivity activity = getActivity();
        if (dialog != null && activity != null) {
            // Example: with widthPixels 1080 the width is (int) 918.0 = 918 pixels; -2 is
            // WRAP_CONTENT.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // 85% of the screen width, height wraps its content
            android.support.v4.media.a_2.e(activity, displayMetrics, dialog).setLayout((int) (displayMetrics.widthPixels * 0.85), -2);
        }
    }

}
