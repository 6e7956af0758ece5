/*
 * A sub menu listener shared by tool bars, with the owning tool bar in target and its type in
 * kind. Only kind 1 is handled: the click is logged as CLK_Effects and passed to the tool bar's
 * effect listener, and other kinds do nothing.
 */
package photo.saveresult;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;

import app.ui.effecttoolbar.EffectToolBarView;
import tracking.EventTracker;

/**
 * A sub menu row's item click, handed to the tool bar that owns the row (kind 1: the effects tool
 * bar, whose listener opens the chosen effect).
 */
public final class SubMenuClickListener implements SubMenuEditToolBarAdapter.OnSubMenuItemClickListener {
    public final Object target;
    public final int kind;

    public SubMenuClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onItemClick(SubMenuEditToolBarType subItem) {
        if (kind == 1) {
            EffectToolBarView toolBar = (EffectToolBarView) target;
            EventTracker.getInstance().trackEvent("CLK_Effects", null);
            // The click is logged even when no effect listener is set.
            if (toolBar.effectClickListener != null) {
                toolBar.effectClickListener.onItemClickListener(subItem);
            }
        }
    }
}
