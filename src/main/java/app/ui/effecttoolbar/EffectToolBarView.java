/*
 * Effects entry of the edit toolbar: inflates the sub-menu layout and shows seven effect types in
 * a horizontal list, in a fixed order from light effects to blur. Clicks go to a
 * SubMenuClickListener built with this view and the value 1. The view reports
 * EditToolBarType.EFFECTS, exposes the inflated extra view and always allows entering edit mode.
 * Callers register an EffectClickListener through the setter.
 */
package app.ui.effecttoolbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;

import java.util.ArrayList;
import java.util.List;

import photo.saveresult.SubMenuClickListener;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

@SuppressLint("ViewConstructor")
public final class EffectToolBarView extends EditToolBarItem.EditToolBarView {

    public final Context context;
    public final View extraView;
    public EffectClickListener effectClickListener;

    public EffectToolBarView(@NonNull Context context) {
        super(context, null, 0);
        this.context = context;
        // Inflating with attachToRoot true adds the layout to this view, so the later findViewById
        // calls look inside it.
        extraView = LayoutInflater.from(getContext()).inflate(R.layout.view_tool_bar_sub_menu, this, true).findViewById(R.id.view_extra);
        // The order of this list is the order shown on screen.
        ArrayList<SubMenuEditToolBarType> typeList = new ArrayList<>();
        typeList.add(SubMenuEditToolBarType.LIGHT_FX);
        typeList.add(SubMenuEditToolBarType.NEON);
        typeList.add(SubMenuEditToolBarType.MAGIC_BG);
        typeList.add(SubMenuEditToolBarType.MOTION);
        typeList.add(SubMenuEditToolBarType.DOUBLE_EXPOSE);
        typeList.add(SubMenuEditToolBarType.MIRROR);
        typeList.add(SubMenuEditToolBarType.BLUR);

        RecyclerView rvFunList = findViewById(R.id.rv_effect_fun);
        rvFunList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        SubMenuEditToolBarAdapter subMenuEditToolBarAdapter = new SubMenuEditToolBarAdapter(typeList);
        // The value 1 passed with this view is used by SubMenuClickListener in code not shown
        // here.
        subMenuEditToolBarAdapter.listener = new SubMenuClickListener(this, 1);
        rvFunList.setAdapter(subMenuEditToolBarAdapter);
    }

    @Override
    public View getExtraLayoutView() {
        return extraView;
    }

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.EFFECTS;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        // Always true, so the effects toolbar never blocks entering edit mode.
        return true;
    }

    public void setOnEffectClickListener(EffectClickListener listener) {
        this.effectClickListener = listener;
    }

    /** Told which effect of the sub menu was chosen. */
    public interface EffectClickListener {
        void onItemClickListener(SubMenuEditToolBarType subMenuEditToolBarType);
    }

}
