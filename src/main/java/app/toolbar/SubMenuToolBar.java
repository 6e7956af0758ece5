/*
 * Tool bar view for the AI tools group. It inflates the sub-menu layout, keeps the extra layout
 * area for the host, and lays out one grid column per tool type so that all tools sit in a single
 * row. Which tools appear depends on a remote flag and the app type. The adapter's listener is a
 * forwarding listener built with this bar and kind 24, and hosts can register an
 * ItemClickListener.
 */
package app.toolbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.RemoteConfigManager2;
import app.listener2.ForwardingListener;

import com.welvelix.photoeditor.application.ApplicationDelegateManager;
import com.welvelix.photoeditor.common.apptype.AppType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.EditToolBarType;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarAdapter;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SubMenuEditToolBarType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class SubMenuToolBar extends EditToolBarItem.EditToolBarView {
    public final Context context;
    public final View extraLayoutView;
    public ItemClickListener clickListener;

    @Override
    public EditToolBarType getToolBarType() {
        return EditToolBarType.AI_TOOLS;
    }

    @Override
    public View getExtraLayoutView() {
        return extraLayoutView;
    }

    @Override
    public boolean getIfCanEnterEdit() {
        return true;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    public SubMenuToolBar(Context context) {
        super(context, null, 0);
        this.context = context;
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        final View view = inflater.inflate(R.layout.view_tool_bar_sub_menu, this, true);
        android.view.View view2 = view.findViewById(R.id.view_extra);
        extraLayoutView = view2;
        ArrayList<SubMenuEditToolBarType> types = new ArrayList<>();
        // The sky tool comes first and appears only when the remote flag is on; a missing value
        // counts as off.
        if (RemoteConfigManager2.getInstance().getBoolean("app_ShowAISkyFeature", false)) {
            types.add(SubMenuEditToolBarType.AI_SKY);
        }
        types.add(SubMenuEditToolBarType.AI_EYES);
        AppType appType = ApplicationDelegateManager.instance.appConfig.appTypeInfo.appType;
        // The order is fixed as sky, eyes, enhance, aging, so a PhotoArt build with the flag off
        // shows eyes, enhance and aging in three columns.
        if (appType == AppType.PhotoArt) {
            types.add(SubMenuEditToolBarType.AI_ENHANCE);
        }
        types.add(SubMenuEditToolBarType.AGING);

        RecyclerView toolGroupRv = view.findViewById(R.id.rv_effect_fun);
        // The span count equals the tool count, so with all four tools there are four columns and
        // one row.
        toolGroupRv.setLayoutManager(new GridLayoutManager(context, types.size()));
        SubMenuEditToolBarAdapter subMenuToolBarAdapter = new SubMenuEditToolBarAdapter(types);
        subMenuToolBarAdapter.listener = new ForwardingListener(this, 24);
        toolGroupRv.setAdapter(subMenuToolBarAdapter);
    }

    public interface ItemClickListener {
        void onItemClickListener(SubMenuEditToolBarType subMenuEditToolBarType);
    }
}
