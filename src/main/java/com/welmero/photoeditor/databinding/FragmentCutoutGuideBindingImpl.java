/*
 * Binds a cutout guide screen whose view visibility is driven by three nullable Boolean guide
 * flags. The constructor takes the view array filled by ViewDataBinding.mapBindings, passes it by
 * position to the base class, and clears the binding tags on the tagged views. Each setter stores
 * its flag, sets a bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later takes and clears those bits in one locked step, then sets visibility only on views whose
 * inputs changed. Bits 0x1, 0x2 and 0x4 belong to the third, second and first flags, and 0x8 marks
 * a full refresh.
 */
package com.welmero.photoeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.warkiz.tickseekbar.TickSeekBar;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class FragmentCutoutGuideBindingImpl extends FragmentCutoutGuideBinding {

    /**
     * No include layouts are registered, so the banner placeholder at slot 10 is found by id like
     * a plain view and then wrapped by ViewEditBannerPlaceholderBinding.bind in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 10 through 33 of the 34-slot bindings array; slots 0 through 9 hold
     * the views whose binding tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 1 is a RelativeLayout that the base class does not expose; it shares the second-guide
     * visibility with the offset views.
     */
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_banner_pro_place_view, 10);
        sViewsWithIds.put(R.id.cut_rl_top_bar, 11);
        sViewsWithIds.put(R.id.view_draw_container, 12);
        sViewsWithIds.put(R.id.tvOffsetGuideTipContent, 13);
        sViewsWithIds.put(R.id.tvOffsetGuideClose, 14);
        sViewsWithIds.put(R.id.ll_brush_width_seekbar_container, 15);
        sViewsWithIds.put(R.id.ll_brush_offset_seekbar_container, 16);
        sViewsWithIds.put(R.id.tv_offset_title, 17);
        sViewsWithIds.put(R.id.seek_bar_offset, 18);
        sViewsWithIds.put(R.id.tv_size_offset, 19);
        sViewsWithIds.put(R.id.iv_list_card, 20);
        sViewsWithIds.put(com.elvalia.croppylib.R.id.tv_title, 21);
        sViewsWithIds.put(R.id.iv_video_guide_close, 22);
        sViewsWithIds.put(R.id.view_placeholder, 23);
        sViewsWithIds.put(R.id.vvEraser, 24);
        sViewsWithIds.put(R.id.ivEraserPreview, 25);
        sViewsWithIds.put(R.id.tvDescription, 26);
        sViewsWithIds.put(R.id.tv_restore_title, 27);
        sViewsWithIds.put(R.id.iv_video_restore_guide_close, 28);
        sViewsWithIds.put(R.id.view_restore_placeholder, 29);
        sViewsWithIds.put(R.id.vvRestore, 30);
        sViewsWithIds.put(R.id.ivRestorePreview, 31);
        sViewsWithIds.put(R.id.tvRestoreDescription, 32);
        sViewsWithIds.put(R.id.view_ad_bottom_container, 33);
    }

    public FragmentCutoutGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 34 slots, and the result goes to the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private FragmentCutoutGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange always returns false. Slot 10 may be null, and in that case the
        // placeholder binding is null.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[9]
                , (bindings[10] != null) ? ViewEditBannerPlaceholderBinding.bind((View) bindings[10]) : null
                , (RelativeLayout) bindings[11]
                , (AppCompatImageView) bindings[25]
                , (CardView) bindings[20]
                , (ImageView) bindings[2]
                , (AppCompatImageView) bindings[31]
                , (AppCompatImageView) bindings[22]
                , (AppCompatImageView) bindings[28]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[15]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[7]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[6]
                , (TickSeekBar) bindings[18]
                , (AppCompatTextView) bindings[26]
                , (TextView) bindings[3]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[17]
                , (AppCompatTextView) bindings[32]
                , (AppCompatTextView) bindings[27]
                , (TextView) bindings[19]
                , (AppCompatTextView) bindings[21]
                , (LinearLayout) bindings[33]
                , (RelativeLayout) bindings[12]
                , (View) bindings[23]
                , (View) bindings[8]
                , (View) bindings[29]
                , (VideoView) bindings[24]
                , (VideoView) bindings[30]
        );
        this.adsBottomCardContainer.setTag(null);
        this.ivOffsetGuidLine.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.progressContainer.setTag(null);
        this.recyclerViewBottom.setTag(null);
        this.rlRootView.setTag(null);
        this.rlVideoEraserGuideContainer.setTag(null);
        this.rlVideoRestoreGuideContainer.setTag(null);
        this.tvEmpty.setTag(null);
        this.viewRecycleMask.setTag(null);
        // Registers this binding on the root view; invalidateAll then schedules the first full
        // pass, in which each still-null flag counts as false.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because 0x8 is part of every mask that executeBindings
            // tests (0x9, 0xa, 0xc, 0xd), so this one bit refreshes all views.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left over, including one set while a pass was running, means another pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 11, 9 and 7 match the ids each setter passes to notifyPropertyChanged. Any other id
        // returns false so the caller knows the variable is not on this layout, and a non-Boolean
        // value fails at the cast with ClassCastException.
        if (11 == variableId) {
            setIsThirdGuide((Boolean) variable);
        } else if (9 == variableId) {
            setIsSecondGuide((Boolean) variable);
        } else if (7 == variableId) {
            setIsFirstGuide((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsThirdGuide(@Nullable Boolean isThirdGuide) {
        // The field is written before the bit is set under the lock, so a pass that sees the bit
        // also sees the new value.
        this.mIsThirdGuide = isThirdGuide;
        synchronized (this) {
            // Bit 0x1 drives the restore container and the combined first-or-third visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setIsSecondGuide(@Nullable Boolean isSecondGuide) {
        this.mIsSecondGuide = isSecondGuide;
        synchronized (this) {
            // Bit 0x2 drives the offset guide line, mboundView1, the progress container and the
            // empty hint.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setIsFirstGuide(@Nullable Boolean isFirstGuide) {
        this.mIsFirstGuide = isFirstGuide;
        synchronized (this) {
            // Bit 0x4 drives the eraser container and the combined first-or-third visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isThirdGuide = mIsThirdGuide;
        Boolean isSecondGuide = mIsSecondGuide;
        Boolean isFirstGuide = mIsFirstGuide;

        boolean isThirdGuideJavaLangObjectNull = false;
        boolean isSecondGuideJavaLangObjectNull = false;
        boolean isFirstGuideJavaLangObjectNull = false;
        boolean isFirstGuideOrThirdGuide = false;
        int isThirdGuideViewVISIBLEViewGONE = 0;
        int isSecondGuideViewVISIBLEViewINVISIBLE = 0;
        int tvEmptyVisibility = 0;
        int isFirstGuideViewVISIBLEViewGONE = 0;
        int isFirstGuideOrThirdGuideViewVISIBLEViewINVISIBLE = 0;

        // safeUnbox turns a null flag into false, so a null third flag hides the restore container
        // just as false does.
        if ((dirtyFlags & 0x9L) != 0) {
            // read isThirdGuide
            isThirdGuideJavaLangObjectNull = ViewDataBinding.safeUnbox(isThirdGuide);
            if ((dirtyFlags & 0x9L) != 0) {
                if (isThirdGuideJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // read isThirdGuide ? View.VISIBLE : View.GONE
            isThirdGuideViewVISIBLEViewGONE = ((isThirdGuideJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
        }
        // The second flag maps false to INVISIBLE rather than GONE, so the four views it controls
        // keep their layout space when hidden. For example, setIsSecondGuide(false) leaves
        // dirtyFlags at 0x2, which matches 0xa, and all four views get View.INVISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            // read isSecondGuide
            isSecondGuideJavaLangObjectNull = ViewDataBinding.safeUnbox(isSecondGuide);
            if ((dirtyFlags & 0xaL) != 0) {
                if (isSecondGuideJavaLangObjectNull) {
                    dirtyFlags |= 0x8800L;
                } else {
                    dirtyFlags |= 0x4400L;
                }
            }

            // read isSecondGuide ? View.VISIBLE : View.INVISIBLE
            isSecondGuideViewVISIBLEViewINVISIBLE = ((isSecondGuideJavaLangObjectNull) ? (View.VISIBLE) : (View.INVISIBLE));
            // the empty hint follows the second guide flag
            tvEmptyVisibility = ((isSecondGuideJavaLangObjectNull) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Mask 0xd includes the third flag's bit because the combined visibility below depends on
        // both flags. Bit 0x100 is set when the first flag is false, so the third flag is read
        // even when only the first flag changed.
        if ((dirtyFlags & 0xdL) != 0) {
            // read isFirstGuide
            isFirstGuideJavaLangObjectNull = ViewDataBinding.safeUnbox(isFirstGuide);
            if ((dirtyFlags & 0xdL) != 0) {
                if (isFirstGuideJavaLangObjectNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Mask 0xc leaves out the third bit because the eraser container depends only on the
            // first flag.
            if ((dirtyFlags & 0xcL) != 0) {
                if (isFirstGuideJavaLangObjectNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }

                // read isFirstGuide ? View.VISIBLE : View.GONE
                isFirstGuideViewVISIBLEViewGONE = ((isFirstGuideJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // This is needed when only bit 0x4 is dirty, because the 0x9 block above then skipped the
        // third flag. For example, with first=false, third=true and dirty 0x4, this reads true,
        // the combined value becomes true and the list and mask stay VISIBLE, while the restore
        // container is left alone.
        if ((dirtyFlags & 0x100L) != 0) {
            // read isThirdGuide, needed only when isFirstGuide is false
            isThirdGuideJavaLangObjectNull = ViewDataBinding.safeUnbox(isThirdGuide);
            if ((dirtyFlags & 0x9L) != 0) {
                if (isThirdGuideJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // read isFirstGuide ? true : isThirdGuide
            isFirstGuideOrThirdGuide = ((isFirstGuideJavaLangObjectNull) ? (true) : (isThirdGuideJavaLangObjectNull));
            if ((dirtyFlags & 0xdL) != 0) {
                if (isFirstGuideOrThirdGuide) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // read (isFirstGuide ? true : isThirdGuide) ? View.VISIBLE : View.INVISIBLE
            isFirstGuideOrThirdGuideViewVISIBLEViewINVISIBLE = ((isFirstGuideOrThirdGuide) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Each group of views is updated only when its mask matches, so changing one flag leaves
        // the views tied only to the other flags untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            this.ivOffsetGuidLine.setVisibility(isSecondGuideViewVISIBLEViewINVISIBLE);
            this.mboundView1.setVisibility(isSecondGuideViewVISIBLEViewINVISIBLE);
            this.progressContainer.setVisibility(isSecondGuideViewVISIBLEViewINVISIBLE);
            this.tvEmpty.setVisibility(tvEmptyVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.recyclerViewBottom.setVisibility(isFirstGuideOrThirdGuideViewVISIBLEViewINVISIBLE);
            this.viewRecycleMask.setVisibility(isFirstGuideOrThirdGuideViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.rlVideoEraserGuideContainer.setVisibility(isFirstGuideViewVISIBLEViewGONE);
        }
        // The restore container uses GONE, so it gives up its space when hidden; only bits 0x1 or
        // 0x8 reach it.
        if ((dirtyFlags & 0x9L) != 0) {
            this.rlVideoRestoreGuideContainer.setVisibility(isThirdGuideViewVISIBLEViewGONE);
        }
    }
}
