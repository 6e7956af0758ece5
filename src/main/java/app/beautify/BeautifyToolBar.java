/*
 * Builds the beautify submenu. It inflates the shared sub-menu layout into itself, fills a one-row
 * grid with five sub-tool types, and passes each tapped type to whatever OnItemClickListener is
 * set at tap time. It reports itself as the BEAUTIFY toolbar type that allows entering edit mode,
 * and hands out the view_extra child as its extra layout.
 */
package app.beautify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * 美化
 */
public final class BeautifyToolBar extends EditToolBarItem.EditToolBarView {
    public final Context context;
    public OnItemClickListener itemClickListener;
    public final View extraView;

    public BeautifyToolBar(Context context) {
        super(context, null, 0);
        this.context = context;

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaching with root this makes the toolbar the parent, so view_extra and rv_effect_fun
        // are found inside it.
        View view = inflater.inflate(R.layout.view_tool_bar_sub_menu, this, true);
        extraView = view.findViewById(R.id.view_extra);

        // 二级菜单内容的数据源
        final ArrayList<SubMenuEditToolBarType> dataSource = new ArrayList<>();
        dataSource.add(SubMenuEditToolBarType.HAIRSTYLE);
        dataSource.add(SubMenuEditToolBarType.HAIR_DYEING);
        dataSource.add(SubMenuEditToolBarType.RESHAPE);
        dataSource.add(SubMenuEditToolBarType.HEIGHTEN);
        dataSource.add(SubMenuEditToolBarType.MAKE_UP);

        RecyclerView rvEffectFun = view.findViewById(R.id.rv_effect_fun);
        // Span count equals the item count, here 5, so every entry sits in a single row of five
        // equal columns.
        rvEffectFun.setLayoutManager(new GridLayoutManager(context, dataSource.size()));

        SubMenuEditToolBarAdapter subMenuEditToolBarAdapter = new SubMenuEditToolBarAdapter(dataSource);
        // The field is read on each tap rather than captured, so a listener set after construction
        // still gets the events; with none set, taps are dropped.
        subMenuEditToolBarAdapter.listener = editToolBarType -> {
            if (null != itemClickListener) {
                itemClickListener.onItemClickListener(editToolBarType);
            }
        };

        rvEffectFun.setAdapter(subMenuEditToolBarAdapter);
    }

    @Override
    public View getExtraLayoutView() {
        return extraView;
    }

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.BEAUTIFY;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return true;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(SubMenuEditToolBarType subMenuEditToolBarType);
    }
}
