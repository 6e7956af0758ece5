/*
 * A static table, built once when the class loads, maps five category keys to ordered issue lists,
 * and categories share the same issue pairs. openFeedback passes only the key, under the
 * "feedback_category" extra, and does not check it against the map.
 */
package com.welvelix.photoeditor.main.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.core.util.Pair;

import com.welvelix.feedback.ui.activity.FeedbackActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * The feedback categories (where feedback is asked from: the settings, the rating dialog by its
 * rating, the store) and the issues that each offers, as (name, text resource) pairs.
 */
public final class FeedbackHelper {

    public static final class FeedbackCategory {
        public final List<Pair<String, Integer>> issuePairList;

        public FeedbackCategory(List<Pair<String, Integer>> issuePairList) {
            this.issuePairList = issuePairList;
        }
    }

    /**
     * A plain HashMap filled once in the static block below; get() with a key not put there
     * returns null.
     */
    public static final Map<String, FeedbackCategory> categoryMap = new HashMap<>();
    /** The same map, as the rating dialog reads it. */
    public static final Map<String, FeedbackCategory> feedbackCategories = categoryMap;

    static {
        // Each pair holds a fixed English key for the issue and the string resource of its shown
        // text, so the key stays the same in every locale.
        Pair<String, Integer> crash = new Pair<>("Crash", R.string.feedback_issue_crash);
        Pair<String, Integer> slow = new Pair<>("Slow", R.string.feedback_issue_slow);
        Pair<String, Integer> ads = new Pair<>("Ads", R.string.feedback_issue_ads);
        Pair<String, Integer> features = new Pair<>("Features", R.string.feedback_issue_features);
        Pair<String, Integer> saving = new Pair<>("Saving", R.string.feedback_issue_saving);
        Pair<String, Integer> resources = new Pair<>("Resources", R.string.feedback_issue_resources);
        Pair<String, Integer> suggestion = new Pair<>("Suggestion", R.string.feedback_issue_suggestion);
        Pair<String, Integer> others = new Pair<>("Others", R.string.feedback_issue_others);
        // Arrays.asList gives fixed-size lists whose order is the order shown; adding to or
        // removing from them throws.
        categoryMap.put("Default", new FeedbackCategory(Arrays.asList(crash, slow, saving, ads, suggestion, others)));
        // Low ratings get problem issues (crash, slow, saving, ads), higher ratings get feature
        // and resource issues, and "Others" is in every list except LowRate.
        categoryMap.put("LowRate", new FeedbackCategory(Arrays.asList(crash, slow, saving, ads)));
        categoryMap.put("MediumRate", new FeedbackCategory(Arrays.asList(features, resources, ads, others)));
        categoryMap.put("HighRate", new FeedbackCategory(Arrays.asList(suggestion, features, resources, others)));
        categoryMap.put("Store", new FeedbackCategory(Arrays.asList(resources, suggestion, others)));
    }

    /** Opens the feedback screen with the issues of the category. */
    public static void openFeedback(Activity activity, String category) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        // The category string is passed unchanged, so an unknown key still starts the activity.
        intent.putExtra("feedback_category", category);
        activity.startActivity(intent);
    }
}
