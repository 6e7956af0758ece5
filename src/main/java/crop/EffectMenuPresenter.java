/*
 * Builds the adjust-and-crop edit toolbar panel. The constructor inflates the shared sub-menu
 * layout into this view and keeps its extra row for getExtraLayoutView. It then fills a horizontal
 * list with five sub-menu entries, whose clicks go to a ReturnPageListener bound to this panel and
 * DEFAULT_TYPE. The overrides report the ADJUST_CROP toolbar type and allow entering edit mode
 * with no condition.
 */
package crop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.activity.ReturnPageListener;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;

import java.util.ArrayList;
import java.util.Arrays;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class EffectMenuPresenter extends EditToolBarItem.EditToolBarView {
    public static final int DEFAULT_TYPE = 0;
    public AdjustCropListener onAdjustCropListener;

    @Override
    public boolean getIfCanEnterEdit() {
        return true;
    }

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.ADJUST_CROP;
    }

    /** The sub menu's extra row, returned by getExtraLayoutView. */
    public View extraLayoutView;

    public void setOnAdjustCropListener(AdjustCropListener listener) {
        this.onAdjustCropListener = listener;
    }

    @Override
    public View getExtraLayoutView() {
        return extraLayoutView;
    }

    public EffectMenuPresenter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Its sub menu: the entries that ReturnPageListener's sub menu click handles for the editor.
        extraLayoutView = LayoutInflater.from(context).inflate(R.layout.view_tool_bar_sub_menu, this, true).findViewById(R.id.view_extra);
        // rv_effect_fun must exist in view_tool_bar_sub_menu; a missing id leaves list null and
        // the next call throws.
        RecyclerView list = findViewById(R.id.rv_effect_fun);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // List order is display order from the start edge: crop first, flip vertical last. Copying
        // into a new ArrayList gives the adapter a resizable list rather than the fixed-size one
        // from Arrays.asList.
        SubMenuEditToolBarAdapter adapter = new SubMenuEditToolBarAdapter(new ArrayList<>(Arrays.asList(SubMenuEditToolBarType.CROP,
                SubMenuEditToolBarType.CORRECTION, SubMenuEditToolBarType.ROTATE, SubMenuEditToolBarType.FLIP_HORIZONTAL, SubMenuEditToolBarType.FLIP_VERTICAL)));
        adapter.listener = new ReturnPageListener(this, DEFAULT_TYPE);
        list.setAdapter(adapter);
    }

    public interface AdjustCropListener {
    }

}
