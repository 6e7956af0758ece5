/*
 * Offers ways to unlock a premium frame in a dialog the user cannot cancel: a reward video, a pro
 * upgrade, or an upgrade button that goes through DismissEditBarClickListener to open the pro page
 * with source "edit_bar" and then dismiss this dialog. onCreate drops the title bar, onCreateView
 * makes the window transparent and inflates the layout, onStart sets the width to 80% of the
 * screen, and onViewCreated loads the header image and wires the buttons. The result of l1_2.s()
 * decides which buttons are visible.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.play.core.assetpacks.l1_2;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import app.assets.DensityUtils;
import app.glide.GlideApp;
import app.glide.RoundedCornersTransform;
import app.ui.SwitchableViewClickListener;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class UnlockFrameVipDialog extends ThinkDialogFragment.HostDialogFragment<FragmentActivity>
{
    /**
     * Host callback; its interface declares onUseVideoUnlock for the reward-video path.
     */
    public Listener listener;
    public Context appContext;
    /**
     * Read by DismissEditBarClickListener before it opens the pro page.
     */
    public static final int initialValue;

    static
    {
        initialValue = 0;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // 1 is STYLE_NO_TITLE; 0 keeps the default theme.
        setStyle(1, 0);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater,
                                   @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // Transparent, so the layout's rounded card is drawn without a window background
                // behind it.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return inflater.inflate(R.layout.dialog_fragment_unlock_frame_vip_resource, container, false);
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        final Dialog dialog = this.getDialog();
        if (dialog == null)
        {
            return;
        }

        final Window window = dialog.getWindow();
        if (window == null)
        {
            return;
        }

        // 80% of the screen width, e.g. 1080 px becomes 864 px; the height is left at its current
        // attribute value.
        final int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        final int height = window.getAttributes().height;
        window.setLayout(width, height);
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Back press and outside taps do not dismiss this dialog.
        setCancelable(false);
        final Context context = getContext();
        final LinearLayout rewardVideoLayout = view.findViewById(R.id.ll_unlock_frame_vip_resource_reward_video);
        rewardVideoLayout.setOnClickListener(new ClickDispatcher(UnlockFrameVipDialog.this, 1));
        if (context != null)
        {
            // The application context ties the Glide request to the app rather than to this
            // fragment.
            appContext = context.getApplicationContext();
        }

        if (appContext != null)
        {
            final AppCompatImageView iconImageView = view.findViewById(R.id.iv_unlock_frame_vip_resource_header);
            final RoundedCornersTransform mTransformation = new RoundedCornersTransform(context,
                    DensityUtils.dpToPx(10.0f));
            // Only the top two corners are rounded, with a 10 dp radius converted to pixels.
            mTransformation.setRoundedCorners(true, true, false, false);
            GlideApp.with(appContext).load(R.drawable.img_unlock_frame_vip_res).transform(mTransformation).into(iconImageView);
        }

        final LinearLayout upgradeVipLayout = view.findViewById(R.id.ll_unlock_frame_vip_resource_upgrade_vip);
        // Opens the pro page with source "edit_bar" and then dismisses with
        // dismissAllowingStateLoss, so the dismissal still goes through if state has already been
        // saved.
        upgradeVipLayout.setOnClickListener(new DismissEditBarClickListener(UnlockFrameVipDialog.this, context));

        final LinearLayout proLayout = view.findViewById(R.id.view_update_premium_container);
        proLayout.setOnClickListener(new SwitchableViewClickListener(2, UnlockFrameVipDialog.this, context));

        // Close
        final AppCompatImageView closeView = view.findViewById(R.id.iv_dialog_close);
        closeView.setOnClickListener(new ShowMoreLayoutsClickListener(this, 2));

        final AppCompatTextView infoTextView = view.findViewById(R.id.tv_unlock_frame_vip_resource_info);
        // True shows only the upgrade button and upgrade text; false shows the pro and
        // reward-video buttons with the unlock info text. Each branch sets all three visibilities,
        // so nothing depends on the layout's defaults.
        if (l1_2.s())
        {
            infoTextView.setText(getString(R.string.text_unlock_upgrade));
            proLayout.setVisibility(View.GONE);
            rewardVideoLayout.setVisibility(View.GONE);
            upgradeVipLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            infoTextView.setText(getString(R.string.text_unlock_gradient_info));
            proLayout.setVisibility(View.VISIBLE);
            rewardVideoLayout.setVisibility(View.VISIBLE);
            upgradeVipLayout.setVisibility(View.GONE);
        }
    }

    public interface Listener {
        /** The reward video button was pressed: a rewarded video unlocks the frame. */
        void onUseVideoUnlock();
    }
}
