/*
 * A single Consumer whose behaviour is picked by an integer type set at construction. Type 0
 * clears a sticker selection flag, type 1 lays out a tooltip-style confirm dialog from a Bundle,
 * and any other type adds the target font item to the consumed font group.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.graphics.Rect;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;

import java.util.Optional;
import java.util.function.Consumer;

import app.dialog3.ConfirmDialogFragment;
import fragment.FontPickerFragment;
import handler.DialogConsumer;
import app.label.StickerViewModel;

public final class ConsumerDispatcher implements Consumer
{
    /**
     * 0 and 1 pick the cases below; any other value takes the font branch.
     */
    public final int type;
    public final Object target;
    
    public ConsumerDispatcher(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }
    
    @Override
    public final void accept(final Object o) {
        switch (this.type) {
            case 0: {
                final EditToolBarActivity host = (EditToolBarActivity)this.target;
                final StickerViewModel.SelectionState state = (StickerViewModel.SelectionState)o;
                // Posts a new state with the flag set to false and the same data, rather than
                // changing the received state object.
                host.stickerViewModel.selectionState.setValue(new StickerViewModel.SelectionState(false, state.data));
                break;
            }
            case 1: {
                final ConfirmDialogFragment dialog = (ConfirmDialogFragment)this.target;
                final Bundle bundle = (Bundle)o;
                final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)dialog.binding.ivTopTriangle.getLayoutParams();
                layoutParams.verticalBias = bundle.getFloat("key_ver_bias", 0.0f);
                // Defaults place the triangle at the top and centred horizontally when the bundle
                // has no bias values.
                layoutParams.horizontalBias = bundle.getFloat("key_hor_bias", 0.5f);
                dialog.binding.ivTopTriangle.setLayoutParams(layoutParams);
                // Point the triangle up or down depending on where the tip sits
                dialog.binding.ivTopTriangle.setRotation(!(layoutParams.verticalBias < 0.5) ? 180.0f : 0.0f);
                final String string = bundle.getString("key_message", "");
                dialog.binding.tvMessage.setText(string);
                final int x = bundle.getInt("key_x", 0);
                final int paddingStart = dialog.binding.tvMessage.getPaddingStart();
                final float padding = dialog.binding.tvMessage.getPaddingEnd() + paddingStart;
                // Measures the message as a single line and adds the horizontal padding. Wrapped
                // text is not accounted for.
                final int contentWidth = (int)(dialog.binding.tvMessage.getPaint().measureText(string) + padding);
                // Shifts the content so the point at horizontalBias across its width lands on
                // key_x. For example, x = 300 with text 180 plus padding 20 gives width 200, and
                // bias 0.5 gives a translation of 300 - 100 = 200.
                dialog.binding.clContent.setTranslationX(x - contentWidth * layoutParams.horizontalBias);
                // Subtracts the status bar height from key_y before using it as the vertical
                // translation.
                dialog.binding.clContent.setTranslationY(bundle.getInt("key_y", 0) - com.blankj.utilcode.util.BarUtils.getStatusBarHeight());
                // The click area is handed on only when the bundle holds one.
                Optional.ofNullable((Rect)bundle.getParcelable("key_click_area")).ifPresent(new DialogConsumer(dialog, 3));
                break;
            }
            default: {
                final FontDataItem item = (FontDataItem)this.target;
                ((FontPickerFragment.FontGroup)o).fontItems.add(item);
                break;
            }
        }
    }
}
