/*
 * Click listener that builds the title bar's overflow popup and shows it anchored to the clicked
 * view. It inflates the popup layout and restores the container's padding from values cached on
 * the title bar. When position is inside the list, it inflates a menu row for that item. Otherwise
 * it sizes a PopupWindow to the measured content, picks a single or multi-item animation by
 * remaining item count and layout direction, and shows the window as a drop-down. The window is
 * stored in titleBar.popupWindow, and a dismiss listener is attached last.
 */
package app.ui;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.util.AppUtils;

import com.elvalia.croppylib.R;
import com.welvelix.common.ui.view.TitleBar;

import java.util.List;

public final class TitleBarMenuClickListener implements View.OnClickListener {
    public final TitleBar titleBar;
    public final List items;
    public final int position;

    public TitleBarMenuClickListener(TitleBar titleBar, List items, int position) {
        this.titleBar = titleBar;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int unusedIndex = TitleBar.DEFAULT_VALUE;
        TitleBar titleBar = this.titleBar;
        View popupView = (FrameLayout) View.inflate(titleBar.getContext(), R.layout.th_popup_actionbar, null);
        LinearLayout layout = (LinearLayout) popupView.findViewById(R.id.popup_view_container);
        // Remember the container's original padding the first time the popup is built
        if (titleBar.unusedFirst <= 0) {
            titleBar.unusedFirst = layout.getPaddingStart();
        }
        if (titleBar.unusedSecond <= 0) {
            titleBar.unusedSecond = layout.getPaddingTop();
        }
        if (titleBar.unusedThird <= 0) {
            titleBar.unusedThird = layout.getPaddingEnd();
        }
        if (titleBar.unusedFourth <= 0) {
            titleBar.unusedFourth = layout.getPaddingBottom();
        }
        // Removing old children and then applying the cached padding keeps the padding the same on
        // every rebuild.
        layout.removeAllViewsInLayout();
        layout.setPadding(titleBar.unusedFirst, titleBar.unusedSecond, titleBar.unusedThird, titleBar.unusedFourth);
        LayoutInflater inflater = LayoutInflater.from(titleBar.getContext());
        List itemList = this.items;
        int size = itemList.size();
        int index = this.position;
        // A position at or past the list size skips the row, leaving the container empty.
        if (index < size) {
            TitleBar.TitleButtonInfo item = (TitleBar.TitleButtonInfo) itemList.get(index);
            View itemView = (LinearLayout) inflater.inflate(R.layout.th_popup_action_menu_item, layout, false);
            // A negative defaultIndex leaves the row's minimum width unset.
            int minWidth = titleBar.defaultIndex;
            if (minWidth >= 0) {
                itemView.setMinimumWidth(minWidth);
            }
            item.getClass();
            ImageView iconView = (ImageView) itemView.findViewById(R.id.iv_menu_item_icon);
            iconView.setVisibility(View.GONE);
            if (item.useColorFilter) {
                iconView.setColorFilter(titleBar.getResources().getColor(R.color.th_popup_menu_icon_tint));
            }
            TextView nameView = (TextView) itemView.findViewById(R.id.tv_menu_item_name);
            titleBar.getContext();
            throw null;
        }
        // Measuring with 0, 0 (UNSPECIFIED) gives the content's natural width, which becomes the
        // window width; -2 is WRAP_CONTENT for the height.
        popupView.measure(0, 0);
        int measuredWidth = popupView.getMeasuredWidth();
        (titleBar.popupWindow = new PopupWindow(popupView, measuredWidth, -2)).setBackgroundDrawable(new BitmapDrawable());
        boolean rtl = AppUtils.isRtl(titleBar.getContext());
        // Example: 5 items with position 4 gives 1, so the single-item animation is used; position
        // 2 gives 3, so the list animation is used.
        if (size - index <= 1) {
            titleBar.popupWindow.setAnimationStyle(rtl ? R.style.th_title_bar_menu_popup_animation_single_rtl
                    : R.style.th_title_bar_menu_popup_animation_single);
        } else {
            titleBar.popupWindow.setAnimationStyle(rtl ? R.style.th_title_bar_menu_popup_animation_rtl
                    : R.style.th_title_bar_menu_popup_animation);
        }
        // The negative offset lifts the popup by the anchor's height, so it overlaps the anchor
        // instead of sitting below it.
        int yOffset = -view.getHeight();
        titleBar.popupWindow.showAsDropDown(view, 0, yOffset, 8388693);
        // These flags change after the window is shown, so update() is needed to apply them to the
        // visible window.
        titleBar.popupWindow.setFocusable(true);
        titleBar.popupWindow.setTouchable(true);
        titleBar.popupWindow.setOutsideTouchable(true);
        titleBar.popupWindow.update();
        titleBar.popupWindow.setOnDismissListener(new TitleBarPopupDismissListener(titleBar));
    }
}
