/*
 * Builds one radio-button row per feedback type inside an inflated container and tracks which row
 * is checked. initViews inflates the layout and keeps the container. refreshOptions rebuilds the
 * rows from feedbackTypeInfos, tagging each with its index and checking the one at selectedIndex.
 * A click unchecks the previous row and checks the clicked one. When a listener is set, the click
 * also passes the matching InstallInfo to the activity's presenter and stores the new index.
 */
package com.welvelix.feedback.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.compose.material.ripple.h_2;

import com.welvelix.feedback.ui.activity.FeedbackActivity;

import java.util.ArrayList;
import java.util.List;

import app.log2.Logger;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.collector.InstallInfo;

import app.ui.listener.FeedbackActivityRef;

/**
 * A list of feedback types which could be selected.
 */
public class FeedbackTypeOptionsList extends FeedbackTypeOptionsBase {

    static {
        // Touches the logger class so that it is initialized together with this class
        String tag = Logger.tag;
    }

    /**
     * Stays null if the inflated layout lacks the container id, which makes refreshOptions do
     * nothing.
     */
    public LinearLayout optionsContainer;
    /**
     * Raw list of rows built by the last full refresh, in index order; null until the first
     * refresh with more than one option.
     */
    public ArrayList optionItemViews;
    /**
     * The row whose radio button is checked; onClick compares against it by reference.
     */
    public View selectedOptionView;

    public FeedbackTypeOptionsList(Context context,
                                   AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this view as root, inflate attaches the layout and returns this view, so the lookup
        // searches the attached layout.
        LinearLayout optionsContainer = inflater.inflate(R.layout.view_feedback_type_options_list, this)
                .findViewById(R.id.ll_feedback_type_options);

        if (optionsContainer == null) {
            return;
        }

        this.optionsContainer = optionsContainer;

    }

    @Override
    public final void refreshOptions() {
        if (optionsContainer == null) {
            return;
        }

        if (feedbackTypeInfos == null) {
            return;
        }

        int itemCount = feedbackTypeInfos.size();
        // The early return leaves any earlier rows and selectedOptionView in place, only hidden.
        if (itemCount <= 1) {
            // Hide the list if the number of options <= 1
            optionsContainer.setVisibility(GONE);
            return;
        }

        // Clears old rows and the selected-row reference first, so no row from an earlier build
        // still counts as selected.
        optionsContainer.removeAllViews();
        selectedOptionView = null;
        optionItemViews = new ArrayList();

        List<InstallInfo> feedbackTypeInfos = this.feedbackTypeInfos;
        if (feedbackTypeInfos != null && feedbackTypeInfos.size() != 0) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            int itemCount2 = feedbackTypeInfos.size();

            for (int index = 0; index < itemCount2; ++index) {
                InstallInfo feedbackTypeInfo = feedbackTypeInfos.get(index);
                View itemView = inflater.inflate(R.layout.view_feedback_type_item,
                        optionsContainer, false);
                TextView typeValueTv = itemView.findViewById(R.id.tv_feedback_type_name);
                typeValueTv.setText(feedbackTypeInfo.value);
                // The tag is the Integer position that onClick reads back to find the matching
                // InstallInfo; e.g. the third row gets tag 2.
                itemView.setTag(index);
                itemView.setOnClickListener(this);

                if (index == itemCount2 - 1) {
                    // Hide the line for the last item
                    View bottomLineView = itemView.findViewById(R.id.tv_feedback_type_bottom_line);
                    bottomLineView.setVisibility(GONE);
                }

                optionsContainer.addView(itemView);
                optionItemViews.add(itemView);

                // A selectedIndex of -1 or past the end matches no row, so every button starts
                // unchecked.
                if (index == selectedIndex) {
                    setOptionItemSelected(itemView);
                    selectedOptionView = itemView;
                } else {
                    setOptionItemAsUnselected(itemView);
                }
            }
        }

        // Shown again because an earlier refresh with zero or one option may have set it to GONE.
        optionsContainer.setVisibility(VISIBLE);
    }

    @Override
    public void setOptionItemSelected(View optionItemView) {
        // The button is looked up inside the given row, so this works for any row inflated from
        // the item layout.
        RadioButton selectedRb = optionItemView.findViewById(R.id.rb_selected_feedback_type);
        selectedRb.setChecked(true);
    }

    @Override
    public void setOptionItemAsUnselected(View optionItemView) {
        RadioButton selectedRb = optionItemView.findViewById(R.id.rb_selected_feedback_type);
        selectedRb.setChecked(false);
    }

    @Override
    public final void onClick(View v) {
        // Clicking the already checked row does nothing, so the presenter is not told twice.
        if (selectedOptionView == v) {
            return;
        }

        if (selectedOptionView != null) {
            setOptionItemAsUnselected(selectedOptionView);
        }

        selectedOptionView = v;
        setOptionItemSelected(selectedOptionView);

        // Reads back the Integer tag set by refreshOptions.
        int index = (Integer) selectedOptionView.getTag();
        List<InstallInfo> infos = feedbackTypeInfos;
        // The radio state has already changed here, so an out-of-range index leaves the row
        // checked without touching selectedIndex or the listener.
        if (infos == null || index < 0 || index >= infos.size()) {
            return;
        }

        InstallInfo selectedInfo = infos.get(index);

        OptionSelectedListener listener = optionSelectedListener;
        if (listener != null) {
            // The listener is always the feedback activity's callback
            FeedbackActivityRef activityRef = (FeedbackActivityRef) listener;
            h_2.q("selected option index: ", index, FeedbackActivity.LOG);
            activityRef.activity.presenterDelegate.getPresenter().setListener(selectedInfo);
            // Updated only inside this branch; with no listener set, the row is checked on screen
            // but selectedIndex keeps its old value, which the next refreshOptions uses.
            selectedIndex = index;
        }

    }

}
