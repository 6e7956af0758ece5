/*
 * Offers ways to unlock a premium layout in a dialog the user cannot cancel: a reward video, a pro
 * upgrade or a VIP upgrade. onCreate drops the title bar, onCreateView makes the window background
 * transparent and inflates the layout, onStart narrows the window to 80% of the screen width, and
 * onViewCreated loads the rounded header image and attaches a listener to each button. The result
 * of l1_2.s() switches between an upgrade-only variant and a variant with the pro and reward-video
 * buttons.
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

import com.google.android.material.datepicker.ClickDispatcher;
import com.google.android.play.core.assetpacks.l1_2;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.ui.activity.ToolBarItemClickListener;

import app.assets.DensityUtils;
import app.dialog.VipUpgradeClickListener;
import app.glide.GlideApp;
import app.glide.RoundedCornersTransform;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class UnlockLayoutVipDialog extends ThinkDialogFragment.HostDialogFragment<FragmentActivity>
{
    public Listener listener;
    /**
     * Application context captured in onViewCreated and used for the Glide load; it keeps its
     * earlier value if getContext() later returns null.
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
                // A transparent window background leaves only the layout's own card shape visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return inflater.inflate(R.layout.dialog_fragment_unlock_layout_vip_resource, container, false);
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

        // Width is 80% of the screen, e.g. 1200 px gives 960 px; the height keeps the window's
        // current attribute.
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
        final LinearLayout rewardVideoLayout = view.findViewById(R.id.ll_unlock_layout_vip_resource_reward_video);
        rewardVideoLayout.setOnClickListener(new ClickDispatcher(UnlockLayoutVipDialog.this, 24));
        // getContext() returns null once the fragment is detached; the image load below then
        // depends on an appContext stored earlier.
        if (context != null)
        {
            appContext = context.getApplicationContext();
        }

        if (appContext != null)
        {
            final AppCompatImageView iconImageView = view.findViewById(R.id.iv_unlock_layout_vip_resource_header);
            final RoundedCornersTransform mTransformation = new RoundedCornersTransform(context,
                    DensityUtils.dpToPx(10.0f));
            // Round only the two top corners, with a 10 dp radius converted to pixels.
            mTransformation.setRoundedCorners(true, true, false, false);
            GlideApp.with(appContext).load(R.drawable.img_unlock_layout_vip_res).transform(mTransformation).into(iconImageView);
        }

        final LinearLayout upgradeVipLayout = view.findViewById(R.id.ll_unlock_layout_vip_resource_upgrade_vip);
        upgradeVipLayout.setOnClickListener(new VipUpgradeClickListener(2, UnlockLayoutVipDialog.this, context));

        final LinearLayout proLayout = view.findViewById(R.id.view_update_premium_container);
        proLayout.setOnClickListener(new ToolBarItemClickListener(1, UnlockLayoutVipDialog.this, context));

        // Close
        final AppCompatImageView closeView = view.findViewById(R.id.iv_dialog_close);
        closeView.setOnClickListener(new ClickAction(this, 3));

        final AppCompatTextView infoTextView = view.findViewById(R.id.tv_unlock_layout_vip_resource_info);
        // When true, only the upgrade button and the upgrade text show; when false, the pro and
        // reward-video buttons show with the unlock info text and the upgrade button is hidden.
        // Both branches set all three visibilities.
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

    /**
     * Empty marker type for the host; it declares no callbacks.
     */
    public interface Listener {}
}
