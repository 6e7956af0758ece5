/*
 * Abstract frame layout that holds a list of feedback-type entries and the index of the chosen
 * one, leaving view building and the drawing of checked and unchecked rows to subclasses. The
 * constructor calls initViews, and Java runs that call before any subclass field initializers, so
 * a subclass should set up its views there and not rely on its own initialized fields.
 */
package com.welvelix.feedback.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.collector.InstallInfo;

public abstract class FeedbackTypeOptionsBase extends FrameLayout implements View.OnClickListener {

    public OptionSelectedListener optionSelectedListener;
    public List<InstallInfo> feedbackTypeInfos = new ArrayList<>();
    /**
     * -1 means nothing is chosen; getSelectedFeedbackTypeInfo treats any index outside the list
     * the same way.
     */
    public int selectedIndex = -1;

    public FeedbackTypeOptionsBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public List<InstallInfo> getFeedbackTypeInfos() {
        return feedbackTypeInfos;
    }

    /**
     * Returns null instead of throwing when the list is null or the index is out of range, e.g. -1
     * before any choice or 3 in a list of three.
     */
    public InstallInfo getSelectedFeedbackTypeInfo() {
        if (feedbackTypeInfos == null || selectedIndex < 0 || selectedIndex >= feedbackTypeInfos.size()) {
            return null;
        }

        return feedbackTypeInfos.get(selectedIndex);
    }

    public abstract void initViews();

    public abstract void refreshOptions();

    public abstract void setOptionItemSelected(View optionItemView);

    public abstract void setOptionItemAsUnselected(View optionItemView);

    public void setOptionSelectedListener(OptionSelectedListener optionSelectedListener) {
        this.optionSelectedListener = optionSelectedListener;
    }

    /**
     * Has no methods, so an implementation is only useful once cast to a concrete type.
     */
    public interface OptionSelectedListener {
    }

}
