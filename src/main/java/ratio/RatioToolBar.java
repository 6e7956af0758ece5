/*
 * Edit toolbar panel of type RATIO that tracks the chosen RatioType and mirrors that choice in its
 * RatioAdapter's highlight. setSelectRatio stores the type and looks up its position in ratioList,
 * while setSelectRatioIndex moves only the highlight. Both methods call into ratioAdapter, so it
 * must be assigned first, and setSelectRatio also needs ratioList. The panel reports that it
 * cannot enter edit mode and exposes extraLayoutView as its extra layout.
 */
package ratio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem.EditToolBarView;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioType;

import java.util.ArrayList;

public final class RatioToolBar
        extends EditToolBarView {

    public RatioToolBarListener listener;

    public RatioAdapter ratioAdapter;

    public ArrayList ratioList;

    public RatioType selectedRatio;

    public View extraLayoutView;
    public View panelView;
    public View bottomView;

    public RatioToolBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.RATIO;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return false;
    }

    @Override
    public View getExtraLayoutView() {
        return this.extraLayoutView;
    }

    public void setOnRatioItemListener(RatioToolBarListener ratioToolBarListener) {
        this.listener = ratioToolBarListener;
    }

    public void setSelectRatio(RatioType ratioType) {
        this.selectedRatio = ratioType;
        // A null type clears the highlight by setting the index to -1.
        if (ratioType == null) {
            this.ratioAdapter.selectedIndex = -1;
            this.ratioAdapter.notifyDataSetChanged();
        } else {
            // indexOf compares with equals and returns -1 for a type not in the list, which also
            // clears the highlight; with duplicates the first match wins.
            int n = this.ratioList.indexOf(ratioType);
            this.ratioAdapter.selectedIndex = n;
            this.ratioAdapter.notifyDataSetChanged();
        }
    }

    public void setSelectRatioIndex(int n) {
        // Negative indexes are ignored, so this method cannot clear the highlight; an index past
        // the end simply matches no row.
        if (n < 0) {
            return;
        }
        // Leaves selectedRatio as it was, so getSelectRatioType may then disagree with the
        // highlighted row.
        this.ratioAdapter.selectedIndex = n;
        this.ratioAdapter.notifyDataSetChanged();
    }

    @Nullable
    public RatioType getSelectRatioType() {
        return this.selectedRatio;
    }

    public interface RatioToolBarListener {
    }
}
