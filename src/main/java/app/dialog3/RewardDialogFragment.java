/*
 * Builds a non-cancelable unlock dialog sized to 80% of the screen width on a transparent window.
 * onViewCreated wires the reward-video, upgrade, premium and close views to click handlers and
 * loads the header image through Glide with selected corners rounded. It then uses l1_2.s() to
 * pick the rows that show: when it is true only the upgrade row remains, otherwise the
 * reward-video and premium rows show and the upgrade row is hidden.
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
import com.welvelix.photoeditor.main.ui.activity.ViewClickHandler;

import app.assets.DensityUtils;
import app.glide.GlideApp;
import app.glide.RoundedCornersTransform;
import app.listener.ClickDispatcher;
import app.dialog.VipUpgradeClickListener;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class RewardDialogFragment extends ThinkDialogFragment.HostDialogFragment<FragmentActivity> {

    public static final int DEFAULT_VALUE = 0;
    public Context appContext;
    public RewardListener callback;

    public interface RewardListener {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 lets DialogFragment choose its default theme for STYLE_NO_TITLE.
        setStyle(STYLE_NO_TITLE, DEFAULT_VALUE);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getDialog is null if the fragment is not shown as a dialog; the layout is still inflated
        // in that case.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        return inflater.inflate(R.layout.dialog_fragment_unlock_poster_vip_resource, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // Width is 80% of the display width, truncated to int: a 1080 px wide screen gives 864 px.
        // The height is left at whatever the window attributes already hold.
        window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8f), window.getAttributes().height);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps no longer dismiss the dialog, so the user leaves through
        // its click handlers, such as the close icon.
        setCancelable(false);
        Context context = getContext();
        LinearLayout llUnlock = view.findViewById(R.id.ll_unlock_poster_vip_resource_reward_video);
        llUnlock.setOnClickListener(new ClickDispatcher(this, 10));

        // appContext is only replaced when getContext() is non-null; otherwise a value from an
        // earlier onViewCreated stays.
        if (context != null) {
            this.appContext = context.getApplicationContext();
        }
        if (appContext != null) {
            AppCompatImageView imageView = view.findViewById(R.id.iv_unlock_poster_vip_resource_header);
            // Uses a 10 dp corner radius. The four flags passed to setRoundedCorners choose which
            // corners are rounded; the others stay square.
            RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context, DensityUtils.dpToPx(10.0F));
            roundedCornersTransform.setRoundedCorners(true, true, false, false);
            GlideApp.getRequestManager(appContext)
                    .load(R.drawable.img_unlock_poster_vip_res)
                    .transform(roundedCornersTransform)
                    .into(imageView);
        }

        LinearLayout llUpgrade = view.findViewById(R.id.ll_unlock_poster_vip_resource_upgrade_vip);
        // The upgrade row and the premium container share VipUpgradeClickListener and are told
        // apart by the codes 1 and 4.
        llUpgrade.setOnClickListener(new VipUpgradeClickListener(1, this, context));

        LinearLayout updatePremium = view.findViewById(R.id.view_update_premium_container);
        updatePremium.setOnClickListener(new VipUpgradeClickListener(4, this, context));

        AppCompatImageView ivClose = view.findViewById(R.id.iv_dialog_close);
        ivClose.setOnClickListener(new ViewClickHandler(this, 9));

        AppCompatTextView tvInfo = view.findViewById(R.id.tv_unlock_poster_vip_resource_info);
        // The two branches exclude each other: either the upgrade row alone or the reward-video
        // and premium views are visible, and the info text matches the branch taken.
        if (l1_2.s()) {
            tvInfo.setText(getString(R.string.text_unlock_upgrade));
            updatePremium.setVisibility(View.GONE);
            llUnlock.setVisibility(View.GONE);
            llUpgrade.setVisibility(View.VISIBLE);
        } else {
            tvInfo.setText(getString(R.string.text_unlock_gradient_info));
            updatePremium.setVisibility(View.VISIBLE);
            llUnlock.setVisibility(View.VISIBLE);
            llUpgrade.setVisibility(View.GONE);
        }
    }

}
