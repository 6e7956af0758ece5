/*
 * Offers ways to unlock a premium filter in a dialog the user cannot cancel: a reward video, a pro
 * upgrade or a VIP upgrade. canShowDialog is a static pre-check that callers can run before
 * showing the dialog; unlike a show path, it does not create the fragment itself. The lifecycle
 * runs onCreate (no title bar), onCreateView (transparent window, inflate), onStart (80% width)
 * and onViewCreated (header image, button listeners and the l1_2.s() choice of which buttons
 * show).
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.play.core.assetpacks.l1_2;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.ui.activity.ActionClickListener;

import app.adapter.ClickDispatcher;
import app.assets.DensityUtils;
import app.glide.GlideApp;
import app.glide.RoundedCornersTransform;
import app.dialog.VipUpgradeClickListener;
import app.purchase.ProStatusChecker;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class UnlockFilterVipDialog extends ThinkDialogFragment.HostDialogFragment<FragmentActivity>
{
    public ActionListener listener;
    public Context appContext;
    public static final int initialValue;

    static
    {
        initialValue = 0;
    }

    /**
     * Returns true only when the activity is alive, pro is not active and no fragment is
     * registered under "UnlockFilterVipResDialogFragment"; it has no once-only preference gate.
     * The duplicate check only works if the dialog is shown with that exact tag.
     */
    public static boolean canShowDialog(@NonNull final FragmentActivity context)
    {
        // Fragment transactions on a finishing or destroyed activity can fail, so the check
        // returns false before anything else.
        if (context.isFinishing() || context.isDestroyed())
        {
            return false;
        }

        final ProStatusChecker proStatus = ProStatusChecker.getInstance(context);
        if (proStatus.isProActive())
        {
            return false;
        }

        final FragmentManager fm = context.getSupportFragmentManager();
        final Fragment dialog = fm.findFragmentByTag("UnlockFilterVipResDialogFragment");
        return dialog == null;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE (1) and the default theme (0).
        setStyle(1, 0);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater,
                                   @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState)
    {
        final Dialog dialog = getDialog();
        if (dialog != null)
        {
            final Window window = dialog.getWindow();
            if (window != null)
            {
                // A transparent window background leaves only the inflated layout's own shape
                // visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return inflater.inflate(R.layout.dialog_fragment_unlock_filter_vip_resource, container, false);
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

        // Width is 80% of the screen width, e.g. 1440 px gives 1152 px; the existing height
        // attribute is reused.
        final int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        final int height = window.getAttributes().height;
        window.setLayout(width, height);
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Back press and outside taps do not close this dialog.
        setCancelable(false);

        final Context context = getContext();
        final LinearLayout rewardVideoLayout = view.findViewById(R.id.ll_unlock_filter_vip_resource_reward_video);
        rewardVideoLayout.setOnClickListener(new ClickDispatcher(UnlockFilterVipDialog.this, 7));
        if (context != null)
        {
            // The application context is kept for Glide, so the load is tied to the app rather
            // than to the fragment's lifecycle.
            appContext = context.getApplicationContext();
        }

        // Skipped when no context was ever obtained; the header image is then not loaded.
        if (appContext != null)
        {
            final AppCompatImageView iconImageView = view
                    .findViewById(R.id.iv_unlock_filter_vip_resource_header);
            final RoundedCornersTransform mTransformation = new RoundedCornersTransform(context,
                    DensityUtils.dpToPx(10.0f));
            // The top-left and top-right corners are rounded with a 10 dp radius; the bottom
            // corners stay square.
            mTransformation.setRoundedCorners(true, true, false, false);
            GlideApp.with(appContext).load(R.drawable.img_unlock_filter_vip_res)
                    .transform(mTransformation).into(iconImageView);
        }

        final LinearLayout upgradeVipLayout = view.findViewById(R.id.ll_unlock_filter_vip_resource_upgrade_vip);
        upgradeVipLayout.setOnClickListener(new VipUpgradeClickListener(3, UnlockFilterVipDialog.this, context));

        final LinearLayout proLayout = view.findViewById(R.id.view_update_premium_container);
        proLayout.setOnClickListener(new VipUpgradeClickListener(2, UnlockFilterVipDialog.this, context));

        // Close
        final AppCompatImageView closeView = view.findViewById(R.id.iv_dialog_close);
        closeView.setOnClickListener(new ActionClickListener(this, 9));

        final AppCompatTextView infoTextView = view.findViewById(R.id.tv_unlock_filter_vip_resource_info);
        // With l1_2.s() true, the dialog offers only the upgrade button with the upgrade text;
        // otherwise it offers the pro and reward-video buttons with the unlock info text. Both
        // branches set all three visibilities, so the layout's defaults never leak through.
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

    public interface ActionListener {
        void onConfirm();
    }
}
