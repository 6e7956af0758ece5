/*
 * Binds the app-rating dialog layout to two variables, an optional Boolean for the "others" choice
 * and an optional Integer score, and pushes their derived state into the views. Each setter stores
 * its value, sets one dirty bit and asks for a rebind. executeBindings later copies and clears the
 * bits under the object's lock, then updates only the views whose inputs changed. The score drives
 * five star selections, two panels that are never shown together and a question string, while the
 * Boolean drives the visibility of the free-text field. Views with no expressions are only looked
 * up by ID and handed to the parent class.
 */
package com.welmero.photoeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogFragmentAppRateBindingImpl extends DialogFragmentAppRateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the IDs of views that carry no binding expressions to slots 10 to 17 of the
        // bindings array; slots 0 to 9 are filled from tagged views instead, as the setTag(null)
        // calls in the constructor show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_card_content, 10);
        // This ID and the one for iv_close are resolved through other packages' R classes rather
        // than the app's own.
        sViewsWithIds.put(com.elvalia.croppylib.R.id.tv_title, 11);
        sViewsWithIds.put(R.id.ll_rate_stars, 12);
        sViewsWithIds.put(R.id.tv_rate, 13);
        sViewsWithIds.put(R.id.rv_rate_reasons, 14);
        sViewsWithIds.put(R.id.btn_submit, 15);
        sViewsWithIds.put(com.ironsource.sdk.mediation.R.id.iv_close, 16);
        sViewsWithIds.put(R.id.lav_rate_emoji, 17);
    }
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public DialogFragmentAppRateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 18 slots, one for each index from 0 to 17 read below, and fills them by
        // walking the inflated view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogFragmentAppRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to the parent is the number of observable fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // Tags that were used to locate bound views during mapping are cleared once the views are
        // held in fields.
        this.etOthers.setTag(null);
        this.ivStar1.setTag(null);
        this.ivStar2.setTag(null);
        this.ivStar3.setTag(null);
        this.ivStar4.setTag(null);
        this.ivStar5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Nothing is written to the views until a first full pass runs, so the constructor
        // schedules one here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies in both masks tested in executeBindings (0x5 and 0x6), so it
                // refreshes the Boolean-driven and the score-driven views together. Plain
                // assignment drops any other pending bits, which this bit already covers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll call until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids 8 and 15 are isOthersSelected and score
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A value of the wrong type fails its cast with ClassCastException, while an unknown ID
        // changes nothing and returns false.
        boolean variableSet = true;
        if (8 == variableId) {
            setIsOthersSelected((Boolean) variable);
        }
        else if (15 == variableId) {
            setScore((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsOthersSelected(@Nullable Boolean IsOthersSelected) {
        this.mIsOthersSelected = IsOthersSelected;
        synchronized(this) {
            // Bit 0x1 is matched by mask 0x5 in executeBindings and refreshes only the text
            // field's visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setScore(@Nullable Integer Score) {
        this.mScore = Score;
        synchronized(this) {
            // Bit 0x2 is matched by mask 0x6 and refreshes the stars, both panels and the question
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports that nothing changed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means that a setter called while the views
        // are being updated marks a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isOthersSelected = mIsOthersSelected;
        java.lang.Integer score = mScore;
        int othersVisibility = 0;
        boolean star1Selected = false;
        boolean star2Selected = false;
        boolean star3Selected = false;
        boolean star4Selected = false;
        boolean star5Selected = false;
        int noScoreVisibility = 0;
        int hasScoreVisibility = 0;
        java.lang.String askText = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // A null Boolean unboxes to false, so the text field stays hidden until the variable
            // is set to true.
            boolean othersSelected = ViewDataBinding.safeUnbox(isOthersSelected);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= othersSelected ? 0x400L : 0x200L;
            }
            // the text field is only shown while "others" is selected
            othersVisibility = othersSelected ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null score unboxes to 0 and is treated the same as no rating.
            int scoreValue = ViewDataBinding.safeUnbox(score);
            boolean hasScore = scoreValue > 0;
            // For score 3, stars 1 to 3 are selected and 4 and 5 are not, hasScore is true and the
            // plain question is used. A score of 5 or more selects all five stars. For a negative
            // score, hasScore and noScore are both false.
            star1Selected = scoreValue >= 1;
            star4Selected = scoreValue >= 4;
            boolean noScore = scoreValue == 0;
            star3Selected = scoreValue >= 3;
            star2Selected = scoreValue >= 2;
            star5Selected = scoreValue >= 5;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hasScore ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= star1Selected ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= star4Selected ? 0x1010L : 0x808L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= noScore ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= star3Selected ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= star2Selected ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= star5Selected ? 0x100000L : 0x80000L;
            }
            hasScoreVisibility = hasScore ? View.VISIBLE : View.GONE;
            // a score of 4 or more gets the "satisfied" question
            askText = mboundView8.getResources().getString(star4Selected ? R.string.rate_app_ask_satisfied : R.string.rate_app_ask);
            noScoreVisibility = noScore ? View.VISIBLE : View.GONE;
        }
        // Views are written only for the branch whose bits are set, so a score change leaves the
        // text field alone.
        if ((dirtyFlags & 0x5L) != 0) {
            this.etOthers.setVisibility(othersVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivStar1.setSelected(star1Selected);
            this.ivStar2.setSelected(star2Selected);
            this.ivStar3.setSelected(star3Selected);
            this.ivStar4.setSelected(star4Selected);
            this.ivStar5.setSelected(star5Selected);
            // Score 0 shows view 6 and hides view 7, and any positive score does the reverse. A
            // negative score hides both.
            this.mboundView6.setVisibility(noScoreVisibility);
            this.mboundView7.setVisibility(hasScoreVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, askText);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
