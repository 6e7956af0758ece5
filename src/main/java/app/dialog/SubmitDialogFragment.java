/*
 * Shows a tip layout with a close button and an upgrade button, each wired to a shared click
 * handler by its own kind number. The upgrade path sets navigatedToPro. When the fragment resumes
 * with that flag set, it clears the flag and checks the pro status. If pro is active, it closes
 * itself and calls the search listener.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.ui.activity.ViewClickHandler;

import app.dialog3.ClickDispatcher;
import app.purchase.ProStatusChecker;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * Tip shown to a user without pro who asks for the online image search: the search is a pro
 * feature. Upgrade opens the pro page; a user who comes back from it as pro goes on to the search.
 */
public class SubmitDialogFragment extends ThinkDialogFragment {

    public interface ResourceSearchListener {
        void onSearchClick();
    }

    /**
     * Preferred over callback when both are set; only one of the two is ever called.
     */
    @Nullable
    public ResourceSearchListener listener;
    @Nullable
    public ResourceSearchListener callback;
    /** Set by the upgrade button before the pro page opens. */
    public boolean navigatedToPro;

    public static SubmitDialogFragment newInstance() {
        return new SubmitDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_online_image_search_vip_tip, container, false);
        view.findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher(this, 19));
        view.findViewById(R.id.tv_upgrade).setOnClickListener(new ViewClickHandler(this, 22));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing happens on resume without the flag, or when the fragment is detached and so has
        // no context.
        if (!navigatedToPro || getContext() == null) {
            return;
        }
        // Cleared before the check, so a later resume without a new trip to the pro page does
        // nothing, whether or not the user is pro.
        navigatedToPro = false;
        // Only a purchase that made the user pro lets the search go on.
        if (ProStatusChecker.getInstance(getContext()).isProActive()) {
            dismissAllowingStateLoss();
            ResourceSearchListener searchListener = listener != null ? listener : callback;
            if (searchListener != null) {
                searchListener.onSearchClick();
            }
        }
    }

    /**
     * Both show methods make the same call to showSafely under two names.
     */
    public final void showDialog(FragmentActivity activity, String tag) {
        showSafely(activity, tag);
    }

    public final void show(FragmentActivity activity, String tag) {
        showSafely(activity, tag);
    }
}
