/*
 * Turns an object into an int sort key chosen by kind. Kind 0 reads a LayoutLayout's layout-info
 * order; any other kind reads a FilterEditState bitmap's height.
 */
package photoeditor.layout;

import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;

import java.util.function.ToIntFunction;

import app.filter.FilterEditState;
import app.log2.Logger;

/**
 * 按布局顺序或高度取排序键
 */
public final class PieceCountComparator implements ToIntFunction<Object> {

    /**
     * 排序键种类
     * 0 布局顺序
     * 其他 高度
     */
    public final int kind;

    public PieceCountComparator(int kind) {
        this.kind = kind;
    }

    @SuppressWarnings("NullableProblems")
    @Override public final int applyAsInt(Object value) {
        // Callers must pass the type that matches kind. Any other object throws ClassCastException
        // at the cast.
        switch (this.kind) {
            case 0:
                return ((LayoutLayout)value).getLayoutInfo().getOrder();
            default:
                Logger logger = EditToolBarActivity.LOG;
                return ((FilterEditState)value).bitmap.getHeight();
        }
    }
}
