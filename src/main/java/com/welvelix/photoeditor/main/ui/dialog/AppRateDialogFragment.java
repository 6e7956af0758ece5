/*
 * Bottom rating dialog where tapping one of five stars sets starCount and picks an issue list from
 * FeedbackHelper's categories. One or two stars pick the low-rate list, three the medium list, and
 * four or five the high list. The chosen list is shown as selectable reasons, and the selected
 * ones are kept in selectedReasons keyed by issue key. updateSubmitButton reads starCount and
 * selectedReasons, so it has to run again after either changes. onStart counts and timestamps each
 * showing in the "main" preferences and tracks a show event, and onDestroyView tracks a close
 * event unless submitted is true.
 */
package com.welvelix.photoeditor.main.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmero.photoeditor.databinding.DialogFragmentAppRateBinding;
import com.welmero.photoeditor.databinding.ItemRateOptionBinding;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.photoeditor.main.utils.FeedbackHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log2.Logger;

import app.dialog3.AppRateOptionClickListener;
import app.dialog3.RateLayoutChangeListener;
import app.dialog3.RateScoreClickListener;

import app.adapter.ClickDispatcher;

import app.tasks.ActionClickListener;

import ads.max.CallbackDispatcher;

import tracking.EventTracker;

import androidx.core.util.Pair;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class AppRateDialogFragment extends ThinkDialogFragment.HostDialogFragment<FragmentActivity> {

    public static final Logger LOG = Logger.create(AppRateDialogFragment.class);

    /**
     * Each pair holds an issue key, used as the selectedReasons key, and the string resource id
     * that tvName shows as its label.
     */
    public final List<Pair<String, Integer>> lowRateIssues;
    public final List<Pair<String, Integer>> mediumRateIssues;
    public final List<Pair<String, Integer>> highRateIssues;
    /**
     * A row is drawn as selected when its issue key is present here, and a non-empty map enables
     * submit even at three stars or fewer.
     */
    public final HashMap selectedReasons = new HashMap<>();
    public DialogFragmentAppRateBinding binding;
    /**
     * Stays 0 until a star is tapped, and at 0 the reasons list has no rows; values 1 to 5 index
     * rateOptions as starCount-1.
     */
    public int starCount = 0;
    public final SourceType sourceType;
    /**
     * While false at onDestroyView, the dismissal is tracked as a close without a submit.
     */
    public boolean submitted = false;


    /**
     * Settings for one star: the view that takes its tap, the label text and emoji animation for
     * that rating, and the issues offered as reasons.
     */
    public static final class RateOption {
        public final View starView;
        public final int textResId;
        public final int emojiResId;
        public final List<Pair<String, Integer>> issues;

        public RateOption(ImageView ivStar1, int rateTxt1, int emoji1, List<Pair<String, Integer>> rateIssuesForOneStar) {
            this.starView = ivStar1;
            this.textResId = rateTxt1;
            this.emojiResId = emoji1;
            this.issues = rateIssuesForOneStar;
        }
    }

    public AppRateDialogFragment() {
        this(SourceType.SetRate);
    }

    /**
     * Requires feedbackCategories to hold LowRate, MediumRate and HighRate; for a missing key get
     * returns null and reading issuePairList throws NullPointerException.
     */
    public AppRateDialogFragment(SourceType sourceType) {
        Map<String, FeedbackHelper.FeedbackCategory> categories = FeedbackHelper.feedbackCategories;
        lowRateIssues = categories.get("LowRate").issuePairList;
        mediumRateIssues = categories.get("MediumRate").issuePairList;
        highRateIssues = categories.get("HighRate").issuePairList;
        SourceType type = SourceType.MainPage;
        this.sourceType = sourceType;
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DialogFragmentAppRateBinding.inflate(layoutInflater);
        binding.ivClose.setOnClickListener(new ActionClickListener(this, 27));
        binding.btnSubmit.setOnClickListener(new ClickDispatcher(this, 2));
        // Before any star is picked, the emoji plays the four-star animation.
        binding.lavRateEmoji.setAnimation(R.raw.emoji_4);
        binding.lavRateEmoji.playAnimation();
        // Position i holds the option for i+1 stars, so this order must match the star count:
        // stars 1 and 2 share the low issues, 3 uses medium, and 4 and 5 share high.
        List<RateOption> rateOptions = Arrays.asList(
                new RateOption(binding.ivStar1, R.string.rate_txt_1, R.raw.emoji_1, lowRateIssues),
                new RateOption(binding.ivStar2, R.string.rate_txt_2, R.raw.emoji_2, lowRateIssues),
                new RateOption(binding.ivStar3, R.string.rate_txt_3, R.raw.emoji_3, mediumRateIssues),
                new RateOption(binding.ivStar4, R.string.rate_txt_4, R.raw.emoji_4, highRateIssues),
                new RateOption(binding.ivStar5, R.string.rate_txt_5, R.raw.emoji_5, highRateIssues)
        );
        for (int i = 0; i < rateOptions.size(); i++) {
            RateOption rateOption = rateOptions.get(i);
            // Each star's listener is given its 1-based star number and its option.
            RateScoreClickListener rateScoreClickListener = new RateScoreClickListener(this, i+1, rateOption);
            rateOption.starView.setOnClickListener(rateScoreClickListener);
        }
        binding.scrollView.setOnScrollChangeListener(new CallbackDispatcher(this, 24));
        binding.scrollView.addOnLayoutChangeListener(new RateLayoutChangeListener(this));
        binding.rvRateReasons.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter reads starCount and selectedReasons from this fragment on each count and
        // bind, so it shows new data only after it is notified of a change.
        binding.rvRateReasons.setAdapter(new ReasonAdapter(this) {
            @Override
            public int getItemCount() {
                // Example: starCount 3 gives rateOptions.get(2), the medium issues, while
                // starCount 0 yields no rows.
                if(starCount>0) {
                    return rateOptions.get(starCount-1).issues.size();
                } else {
                    return 0;
                }
            }
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RateOptionViewHolder(parent);
            }
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                RateOptionViewHolder rateOptionViewHolder = (RateOptionViewHolder) holder;
                // Binding only happens when getItemCount was positive, which needs starCount of at
                // least 1, so starCount-1 is a valid index here.
                RateOption rateOption = rateOptions.get(starCount -1);
                Pair<String, Integer> issuePair = rateOption.issues.get(position);
                rateOptionViewHolder.binding.tvName.setText(issuePair.second);
                ItemRateOptionBinding binding = rateOptionViewHolder.binding;
                // Selection lives in selectedReasons rather than in the view, so a recycled row
                // gets the right state on every rebind.
                binding.getRoot().setSelected(selectedReasons.containsKey(issuePair.first));
                // The name and the icon share one listener, so a tap on either acts on the same
                // issue pair.
                AppRateOptionClickListener listener = new AppRateOptionClickListener(this, rateOptionViewHolder, issuePair);
                binding.tvName.setOnClickListener(listener);
                binding.ivIcon.setOnClickListener(listener);
            }
        });

        // With no stars and no reasons yet, this leaves submit disabled at first.
        updateSubmitButton();
        return new AlertDialog.Builder(getContext(), R.style.DialogBottom)
                .setView(binding.getRoot()).create();
    }

    public final void updateSubmitButton() {
        // Example: 4 or 5 stars enable submit with no reasons, while 1 to 3 stars need at least
        // one selected reason.
        binding.btnSubmit.setEnabled(starCount > 3 || (!selectedReasons.isEmpty()));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if(!submitted) {
            EventTracker.getInstance().trackEvent("ACT_CloseRateFeedback", Collections.singletonMap("source", sourceType.name()));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // record the time and the number of times the rate dialog has been shown
        Context activity = getActivity();
        if (activity != null) {
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences timePreferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
            // The editors stay null when a preferences object is null, and each write is then
            // skipped.
            SharedPreferences.Editor countEditor = null;
            SharedPreferences.Editor timeEditor;
            if (timePreferences == null) {
                timeEditor = null;
            } else {
                timeEditor = timePreferences.edit();
            }
            if (timeEditor != null) {
                timeEditor.putLong("rate_show_time", currentTimeMillis);
                timeEditor.apply();
            }
            // Reads the previous count, which defaults to 0, and stores it plus one, so the third
            // showing reads 2 and writes 3.
            SharedPreferences countPreferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
            int showCount;
            if (countPreferences == null) {
                showCount = 0;
            } else {
                showCount = countPreferences.getInt("rate_show_count", 0);
            }
            showCount++;
            SharedPreferences updatePreferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
            if (updatePreferences != null) {
                countEditor = updatePreferences.edit();
            }
            if (countEditor != null) {
                countEditor.putInt("rate_show_count", showCount);
                countEditor.apply();
            }
        }
        // Tracked even with no activity attached, unlike the preference writes above.
        EventTracker.getInstance().trackEvent("Show_RateFeedback", Collections.singletonMap("source", sourceType.name()));

        // set style
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Bottom gravity, zero decor padding and MATCH_PARENT width make the dialog span
                // the screen's full width along the bottom edge.
                window.setGravity(Gravity.BOTTOM);
                // The window resizes when the soft keyboard opens.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setWindowAnimations(R.style.DialogBottomAnimation);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

    }

    /** The reasons list's adapter, with the dialog that its rows' clicks update. */
    public abstract static class ReasonAdapter extends RecyclerView.Adapter {
        public final AppRateDialogFragment outer;

        public ReasonAdapter(AppRateDialogFragment outer) {
            this.outer = outer;
        }
    }

    /**
     * Row holder for one reason, with binding wrapping the inflated item_rate_option view.
     */
    public static final class RateOptionViewHolder extends RecyclerView.ViewHolder {
        public final ItemRateOptionBinding binding;

        public RateOptionViewHolder(@NonNull ViewGroup parent) {
            super(androidx.activity.result.c_2.f(parent, R.layout.item_rate_option, parent, false));
            binding = ItemRateOptionBinding.bind(itemView);
        }
    }

    /**
     * Where the dialog was opened from; its name is the "source" value on the show and close
     * events, and the no-argument constructor uses SetRate.
     */
    public enum SourceType {
        MainPage,
        SetRate,
        ResultPage,
        StoreCenter,
        MoreFunction,
        AIFunction
    }
}
