/*
 * A single View.OnClickListener that picks one of four click actions by eventId. Kind 0 forwards
 * to N7.a, kind 1 resets the magic background editor to its first entry and kind 2 opens the pro
 * upgrade from the unlock dialog. Any other kind moves a view pager to the tapped tab. The two
 * Object fields hold whatever the chosen branch casts them to, so each eventId must be built with
 * matching argument types or onClick throws ClassCastException.
 */
package app.dispatch2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.inmobi.media.N7;
import com.inmobi.media.m7_2;
import com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment;
import com.welvelix.photoeditor.main.ui.view.RecyclerTabLayout;

import app.log2.Logger;

import util.CollectionUtils2;

import app.dialog3.UnlockFilterVipDialog;


import app.magicbg.CategoryAdapter;

import app.magicbg.MagicBgAdapter;

import app.ui.support.BindingViewHolder;

public final class ClickDispatcher implements View.OnClickListener {

    public final int eventId;
    public final Object second;
    public final Object first;

    /**
     * The second argument is stored in first and the third in second, so callers pass the primary
     * target (N7, fragment, dialog or tab adapter) as the second argument.
     */
    public ClickDispatcher(int eventId, Object second, Object first) {
        this.eventId = eventId;
        this.first = second;
        this.second = first;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.eventId;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                N7.a((N7) first, (m7_2) second, view);
                return;
            case 1: {
                EditMagicBgFragment fragment = (EditMagicBgFragment) first;
                CategoryAdapter categoryAdapter = (CategoryAdapter) second;
                Logger logger = EditMagicBgFragment.LOG;
                // The category strip and the content list both go back to index 0 before the
                // content adapter's own selection is reset.
                categoryAdapter.setSelectedIndex(0);
                fragment.binding.rvContentView.scrollToPosition(0);
                MagicBgAdapter magicBgAdapter = fragment.magicBgAdapter;
                int selectedIndex = magicBgAdapter.selectedPosition;
                // Only a real change is recorded: with selectedPosition 4, previousPosition
                // becomes 4 and selection becomes 0; if it is already 0, previousPosition is kept
                // and no full rebind happens.
                if (selectedIndex != 0) {
                    magicBgAdapter.previousPosition = selectedIndex;
                    magicBgAdapter.selectedPosition = 0;
                    magicBgAdapter.notifyDataSetChanged();
                }
                // The compare control is hidden while the original bitmap is
                // shown.
                fragment.binding.ivCompared.setVisibility(View.GONE);
                fragment.binding.talsaRiaView.setShowOriginalBitmap(true);
                return;
            }
            case 2:
                UnlockFilterVipDialog dialog = (UnlockFilterVipDialog) first;
                Context context = (Context) second;
                int initialValue = UnlockFilterVipDialog.initialValue;
                // The upgrade screen is opened from the given context before the dialog closes;
                // dismissAllowingStateLoss does not throw if the host state was already saved.
                CollectionUtils2.showProUpgrade(context, "edit_bar");
                dialog.dismissAllowingStateLoss();
                return;
            default:
                RecyclerTabLayout.TabAdapter tabListener = (RecyclerTabLayout.TabAdapter) first;
                RecyclerView.ViewHolder holder = (BindingViewHolder) second;
                // getBindingAdapterPosition returns -1 (NO_POSITION) when the holder has no
                // current position in its adapter, so such taps leave the pager unchanged.
                if (holder.getBindingAdapterPosition() >= 0) {
                    tabListener.viewPager.setCurrentItem(holder.getBindingAdapterPosition());
                }
        }
    }

}
