/*
 * Shows a bottom dialog when a free AI feature use has run out, and picks one of three button
 * layouts from stored counters and remote config values. Callers set itemType, fromMainEntry and
 * the two bitmaps on the instance before its view is created, since onCreateView reads them once.
 * onCreateView first compares the credit free-save count from SaveTimesHelper with the remote
 * free-save limit, then the reward-ads lock count with the remote lock limit, to choose the state.
 * It then raises a per-state show counter in the "save_times_limit" preferences through the static
 * helpers and reports the show as an analytics event.
 */
package ui.savelimit;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tracking.EventTracker;

import app.assets.DensityUtils;
import app.assets.ViewAnimUtils;

import app.aidialog.BaseDialogFragment;

import com.applovin.impl.mediation.debugger.ui.testmode.b_2;
import com.bumptech.glide.Glide;
import com.google.android.material.datepicker.ClickDispatcher;
import com.makeramen.roundedimageview.RoundedImageView;
import com.welvelix.photoeditor.main.model.MainItemType;

import app.log2.Logger;

import app.config2.RemoteConfigManager2;

import java.util.HashMap;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import com.bumptech.glide.request.RequestOptions;

import app.tasks.ActionClickListener;

import transform.SideCornersTransformation;

public class SaveLimitDialog extends BaseDialogFragment {
    public static final Logger LOG = new Logger("EditBaseFragment");
    /**
     * Set in onAttach and passed to Glide and the preference helpers; it is null before attach,
     * which makes the image loading below skip.
     */
    public Context context;
    /**
     * A null item type makes every counter helper return 0 or write nothing, and it skips the
     * analytics event; with a credit count of 0 the dialog then lands in SaveLimit whenever the
     * remote limit is at least 1.
     */
    public MainItemType itemType;
    /**
     * Hides the ads tips title and sets the event scene to main_entry instead of edit.
     */
    public boolean fromMainEntry;
    public LinearLayout normalButton;
    public LinearLayout watchAdsButton;
    public RoundedImageView afterImage;
    public RoundedImageView beforeImage;
    public RelativeLayout topContainer;
    public TextView rewardLockTimesText;
    public TextView descriptionText;
    public TextView titleText;

    public Bitmap afterBitmap;
    public Bitmap beforeBitmap;
    public ButtonState state = ButtonState.SaveLimit;
    public Listener listener;
    /**
     * True picks the save wording for the title and free tips, false the apply wording; filled
     * from the keyShownSaveBtn argument.
     */
    public boolean showSaveButton = false;

    /**
     * Constant names go into preference keys through state.name(), so renaming one starts its show
     * counter over at 0.
     */
    public enum ButtonState {
        SaveLimit,
        WatchRewardAds,
        OnlyPro;
    }

    public interface Listener {

    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_ai_feature_limit_save_dialog, container, false);

        Bundle arguments = this.getArguments();
        if (arguments != null) {

            this.showSaveButton = arguments.getBoolean("keyShownSaveBtn", false);
        }

        ImageView close = view.findViewById(R.id.iv_close);
        // This ClickDispatcher is the textfield-package class, written fully qualified because the
        // imported one used for the pro button comes from the datepicker package.
        close.setOnClickListener(new com.google.android.material.textfield.ClickDispatcher(this, 6));


        beforeImage = view.findViewById(R.id.iv_before);
        afterImage = view.findViewById(R.id.iv_after);
        topContainer = view.findViewById(R.id.rl_top_container);
        TextView tipsTitle = view.findViewById(R.id.tv_show_ads_tips);
        // fromMainEntry is read here, so it has to be set before the view is inflated.
        if (fromMainEntry) {
            tipsTitle.setVisibility(View.GONE);
        }
        titleText = view.findViewById(R.id.tv_show_title);
        descriptionText = view.findViewById(R.id.tv_show_description);
        rewardLockTimesText = view.findViewById(R.id.tv_reward_ads_lock_times);
        TextView freeTips = view.findViewById(R.id.tv_free);

        titleText.setText(getString(showSaveButton ? R.string.text_save_limit_title : R.string.text_apply_limit_title));
        freeTips.setText(getString(showSaveButton ? R.string.text_save_limit_free_title : R.string.text_apply_limit_free_title));


        LinearLayout proButton = view.findViewById(R.id.ll_pro_btn);
        ViewAnimUtils.createScaleAnimator(proButton, 0.9f, 0.9f).start();
        proButton.setOnClickListener(new ClickDispatcher(this, 6));

        normalButton = view.findViewById(R.id.ll_normal_btn);
        normalButton.setOnClickListener(new ActionClickListener(this, 10));

        watchAdsButton = view.findViewById(R.id.ll_watch_ads_btn);
        watchAdsButton.setOnClickListener(new b_2(this, 7));



        // The image pair and the rounded foreground are set up only when both bitmaps are present;
        // otherwise the views keep what the layout gives them.
        if (afterBitmap != null && beforeBitmap != null) {
            // The two transformations put the 16 dp radius in opposite argument slots, so the
            // before and after images are rounded on opposite sides.
            SideCornersTransformation beforeRoundCornerTransform = new SideCornersTransformation(DensityUtils.dpToPx(16f), 0);
            SideCornersTransformation afterRoundCornerTransform = new SideCornersTransformation(0, DensityUtils.dpToPx(16f));

            // Without a context Glide cannot be started, so loading is skipped while the
            // foreground below is still set.
            if (context != null) {
                Glide.with(context)
                        .load(beforeBitmap)
                        .apply(RequestOptions.bitmapTransform(beforeRoundCornerTransform))
                        .centerCrop()
                        .into(beforeImage);

                Glide.with(context)
                        .load(afterBitmap)
                        .apply(RequestOptions.bitmapTransform(afterRoundCornerTransform))
                        .centerCrop()
                        .into(afterImage);

            }


            // A rectangle drawable with 16 dp corners is drawn over the top container as its
            // foreground.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            float rr = DensityUtils.dpToPx(16f);
            drawable.setCornerRadii(new float[]{rr, rr, 0, 0, 0, 0, rr, rr});
            drawable.setCornerRadius(DensityUtils.dpToPx(16f));
            topContainer.setForeground(drawable);
        }



        // Example: a stored credit count of 0 and a remote limit of 1 (the default when the key is
        // missing) gives 0 < 1, so SaveLimit with only the normal button; a stored 1 moves on to
        // the reward check.
        final long freeSaveTimes = SaveTimesHelper.getCreditFreeSaveTimes(context, itemType);
        final long freeSaveLimitTimes = RemoteConfigManager2.getInstance().getLong("app_FreeSaveLimitTimes", 1);

        LOG.debug("==> local free save times: " + freeSaveTimes + ", remote free save limit times:" + freeSaveLimitTimes);
        if (freeSaveTimes < freeSaveLimitTimes) {
            state = ButtonState.SaveLimit;
            normalButton.setVisibility(View.VISIBLE);
            watchAdsButton.setVisibility(View.GONE);
        } else {

            // The two-argument num reads watch_reward_ads_lock_times_<type>; with the default lock
            // limit 1, a stored 0 shows the watch-ads button and a stored 1 or more leaves only
            // the pro button.
            final long num = num(context, itemType);
            if (num < RemoteConfigManager2.getInstance().getLong("app_WatchRewardAdsLockLimitTimes", 1)) {
                LOG.debug("==> show watch reward ads btn");
                state = ButtonState.WatchRewardAds;
                normalButton.setVisibility(View.GONE);
                watchAdsButton.setVisibility(View.VISIBLE);
                rewardLockTimesText.setText(getString(R.string.text_watch_ads_free_save_description, 1));
            } else {
                LOG.debug("==> only show pro btn");
                state = ButtonState.OnlyPro;
                normalButton.setVisibility(View.GONE);
                watchAdsButton.setVisibility(View.GONE);
            }
            // Both exhausted states replace the description with one naming the remote free-save
            // limit; the SaveLimit state keeps the layout's text.
            descriptionText.setText(getString(R.string.text_save_limit_used_description_update, freeSaveLimitTimes));
        }

        String eventName = "";
        long times = 0;

        // Read how often the dialog was already shown in this state
        switch (this.state) {
            case SaveLimit: {
                // The three-argument num reads save_limit_times_<type>_<state>, a different key
                // from the two-argument overload used above.
                times = num(context, itemType, state.name());
                eventName = "ACT_ShowAIFunctionLimit";
                break;
            }
            case WatchRewardAds: {
                times = showReward(context, itemType, state.name());
                eventName = "ACT_ShowAIFunctionReward";
                break;
            }
            // Reached only by OnlyPro, the one state not named in a case.
            default: {
                times = showPro(context, itemType, state.name());
                eventName = "ACT_ShowAIFunctionNoCredit";
                break;
            }
        }

        // Store the incremented show count
        switch (this.state) {
            case SaveLimit: {
                saveSaveTimes(context, itemType, state.name(), times + 1);
                break;
            }
            case WatchRewardAds: {
                saveRewardTimes(context, itemType, state.name(), times + 1);
                break;
            }
            default: {
                saveShowPro(context, itemType, state.name(), times + 1);
                break;
            }
        }



        // The event needs the item type's name, so nothing is tracked without one; the counters
        // above already do nothing in that case.
        if (this.itemType != null) {
            final HashMap<String, Object> eventMap = new HashMap<>();
            eventMap.put("function", this.itemType.getItemTypeName());
            eventMap.put("scene", this.fromMainEntry ? "main_entry" : "edit");
            eventMap.put("show_num", String.valueOf(times + 1));
            EventTracker.getInstance().trackEvent(eventName, eventMap);
        }

        return view;
    }

    /**
     * Returns the stored watch_reward_ads_lock_times_<type> count, or 0 for a null type or a
     * missing key; this class reads that key but never writes it.
     */
    public static long num(Context context, MainItemType type) {
        if (type == null) {
            return 0L;
        }

        String key = "save_times_limit";

        SharedPreferences sp = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        if (sp == null) {
            return 0;
        }
        String keyContentMode = "watch_reward_ads_lock_times_" + type.getItemTypeName();
        return sp.getLong(keyContentMode, 0L);
    }

    /**
     * Read side of saveRewardTimes on the same key; onCreateView passes WatchRewardAds as typeKey.
     */
    public static long showReward(Context context, MainItemType type, String typeKey) {
        if (type == null) {
            return 0L;
        }

        String editorKey = "watch_reward_ads_times_" + type.getItemTypeName() + "_" + typeKey;

        SharedPreferences sp = context.getSharedPreferences("save_times_limit", Context.MODE_PRIVATE);
        if (sp == null) {
            return 0L;
        }

        return sp.getLong(editorKey, 0L);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following read already sees the new count.
     */
    public static void saveRewardTimes(Context context, MainItemType type, String typeKey, long times) {
        if (type == null) {
            return;
        }
        String editorKey = "watch_reward_ads_times_" + type.getItemTypeName() + "_" + typeKey;
        SharedPreferences sp = context.getSharedPreferences("save_times_limit", Context.MODE_PRIVATE);
        if (sp == null) {
            return;
        }

        SharedPreferences.Editor editor = sp.edit();
        if (editor == null) {
            return;
        }

        editor.putLong(editorKey, times);
        editor.apply();
    }

    /**
     * Writes the key read by the three-argument num; onCreateView passes SaveLimit as typeKey.
     */
    public static void saveSaveTimes(Context context, MainItemType type, String typeKey, long times) {
        if (type == null) {
            return;
        }
        String editorKey = "save_limit_times_" + type.getItemTypeName() + "_" + typeKey;
        SharedPreferences sp = context.getSharedPreferences("save_times_limit", Context.MODE_PRIVATE);
        if (sp == null) {
            return;
        }

        SharedPreferences.Editor editor = sp.edit();
        if (editor == null) {
            return;
        }

        editor.putLong(editorKey, times);
        editor.apply();
    }

    public static long num(Context context, MainItemType type, String typeKey) {
        if (type == null) {
            return 0L;
        }

        String editorKey = "save_limit_times_" + type.getItemTypeName() + "_" + typeKey;
        SharedPreferences sp = context.getSharedPreferences("save_times_limit", Context.MODE_PRIVATE);
        if (sp == null) {
            return 0L;
        }

        return sp.getLong(editorKey, 0L);
    }

    /**
     * Read side of saveShowPro; onCreateView uses it only for OnlyPro.
     */
    public static long showPro(Context context, MainItemType type, String typeKey) {
        if (type == null) {
            return 0L;
        }
        String editorKey = "show_pro_times_" + type.getItemTypeName() + "_" + typeKey;
        SharedPreferences sp = context.getSharedPreferences("save_times_limit", Context.MODE_PRIVATE);
        if (sp == null) {
            return 0L;
        }

        return sp.getLong(editorKey, 0L);
    }

    /**
     * Same write pattern as saveRewardTimes, under the show_pro_times_ prefix.
     */
    public static void saveShowPro(Context context, MainItemType type, String typeKey, long times) {
        if (type == null) {
            return;
        }
        String editorKey = "show_pro_times_" + type.getItemTypeName() + "_" + typeKey;
        SharedPreferences sp = context.getSharedPreferences("save_times_limit", Context.MODE_PRIVATE);
        if (sp == null) {
            return;
        }

        SharedPreferences.Editor editor = sp.edit();
        if (editor == null) {
            return;
        }

        editor.putLong(editorKey, times);
        editor.apply();
    }


    /**
     * Same window setup as RemoveLimitDialog: full width, content height, pinned to the bottom
     * with the bottom-sheet animation.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                window.getDecorView().setPadding(0, 0, 0, 0);

                window.setWindowAnimations(R.style.DialogBottomAnimation);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

}
