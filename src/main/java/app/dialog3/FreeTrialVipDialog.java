/*
 * Shows a promotional dialog to users without pro, and the user cannot cancel it. The static
 * showFreeTrialDialog entry point skips it when the activity is going away, when pro is active,
 * when the "pro_resource_use_dialog_showed" flag in the "main" preferences is already set, or when
 * a fragment with the dialog's tag already exists. onCreateView sets that flag, so once the view
 * has been created this entry point never shows the dialog again. The lifecycle callbacks also
 * style the window, log a show event and wire the confirm and close buttons.
 */
package app.dialog3;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.applovin.impl.mediation.debugger.ui.testmode.c_2;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;

import app.adapter.ClickDispatcher;
import app.assets.DensityUtils;
import app.glide.GlideApp;
import app.glide.RoundedCornersTransform;
import app.purchase.ProStatusChecker;
import tracking.EventTracker;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class FreeTrialVipDialog extends ThinkDialogFragment.HostDialogFragment<FragmentActivity>
{
    public static final int initialValue;

    static
    {
        initialValue = 0;
    }

    public static void showFreeTrialDialog(@NonNull final FragmentActivity context)
    {
        if (context.isFinishing() || context.isDestroyed())
        {
            return;
        }

        final ProStatusChecker proStatus = ProStatusChecker.getInstance(context);
        if (proStatus.isProActive())
        {
            return;
        }

        // The preference file name and key here must match the ones written in onCreateView, or
        // the once-only gate stops working.
        final SharedPreferences sharedPres = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        if (sharedPres != null ? sharedPres.getBoolean("pro_resource_use_dialog_showed", false) : false)
        {
            return;
        }

        final FragmentManager fm = context.getSupportFragmentManager();
        // The tag lookup only finds instances shown through showSafely with this same tag, which
        // keeps a second copy from stacking on top.
        final Fragment dialog = fm.findFragmentByTag("FreeTrialVipResourceDialogFragment");
        if (dialog != null)
        {
            return;
        }
        final FreeTrialVipDialog fragment = new FreeTrialVipDialog();
        if (!fragment.isAdded())
        {
            fragment.showSafely(context, "FreeTrialVipResourceDialogFragment");
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE; theme 0 keeps the default theme.
        setStyle(1, 0);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater,
                                   @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState)
    {
        final Context context = getContext();
        final SharedPreferences prefs = context.getSharedPreferences("main", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs == null ? null : prefs.edit();
        if (editor != null)
        {
            // The flag is set when the view is created, not when the user acts, so closing the
            // dialog without choosing still counts as shown; apply() writes asynchronously.
            editor.putBoolean("pro_resource_use_dialog_showed", true);
            editor.apply();
        }

        final Dialog dialog = getDialog();
        if (dialog != null)
        {
            final Window window = dialog.getWindow();
            if (window != null)
            {
                // A transparent window background lets the layout's own shape, such as the rounded
                // header corners, show through.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        EventTracker.getInstance().trackEvent("remove_ads_dialog_show", null);
        return inflater.inflate(R.layout.dialog_fragment_free_trial_vip_resource, container, false);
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
        // Width is 80% of the screen width, e.g. 1080 px gives 864 px; the height keeps whatever
        // the window attributes already hold.
        final int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        final int height = window.getAttributes().height;
        window.setLayout(width, height);
        window.setWindowAnimations(R.style.AnimationPop);
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Back press and outside taps do not dismiss this dialog.
        setCancelable(false);
        final Context context = view.getContext();
        final RoundedCornersTransform mTransformation = new RoundedCornersTransform(context,
                DensityUtils.dpToPx(10.0f));
        // Only the top-left and top-right corners are rounded, with a 10 dp radius converted to
        // pixels.
        mTransformation.setRoundedCorners(true, true, false, false);
        final AppCompatImageView bodyImageView = view.findViewById(R.id.iv_free_trial_vip_resource_header);
        GlideApp.with(context).load(R.drawable.img_free_trial_vip_resource_header).transform(mTransformation).into(bodyImageView);
        final AppCompatTextView confirmView = view.findViewById(R.id.tv_free_trial_vip_resource_confirm);
        confirmView.setOnClickListener(new ClickDispatcher(FreeTrialVipDialog.this, 3));

        final AppCompatImageView closeView = view.findViewById(R.id.iv_dialog_close);
        closeView.setOnClickListener(new c_2(this, 29));
    }
}
