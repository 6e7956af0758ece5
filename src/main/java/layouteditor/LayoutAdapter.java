/*
 * Feeds the horizontal strip of layout thumbnails. Each row draws one LayoutLayout in a square,
 * non-touchable view filled with the shared placeholder bitmaps, with a selector on the
 * highlighted row and a pro flag on locked layouts. The owner fills layouts and bitmaps only after
 * a background load, so selectLayout may run before any layouts exist; it records the id first so
 * the load callback can call it again later. Once a layout is found, the listener, which must be a
 * LayoutModelItem, is told the theme family, theme number and row to apply. Download progress is
 * written into matching irregular layouts, and only their rows are refreshed.
 */
package layouteditor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.layout.SquareLayoutView;
import com.welvelix.photoeditor.layout.irregular.IrregularLayout;
import com.welvelix.photoeditor.layout.template.irregular.NumberIrregularLayout;
import com.welvelix.photoeditor.layout.template.slant.NumberSlantLayout;
import com.welvelix.photoeditor.layout.template.straight.NumberStraightLayout;
import com.welvelix.photoeditor.main.ui.activity.IdMatchPredicate;
import com.welvelix.photoeditor.main.ui.activity.ViewClickHandler;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.SourceItem;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.layout.LayoutThemeType;

import floatimage.LayoutPathData;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class LayoutAdapter extends RecyclerView.Adapter {
    public List<LayoutLayout> layouts = new ArrayList<>();
    public List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Row that shows the selector; it starts at 0, so the first thumbnail is highlighted before
     * any selection is made.
     */
    public int selectedIndex = 0;
    public LayoutSelectListener listener;
    /**
     * Last id passed to selectLayout, kept even while layouts is still empty so the load callback
     * can retry the selection.
     */
    public String selectedLayoutId;

    public void selectLayout(@NonNull String id) {
        selectedLayoutId = id;
        // 因为官方布局需要耗费时间生成，所以适配器中layouts的创建会滞后
        if (layouts.isEmpty()) {
            return;
        }
        // Takes the first layout the predicate accepts for this id; when none matches, the stored
        // id stays but the index and listener are left untouched.
        Optional<LayoutLayout> layoutOptional = layouts.stream().filter(new IdMatchPredicate(id, 1)).findFirst();
        if (!layoutOptional.isPresent()) {
            return;
        }
        LayoutLayout layoutLayout = layoutOptional.get();
        selectedIndex = layouts.indexOf(layoutLayout);
        notifyDataSetChanged();

        // The listener must be a LayoutModelItem, since it is cast to one below; applyLayout
        // rebuilds the layout from the family and theme rather than reusing this instance.
        if (listener != null) {
            // Slant with theme 0 is the fallback when the layout is none of the three numbered
            // template types.
            LayoutThemeType layoutThemeType = LayoutThemeType.SLANT_LAYOUT;
            int theme = 0;
            if (layoutLayout instanceof NumberSlantLayout) {
                theme = ((NumberSlantLayout) layoutLayout).getTheme();
            } else if (layoutLayout instanceof NumberStraightLayout) {
                layoutThemeType = LayoutThemeType.STRAIGHT_LAYOUT;
                theme = ((NumberStraightLayout) layoutLayout).getTheme();
            } else if (layoutLayout instanceof NumberIrregularLayout) {
                layoutThemeType = LayoutThemeType.IRREGULAR_LAYOUT;
                theme = ((NumberIrregularLayout) layoutLayout).getTheme();
            }
            ((LayoutModelItem) listener).applyLayout(layoutThemeType, theme, selectedIndex);
        }
    }

    //更新资源下载进度
    public void updateDownloadProgress(int progress, String itemGuid) {
        if (layouts == null) {
            return;
        }
        // Every irregular layout whose download item has this guid, compared ignoring case, gets
        // the progress, so one call can update several rows.
        for (int i = 0; i < layouts.size(); i++) {
            if (layouts.get(i) instanceof IrregularLayout) {
                LayoutPathData data = ((IrregularLayout) layouts.get(i)).getServerLayoutExtraData();
                if (data != null) {
                    SourceItem dataItem = data.dataItem;
                    if (dataItem != null && dataItem.getGuid().equalsIgnoreCase(itemGuid)) {
                        dataItem.setDownloadProgress(progress);
                        // The payload marks a partial change, but onBindViewHolder here ignores
                        // payloads, so the row is bound again in full.
                        notifyItemChanged(i, 1);
                    }
                }
            }
        }
    }

    public interface LayoutSelectListener {
    }

    @Override
    public int getItemCount() {
        return layouts == null ? 0 : layouts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LayoutViewHolder layoutViewHolder = (LayoutViewHolder) holder;
        LayoutLayout layoutLayout = layouts.get(position);
        if (selectedIndex == position) {
            layoutViewHolder.selectorView.setVisibility(View.VISIBLE);
        } else {
            layoutViewHolder.selectorView.setVisibility(View.GONE);
        }
        // Thumbnails are display only: touch is off, and lines, including the outer border, are
        // drawn in white.
        layoutViewHolder.layoutView.setNeedDrawLine(true);
        layoutViewHolder.layoutView.setNeedDrawOuterLine(true);
        layoutViewHolder.layoutView.setTouchEnable(false);
        layoutViewHolder.layoutView.setLineColor(Color.WHITE);
        layoutViewHolder.layoutView.setLayoutLayout(layoutLayout);
        // 图片使用异步加载方式进行提前填充
        if (!bitmaps.isEmpty()) {
            layoutViewHolder.layoutView.addPieces(bitmaps);
        }
        if (layoutLayout.isLocked()) {
            layoutViewHolder.proFlagView.setVisibility(View.VISIBLE);
        } else {
            layoutViewHolder.proFlagView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflate = LayoutInflater.from(parent.getContext());
        View layoutView = inflate.inflate(R.layout.view_tool_bar_layout_item, parent, false);
        RecyclerView.ViewHolder holder = new LayoutViewHolder(layoutView);

        // Items are square and sized so about 5.5 fit across the parent; a 1080 px wide parent
        // gives 1080 / 5.5 = 196 px per side. This reads the measured width, so the parent must
        // already have been measured.
        int width = parent.getMeasuredWidth();
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.width = (int) (width / 5.5f);
        params.height = params.width;
        holder.itemView.setLayoutParams(params);
        return holder;
    }

    public final class LayoutViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultType = 0;
        public final View selectorView;
        public final SquareLayoutView layoutView;
        public final View proFlagView;

        public LayoutViewHolder(View view) {
            super(view);
            layoutView = view.findViewById(com.applovin.mediation.R.id.layout);
            selectorView = view.findViewById(R.id.m_selector);
            proFlagView = view.findViewById(R.id.iv_pro_flag);
            view.setOnClickListener(new ViewClickHandler(this, 17));
        }
    }
}
