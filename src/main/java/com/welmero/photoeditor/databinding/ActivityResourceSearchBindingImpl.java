/*
 * Keeps the resource search screen's panels in step with five bound values: the typed text, a
 * ResourceSearchActivity.State, and three nullable Boolean flags for popular, recommended and
 * history content. Each setter stores its value, marks one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes the accumulated bits, recomputes only the visibilities that
 * depend on changed values, and pushes them to the views. The constructor resolves every view into
 * one array, hands most of them to the parent binding and keeps three unnamed containers (slots 0,
 * 9 and 10) itself. It ends with invalidateAll, so the first pass sets every bound view, and all
 * shared state is guarded by synchronizing on this.
 */
package com.welmero.photoeditor.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class ActivityResourceSearchBindingImpl extends ActivityResourceSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the array filled by mapBindings; slots 15 to 39 come
        // from this table, while slots 0 to 14 hold the root and the views whose visibility is
        // bound, which are exactly the views whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 15);
        sViewsWithIds.put(com.elvalia.croppylib.R.id.tv_title, 16);
        sViewsWithIds.put(R.id.view_save_container, 17);
        sViewsWithIds.put(R.id.iv_pro_flag, 18);
        sViewsWithIds.put(R.id.tv_right_save, 19);
        sViewsWithIds.put(R.id.tv_right_number, 20);
        sViewsWithIds.put(R.id.view_input_bg, 21);
        sViewsWithIds.put(R.id.iv_search, 22);
        sViewsWithIds.put(R.id.et_search_input, 23);
        sViewsWithIds.put(R.id.rv_image_key_word, 24);
        sViewsWithIds.put(R.id.rl_comment_item, 25);
        sViewsWithIds.put(R.id.rv_search_content, 26);
        sViewsWithIds.put(R.id.pf_footer_comment_item, 27);
        sViewsWithIds.put(R.id.cl_search_empty, 28);
        sViewsWithIds.put(R.id.iv_empty, 29);
        sViewsWithIds.put(R.id.tv_empty_tip, 30);
        sViewsWithIds.put(R.id.tv_recommend, 31);
        sViewsWithIds.put(R.id.rv_recommend_list, 32);
        sViewsWithIds.put(R.id.iv_empty_no_recommend, 33);
        sViewsWithIds.put(R.id.tv_empty_tip_no_recommend, 34);
        sViewsWithIds.put(R.id.iv_search_net_error, 35);
        sViewsWithIds.put(R.id.tv_error_tip, 36);
        sViewsWithIds.put(R.id.rl_online_image_copyright_container, 37);
        sViewsWithIds.put(R.id.tv_powered_by, 38);
        sViewsWithIds.put(R.id.rv_copyrights, 39);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Unnamed container at slot 10; it is shown only when the state is EMPTY and recommendations
     * exist.
     */
    @NonNull
    private final NestedScrollView mboundView10;
    /**
     * Unnamed container at slot 9; it is shown only when the state is SEARCHED.
     */
    @NonNull
    private final LinearLayout mboundView9;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Resolves 40 slots (indices 0 to 39) from the root before delegating, so the private
     * constructor works from a fully filled array.
     */
    public ActivityResourceSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityResourceSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is read from the slot that sViewsWithIds or the layout's binding tags
        // assign to it, in the parent's parameter order; a wrong index would wire the wrong view
        // or fail the cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[1]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[27]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            );
        // Clears the tags the slot lookup relied on for the bound views; the root is instead
        // tagged with this binding by setRootTag below.
        this.clBeforeInput.setTag(null);
        this.clSearchEmptyNoRecommend.setTag(null);
        this.clSearchNetError.setTag(null);
        this.flLoading.setTag(null);
        this.ivHistoryDelete.setTag(null);
        this.ivTextClear.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.core.widget.NestedScrollView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rvHistoryList.setTag(null);
        this.rvPopularList.setTag(null);
        this.rvSearchAssoc.setTag(null);
        this.tvFeedback.setTag(null);
        this.tvHistoryTitle.setTag(null);
        this.tvPopularTitle.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before the first rebind reads it.
        invalidateAll();
    }

    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 each mark one bound value (input text, state, popular,
     * recommend, history), and 0x20 marks everything. Because 0x20 is in every mask
     * executeBindings tests (0x21, 0x22, 0x24, 0x2a, 0x30), the next pass recomputes and applies
     * every visibility. Assigning instead of OR-ing loses nothing, since 0x20 already covers the
     * other bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings counts as pending, including the
            // full-invalidation bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this binding does not own. A value of the wrong type throws
        // ClassCastException from the cast, while null passes through to the setter.
        boolean variableSet = true;
        if (5 == variableId) {
            setInputText((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setState((com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity.State) variable);
        }
        else if (2 == variableId) {
            setHasPopular((java.lang.Boolean) variable);
        }
        else if (3 == variableId) {
            setHasRecommend((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setHasHistory((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, ORs its own bit under the lock, notifies listeners with the
     * same id setVariable accepts, and requests a rebind. Calls made before the next
     * executeBindings only accumulate bits, so one pass sees all of them together.
     */
    @Override
    public void setInputText(@Nullable java.lang.String InputText) {
        this.mInputText = InputText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in both 0x22 and 0x2a, so a state change updates the single-state panels as well
     * as the empty, error and feedback views.
     */
    @Override
    public void setState(@Nullable com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity.State State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setHasPopular(@Nullable java.lang.Boolean HasPopular) {
        this.mHasPopular = HasPopular;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears only in mask 0x2a. A recommend change alone (0x8 & 0x22 == 0) updates the
     * empty-result and feedback views but leaves the START, LOADING, SEARCHED, INPUTTING and ERROR
     * panels untouched.
     */
    @Override
    public void setHasRecommend(@Nullable java.lang.Boolean HasRecommend) {
        this.mHasRecommend = HasRecommend;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears only in mask 0x30, which drives the history title, delete icon and list
     * together.
     */
    @Override
    public void setHasHistory(@Nullable java.lang.Boolean HasHistory) {
        this.mHasHistory = HasHistory;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so this never requests a rebind; updates arrive only
     * through the setters.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter that runs during this pass sets
        // a fresh bit that survives for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one value per field.
        java.lang.String inputText = mInputText;
        com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity.State state = mState;
        java.lang.Boolean hasPopular = mHasPopular;
        java.lang.Boolean hasRecommend = mHasRecommend;
        java.lang.Boolean hasHistory = mHasHistory;

        boolean stateSTART = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxHasPopular = false;
        boolean stateEMPTY = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxHasHistory = false;
        boolean stateLOADING = false;
        boolean stateERROR = false;
        boolean stateSEARCHED = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxHasRecommend = false;
        boolean stateINPUTTING = false;
        boolean TextUtilsIsEmptyInputText = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxHasRecommendStateEMPTY = false;
        boolean notHasRecommend = false;
        boolean stateEMPTYNotHasRecommend = false;
        boolean stateERRORStateEMPTYNotHasRecommend = false;
        // The defaults of 0 equal View.VISIBLE but never reach a view, because each visibility is
        // applied only under the same mask it is computed under.
        int clBeforeInputVisibility = 0;
        int clSearchNetErrorVisibility = 0;
        int flLoadingVisibility = 0;
        int mboundView9Visibility = 0;
        int rvSearchAssocVisibility = 0;
        int ivTextClearVisibility = 0;
        int clSearchEmptyNoRecommendVisibility = 0;
        int mboundView10Visibility = 0;
        int tvFeedbackVisibility = 0;
        int rvPopularListVisibility = 0;
        int rvHistoryListVisibility = 0;

        // Mask 0x21 means the text changed or everything was invalidated. TextUtils.isEmpty treats
        // null and empty text alike, and the clear icon then becomes INVISIBLE, which keeps its
        // layout space, rather than GONE.
        if ((dirtyFlags & 0x21L) != 0) {

                    // read TextUtils.isEmpty(inputText)
                    TextUtilsIsEmptyInputText = TextUtils.isEmpty(inputText);
            // The bits above 0x20 OR-ed into the local dirtyFlags record which branch each
            // condition took. The only ones read back later are 0x20000000 and 0x80000000 (state
            // EMPTY) and 0x1000000 (state not ERROR).
            if((dirtyFlags & 0x21L) != 0) {
                if(TextUtilsIsEmptyInputText) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }


                    // read TextUtils.isEmpty(inputText) ? View.INVISIBLE : View.VISIBLE
                    ivTextClearVisibility = ((TextUtilsIsEmptyInputText) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Mask 0x2a means the state, hasRecommend or everything changed. The inner 0x22 block
        // limits the single-state panels to state changes, while EMPTY and ERROR are rechecked on
        // every 0x2a pass because the empty-result views also depend on hasRecommend.
        if ((dirtyFlags & 0x2aL) != 0) {

            // A null state matches no constant, so every state panel, and with it the empty, error
            // and feedback views, ends up GONE.
            if ((dirtyFlags & 0x22L) != 0) {

                    // read state == State.START
                    stateSTART = state == ResourceSearchActivity.State.START;
                    // read state == State.LOADING
                    stateLOADING = state == ResourceSearchActivity.State.LOADING;
                    // read state == State.SEARCHED
                    stateSEARCHED = state == ResourceSearchActivity.State.SEARCHED;
                    // read state == State.INPUTTING
                    stateINPUTTING = state == ResourceSearchActivity.State.INPUTTING;
                if((dirtyFlags & 0x22L) != 0) {
                    if(stateSTART) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(stateLOADING) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(stateSEARCHED) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x22L) != 0) {
                    if(stateINPUTTING) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read state == State.START ? View.VISIBLE : View.GONE
                    clBeforeInputVisibility = ((stateSTART) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read state == State.LOADING ? View.VISIBLE : View.GONE
                    flLoadingVisibility = ((stateLOADING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read state == State.SEARCHED ? View.VISIBLE : View.GONE
                    mboundView9Visibility = ((stateSEARCHED) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read state == State.INPUTTING ? View.VISIBLE : View.GONE
                    rvSearchAssocVisibility = ((stateINPUTTING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                    // read state == State.EMPTY
                    stateEMPTY = state == ResourceSearchActivity.State.EMPTY;
                    // read state == State.ERROR
                    stateERROR = state == ResourceSearchActivity.State.ERROR;
            // The EMPTY bit set here is what later allows hasRecommend to be unboxed, through mask
            // 0xa0000000.
            if((dirtyFlags & 0x100002aL) != 0) {
                if(stateEMPTY) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x2aL) != 0) {
                if(stateEMPTY) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(stateERROR) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x2aL) != 0) {
                if(stateERROR) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

            // The error panel depends on state alone, so its visibility stays under 0x22 even
            // though stateERROR is computed on every 0x2a pass.
            if ((dirtyFlags & 0x22L) != 0) {

                    // read state == State.ERROR ? View.VISIBLE : View.GONE
                    clSearchNetErrorVisibility = ((stateERROR) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Mask 0x24. safeUnbox turns a null hasPopular into false, so an unset flag hides both the
        // popular title and the popular list.
        if ((dirtyFlags & 0x24L) != 0) {

                    // read ViewDataBinding.safeUnbox(hasPopular)
                    androidXDatabindingViewDataBindingSafeUnboxHasPopular = ViewDataBinding.safeUnbox(hasPopular);
            if((dirtyFlags & 0x24L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxHasPopular) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                    // read ViewDataBinding.safeUnbox(hasPopular) ? View.VISIBLE : View.GONE
                    rvPopularListVisibility = ((androidXDatabindingViewDataBindingSafeUnboxHasPopular) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x30. The same null-as-false rule applies, and the single visibility is shared by
        // the history title, delete icon and list.
        if ((dirtyFlags & 0x30L) != 0) {

                    // read ViewDataBinding.safeUnbox(hasHistory)
                    androidXDatabindingViewDataBindingSafeUnboxHasHistory = ViewDataBinding.safeUnbox(hasHistory);
            if((dirtyFlags & 0x30L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxHasHistory) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }


                    // read ViewDataBinding.safeUnbox(hasHistory) ? View.VISIBLE : View.GONE
                    rvHistoryListVisibility = ((androidXDatabindingViewDataBindingSafeUnboxHasHistory) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // hasRecommend is unboxed only when the state is EMPTY. Otherwise it stays false, which
        // changes nothing, because both formulas that read it give false unless the state is
        // EMPTY. For example, SEARCHED with hasRecommend true never reads it, and slot 10 stays
        // GONE.
        if ((dirtyFlags & 0xa0000000L) != 0) {

                    // read ViewDataBinding.safeUnbox(hasRecommend)
                    androidXDatabindingViewDataBindingSafeUnboxHasRecommend = ViewDataBinding.safeUnbox(hasRecommend);
            // Only filled in for EMPTY. For other states it stays false and is never consulted,
            // since stateEMPTYNotHasRecommend short-circuits to false.
            if((dirtyFlags & 0x20000000L) != 0) {
                    // read !ViewDataBinding.safeUnbox(hasRecommend)
                    notHasRecommend = !androidXDatabindingViewDataBindingSafeUnboxHasRecommend;
            }
        }
        // EMPTY with hasRecommend null or false gives notHasRecommend true, so the no-recommend
        // panel shows. EMPTY with hasRecommend true gives false, so the panel hides.
        if ((dirtyFlags & 0x100002aL) != 0) {

                    // read state == State.EMPTY ? (!ViewDataBinding.safeUnbox(hasRecommend)) : false
                    stateEMPTYNotHasRecommend = (stateEMPTY) ? (notHasRecommend) : false;
            if((dirtyFlags & 0x2aL) != 0) {
                if(stateEMPTYNotHasRecommend) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // Feedback shows on ERROR whatever hasRecommend is, or on EMPTY without
            // recommendations. ERROR gives VISIBLE, EMPTY with hasRecommend true gives GONE, and
            // SEARCHED gives GONE.
            if ((dirtyFlags & 0x2aL) != 0) {

                    // read state == State.EMPTY ? (!ViewDataBinding.safeUnbox(hasRecommend)) : false ? View.VISIBLE : View.GONE
                    clSearchEmptyNoRecommendVisibility = ((stateEMPTYNotHasRecommend) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read state == State.ERROR ? true : (state == State.EMPTY ? (!ViewDataBinding.safeUnbox(hasRecommend)) : false)
                    stateERRORStateEMPTYNotHasRecommend = (stateERROR) ? (true) : (stateEMPTYNotHasRecommend);
                if((dirtyFlags & 0x2aL) != 0) {
                    if(stateERRORStateEMPTYNotHasRecommend) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read (state == State.ERROR ? true : (state == State.EMPTY ? (!ViewDataBinding.safeUnbox(hasRecommend)) : false)) ? View.VISIBLE : View.GONE
                    tvFeedbackVisibility = ((stateERRORStateEMPTYNotHasRecommend) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Within EMPTY, the recommendation scroller at slot 10 is the complement of the
        // no-recommend panel: EMPTY with hasRecommend true shows it, and every other case hides
        // it.
        if ((dirtyFlags & 0x2aL) != 0) {

                    // read state == State.EMPTY ? ViewDataBinding.safeUnbox(hasRecommend) : false
                    androidXDatabindingViewDataBindingSafeUnboxHasRecommendStateEMPTY = (stateEMPTY) ? (androidXDatabindingViewDataBindingSafeUnboxHasRecommend) : false;
            if((dirtyFlags & 0x2aL) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxHasRecommendStateEMPTY) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }


                    // read (state == State.EMPTY ? ViewDataBinding.safeUnbox(hasRecommend) : false) ? View.VISIBLE : View.GONE
                    mboundView10Visibility = ((androidXDatabindingViewDataBindingSafeUnboxHasRecommendStateEMPTY) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written in groups under the same masks used to compute them, so a pass touches
        // only the views whose inputs changed.
        if ((dirtyFlags & 0x22L) != 0) {
            this.clBeforeInput.setVisibility(clBeforeInputVisibility);
            this.clSearchNetError.setVisibility(clSearchNetErrorVisibility);
            this.flLoading.setVisibility(flLoadingVisibility);
            this.mboundView9.setVisibility(mboundView9Visibility);
            this.rvSearchAssoc.setVisibility(rvSearchAssocVisibility);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.clSearchEmptyNoRecommend.setVisibility(clSearchEmptyNoRecommendVisibility);
            this.mboundView10.setVisibility(mboundView10Visibility);
            this.tvFeedback.setVisibility(tvFeedbackVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.ivHistoryDelete.setVisibility(rvHistoryListVisibility);
            this.rvHistoryList.setVisibility(rvHistoryListVisibility);
            this.tvHistoryTitle.setVisibility(rvHistoryListVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.ivTextClear.setVisibility(ivTextClearVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.rvPopularList.setVisibility(rvPopularListVisibility);
            this.tvPopularTitle.setVisibility(rvPopularListVisibility);
        }
    }
}
