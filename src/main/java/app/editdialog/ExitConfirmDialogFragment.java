/*
 * Confirmation dialog shown before leaving the editor. onCreateView reads the item type from the
 * arguments, which decides between plain exit mode and save-draft mode, then sets the texts, the
 * optional close icon and both button listeners to match. For users without an active pro status
 * it may also request a native ad into the card, keeping the presenter until onDestroy releases
 * it. onStart sizes the window to 85% of the screen width over a transparent background.
 */
package app.editdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.velvotra.core.AdsManager;
import com.velvotra.core.AdsManager.NativeAdPresenter2;
import com.velvotra.core.model.AdType;
import com.welvelix.common.ui.dialog.ThinkDialogFragment.HostDialogFragment;
import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.main.model.MainItemType;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;

import ads.helper.DialogClickListener2;
import app.ads.admob.CutoutResultCallback;
import app.dialog3.ClickAction;
import app.purchase.ProStatusChecker;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ExitConfirmDialogFragment extends HostDialogFragment<EditToolBarActivity> {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set only when the ad card is shown; onDestroy destroys it and clears it.
     */
    public NativeAdPresenter2 adHolder;

    /**
     * Editor section the dialog was opened from; defaults to LAYOUT and is replaced by the
     * item_type argument in onCreateView.
     */
    public MainItemType itemType = MainItemType.LAYOUT;


    /**
     * Stores the item type under item_type and turns off cancelling, so back presses and outside
     * taps do not close the dialog and only its buttons do.
     */
    public static ExitConfirmDialogFragment newInstance(MainItemType itemType) {
        ExitConfirmDialogFragment fragment = new ExitConfirmDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item_type", itemType);
        fragment.setArguments(bundle);
        fragment.setCancelable(false);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_fragment_exit_confirm, container, false);


        // Arguments are read here rather than passed to a constructor, so the item type is still
        // there when the fragment is recreated from its saved arguments.
        Bundle args = getArguments();
        if (args != null) {
            itemType = (MainItemType) args.getSerializable("item_type");
        }

        View cvAd = contentView.findViewById(R.id.cv_ad);
        ViewGroup adContainer = contentView.findViewById(R.id.ll_ad_container);
        TextView cancelButton = contentView.findViewById(R.id.tv_confirm);
        TextView exitButton = contentView.findViewById(R.id.tv_cancel);
        ImageView ask = contentView.findViewById(R.id.iv_close);
        TextView titleTextView = contentView.findViewById(R.id.tv_title);
        TextView confirmTitleView = contentView.findViewById(R.id.iv_confirm_title);

        // The card shows only for users without an active pro status, and only when the
        // N_EditExitDialogCard native placement is available and a native ad is ready; every other
        // case hides it.
        boolean isActive = ProStatusChecker.getInstance(getActivity()).isProActive();
        if (!isActive && AdsManager.getInstance().isAdAvailable(AdType.Native, "N_EditExitDialogCard")) {
            if (!AdsManager.getInstance().isNativeReady()) {
                cvAd.setVisibility(View.GONE);
            } else {
                cvAd.setVisibility(View.VISIBLE);
                // The presenter is kept in adHolder so onDestroy can destroy it.
                adHolder = AdsManager.getInstance().createNativeAd(new CutoutResultCallback(14, this, adContainer));
            }
        } else {
            cvAd.setVisibility(View.GONE);
        }

        // Save mode needs both a section that supports drafts (LAYOUT, EDIT or SCRAPBOOK) and
        // drafts enabled in the app config; for example, EDIT with drafts off gives plain exit
        // mode.
        boolean isSaveMode = (itemType == MainItemType.LAYOUT ||
                itemType == MainItemType.EDIT ||
                itemType == MainItemType.SCRAPBOOK) && ApplicationDelegateManager.instance.appConfig.appTypeInfo.draftEnabled;

        if (isSaveMode) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleTextView.getLayoutParams();
            // setMargins works in pixels, so the title gets an 8 px top margin, not 8 dp, while
            // the close icon is shown.
            layoutParams.setMargins(0, 8, 0, 0);
            ask.setVisibility(View.VISIBLE);
            ask.setOnClickListener(new ClickAction(this, 19));
        } else {
            ask.setVisibility(View.GONE);
        }
        // tv_confirm gets the generic click listener with the save-mode flag, while tv_cancel gets
        // SaveExitClickListener, which saves and finishes in save mode and otherwise only
        // dismisses.
        cancelButton.setOnClickListener(new DialogClickListener2(this, isSaveMode, 1));
        exitButton.setOnClickListener(new SaveExitClickListener(this, isSaveMode));
        // Texts are set only while the fragment is attached to an activity; otherwise the layout's
        // own texts stay.
        Context context = getActivity();
        if (context != null) {
            if (isSaveMode) {
                confirmTitleView.setText(context.getString(R.string.text_remind_save_draft_content));
                exitButton.setText(context.getString(R.string.text_remind_save_draft_store));
            } else {
                confirmTitleView.setText(context.getString(R.string.msg_exit_confirm));
                exitButton.setText(context.getString(R.string.cancel));
            }
        }

        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad is released along with the fragment, and nulling the field stops it from being
        // destroyed a second time.
        if (adHolder != null) {
            adHolder.destroy();
            adHolder = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        FragmentActivity activity = getActivity();
        if (dialog != null && activity != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Window window = android.support.v4.media.a_2.e(activity, displayMetrics, dialog);
            // Without a window there is nothing to size, so the method stops here.
            if (window == null) {
                return;
            }
            // The width is 85% of displayMetrics.widthPixels, truncated to an int; for example,
            // 1080 px gives 918 px. The -2 height is WRAP_CONTENT.
            window.setLayout((int) ((double) displayMetrics.widthPixels * 0.85D), -2);
            // A transparent window background leaves only the layout's own shape visible.
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }
}
