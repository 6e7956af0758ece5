/*
 * Offers ways to unlock a premium background to users without pro, in a dialog the user cannot
 * cancel: a reward video, a pro upgrade or a VIP upgrade button. onCreate drops the title bar,
 * onCreateView makes the window background transparent and inflates the layout, onStart sets the
 * width to 80% of the screen, and onViewCreated loads the rounded header image and attaches a
 * click listener to each button. The result of l1_2.s() picks which buttons are visible, so the
 * same layout serves two offer variants.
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
import app.dialog.VipUpgradeClickListener;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import app.assets.DensityUtils;
import app.glide.GlideApp;
import app.glide.RoundedCornersTransform;
import app.ui.listener.ViewClickListener;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class UnlockBackgroundVipDialog extends ThinkDialogFragment.HostDialogFragment<FragmentActivity>
{
    public Listener listener;
    /**
     * The application context is taken in onViewCreated for the Glide load, so the image request
     * is tied to the app rather than to the fragment's own context.
     */
    public Context appContext;
    public static final int initialValue;

    static
    {
        initialValue = 0;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE (1) with the default theme (0).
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
                // Transparent, so the rounded corners of the layout and header image are not drawn
                // over a window background.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return inflater.inflate(R.layout.dialog_fragment_unlock_background_vip_resource, container, false);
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

        // 80% of the screen width, e.g. 720 px becomes 576 px; the height stays as the window
        // attributes have it.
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
        final LinearLayout rewardVideoLayout = view.findViewById(R.id.ll_unlock_bg_vip_resource_reward_video);
        rewardVideoLayout.setOnClickListener(new ViewClickHandler(UnlockBackgroundVipDialog.this, 0));
        if (context != null)
        {
            appContext = context.getApplicationContext();
        }

        // When getContext() is null and no earlier call stored appContext, the header image is not
        // loaded.
        if (appContext != null)
        {
            final AppCompatImageView iconImageView = view.findViewById(R.id.iv_unlock_bg_vip_resource_header);
            final RoundedCornersTransform mTransformation = new RoundedCornersTransform(context,
                    DensityUtils.dpToPx(10.0f));
            // Round only the two top corners, with a 10 dp radius.
            mTransformation.setRoundedCorners(true, true, false, false);
            GlideApp.with(appContext).load(R.drawable.img_unlock_bg_vip_res).transform(mTransformation).into(iconImageView);
        }

        final LinearLayout upgradeVipLayout = view.findViewById(R.id.ll_unlock_bg_vip_resource_upgrade_vip);
        upgradeVipLayout.setOnClickListener(new VipUpgradeClickListener(2, UnlockBackgroundVipDialog.this, context));

        final LinearLayout proLayout = view.findViewById(R.id.view_update_premium_container);
        proLayout.setOnClickListener(new ViewClickListener(3, UnlockBackgroundVipDialog.this, context));

        // Close
        final AppCompatImageView closeView = view.findViewById(R.id.iv_dialog_close);
        closeView.setOnClickListener(new CutoutResultCallback(this, 1));

        final AppCompatTextView infoTextView = view.findViewById(R.id.tv_unlock_bg_vip_resource_info);
        // When l1_2.s() returns true, only the upgrade button and upgrade text show; otherwise the
        // pro and reward-video buttons show and the upgrade button is hidden. Exactly one branch
        // runs, so each button's visibility is set every time.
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

    public interface Listener {}
}
