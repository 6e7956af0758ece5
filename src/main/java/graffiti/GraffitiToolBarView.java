/*
 * Edit toolbar panel for graffiti that lists two sub-menu tools, brushes and mosaic, in a
 * horizontal RecyclerView. Selections from the adapter go through a CallbackAdapter bound to this
 * view. The panel reports the GRAFFITI toolbar type, exposes an extra layout area and always
 * allows entering edit.
 */
package graffiti;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ads.admob.CallbackAdapter;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class GraffitiToolBarView extends EditToolBarItem.EditToolBarView {
    public static final int DEFAULT_VALUE = 0;

    public final Context context;

    /**
     * Stays null until setOnGraffitiClickListener is called.
     */
    public OnGraffitiClickListener listener;

    public final View extraLayoutView;

    public GraffitiToolBarView(@NonNull Context context) {
        super(context, null, 0);

        this.context = context;
        // Inflating with this as root and attachToRoot true returns this view, so the following
        // lookups search the inflated children.
        final View view = LayoutInflater.from(getContext())
            .inflate(R.layout.view_tool_bar_graffiti, this, true);

        extraLayoutView = view.findViewById(R.id.view_extra);

        // The order of this list sets the on-screen order: brushes first, then mosaic.
        final ArrayList<SubMenuEditToolBarType> pens = new ArrayList<>();
        pens.add(SubMenuEditToolBarType.BRUSHES);
        pens.add(SubMenuEditToolBarType.MOSAIC);

        final RecyclerView rvGraffitis = view.findViewById(R.id.rv_effect_fun);
        // The layout is horizontal and not reversed, so items run from start to end in list order.
        rvGraffitis.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        SubMenuEditToolBarAdapter graffitiAdapter = new SubMenuEditToolBarAdapter(pens);
        graffitiAdapter.listener = new CallbackAdapter(this, 18);
        rvGraffitis.setAdapter(graffitiAdapter);
    }

    @Override
    public View getExtraLayoutView() {
        return extraLayoutView;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return true;
    }

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.GRAFFITI;
    }

    public interface OnGraffitiClickListener {
        void onSubMenuSelected(SubMenuEditToolBarType type);
    }

    public void setOnGraffitiClickListener(OnGraffitiClickListener listener) {
        this.listener = listener;
    }
}
