/*
 * Pairs a toolbar view with the EditToolBarType it reports, reading that type once at
 * construction. EditToolBarView is the abstract FrameLayout that each tool extends to supply its
 * type, an optional extra layout view and whether editing may start; equality of items rests on
 * their views.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EditToolBarItem<V extends EditToolBarItem.EditToolBarView> {

    public final V view;
    public final EditToolBarType toolBarType;

    public EditToolBarItem(@NonNull V view) {
        this.view = view;
        this.toolBarType = view.getToolBarType();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || EditToolBarItem.class != o.getClass()) return false;
        EditToolBarView view1 = ((EditToolBarItem<?>) o).view;
        // Items are equal when their wrapped views are equal, so two wrappers around one view
        // match.
        return view.equals(view1);
    }

    public static abstract class EditToolBarView extends FrameLayout {

        public abstract EditToolBarType getToolBarType();

        @Nullable
        public abstract View getExtraLayoutView();

        public abstract boolean getIfCanEnterEdit();

        public EditToolBarView(@NonNull Context context) {
            super(context);
        }

        public EditToolBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
        }

        public EditToolBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }
    }
}
