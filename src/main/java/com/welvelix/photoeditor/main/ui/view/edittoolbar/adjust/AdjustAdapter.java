/*
 * Builds the list of adjust tools for a RecyclerView toolbar and binds each tool to an icon, a
 * label and a tip badge. The constructor picks the tool list once from the theme: it starts from
 * every AdjustType and removes entries, then drops swap and delete when the sticker count is at
 * most one. onCreateViewHolder sizes each cell from the parent's measured width and the item
 * count. onBindViewHolder marks cells whose type is in selectedTypes as selected. Other code
 * reaches the list, the selection set and the listener through public fields.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import app.image.BitmapUtils2;
import app.listener.ClickDispatcher;

import views.ViewGroupUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class AdjustAdapter extends RecyclerView.Adapter {

    /**
     * Tools shown, in AdjustType declaration order except for CUSTOM_STICKER, whose order is given
     * explicitly; it is a raw ArrayList, so readers cast each element to AdjustType.
     */
    public final ArrayList adjustTypes;

    public interface AdjustItemClickListener {
    }

    /**
     * Types shown as selected; onBindViewHolder only reads this set, so after changing it the
     * affected rows must be rebound before the new state appears.
     */
    public final HashSet<AdjustType> selectedTypes;

    /**
     * Each constant selects one branch of the constructor's switch, and every constant has its own
     * case there.
     */
    public enum AdjustTheme {
        NORMAL_RESTORE,
        NORMAL_UN_RESTORE,
        SCRAPBOOK,
        EDIT,
        CUSTOMER_FLOAT_IMAGE,
        CUSTOM_STICKER,
        POSTER,
        GRAFFITI,
        CUT_EDIT
    }

    public final class AdjustViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final ImageView tip;
        public final TextView title;

        /**
         * Resolves the three child views and attaches the click handler once per holder, so
         * binding only updates content and never adds listeners.
         */
        public AdjustViewHolder(View v) {
            super(v);
            ViewGroupUtils.setup((ViewGroup) v, true);

            this.icon = (ImageView) v.findViewById(R.id.iv_adjust_func_image);
            this.tip = (ImageView) v.findViewById(R.id.iv_tip);
            this.title = (TextView) v.findViewById(R.id.iv_adjust_func_text);

            v.setOnClickListener(new ClickDispatcher(this, 12));
        }
    }

    public final Context context;

    public AdjustItemClickListener listener;

    /**
     * The theme decides the base list, and haveAdjustStickerSize matters only at or below one.
     * Example: NORMAL_RESTORE starts from all 16 types and removes 5, leaving 11; with
     * haveAdjustStickerSize 1, SWAP and DELETE go too, leaving 9.
     */
    public AdjustAdapter(Context context, int haveAdjustStickerSize, AdjustTheme adjustTheme) {
        this.selectedTypes = new HashSet<>();
        this.context = context;
        ArrayList<AdjustType> adjustTypes;
        switch (adjustTheme) {
            case NORMAL_RESTORE:
                // ArrayList.remove(Object) returns false when the value is absent, so removing a
                // type that is already gone is harmless; the new ArrayList is a separate copy of
                // the values.
                adjustTypes = new ArrayList<>(Arrays.asList(AdjustType.values()));
                adjustTypes.remove(AdjustType.UNLOCK);
                adjustTypes.remove(AdjustType.ERASER);
                adjustTypes.remove(AdjustType.OPACITY);
                adjustTypes.remove(AdjustType.ENHANCE);
                adjustTypes.remove(AdjustType.REMOVE);
                break;
            // POSTER keeps the same tools as NORMAL_RESTORE.
            case POSTER:
                adjustTypes = new ArrayList<>(Arrays.asList(AdjustType.values()));
                adjustTypes.remove(AdjustType.UNLOCK);
                adjustTypes.remove(AdjustType.ERASER);
                adjustTypes.remove(AdjustType.OPACITY);
                adjustTypes.remove(AdjustType.ENHANCE);
                adjustTypes.remove(AdjustType.REMOVE);
                break;
            case GRAFFITI:
                adjustTypes = new ArrayList<>(Arrays.asList(AdjustType.values()));
                adjustTypes.remove(AdjustType.ENHANCE);
                adjustTypes.remove(AdjustType.REMOVE);
                adjustTypes.remove(AdjustType.UNLOCK);
                adjustTypes.remove(AdjustType.ERASER);
                break;
            // Removing nine types leaves seven, SWAP, FILTER, REPLACE, both flips and both
            // rotations; with one sticker or none, SWAP also goes.
            case NORMAL_UN_RESTORE:
                adjustTypes = new ArrayList<>(Arrays.asList(AdjustType.values()));
                adjustTypes.remove(AdjustType.CROP);
                adjustTypes.remove(AdjustType.ENHANCE);
                adjustTypes.remove(AdjustType.REMOVE);
                adjustTypes.remove(AdjustType.UNLOCK);
                adjustTypes.remove(AdjustType.RESTORE);
                adjustTypes.remove(AdjustType.CUTOUT);
                adjustTypes.remove(AdjustType.DELETE);
                adjustTypes.remove(AdjustType.ERASER);
                adjustTypes.remove(AdjustType.OPACITY);
                break;
            // Removing thirteen types leaves only RESTORE, ROTATE_LEFT and ROTATE_RIGHT.
            case CUT_EDIT:
                adjustTypes = new ArrayList<>(Arrays.asList(AdjustType.values()));
                adjustTypes.remove(AdjustType.CROP);
                adjustTypes.remove(AdjustType.ENHANCE);
                adjustTypes.remove(AdjustType.REMOVE);
                adjustTypes.remove(AdjustType.SWAP);
                adjustTypes.remove(AdjustType.REPLACE);
                adjustTypes.remove(AdjustType.FILTER);
                adjustTypes.remove(AdjustType.VERTICAL_FLIP);
                adjustTypes.remove(AdjustType.HORIZONTAL_FLIP);
                adjustTypes.remove(AdjustType.UNLOCK);
                adjustTypes.remove(AdjustType.CUTOUT);
                adjustTypes.remove(AdjustType.DELETE);
                adjustTypes.remove(AdjustType.ERASER);
                adjustTypes.remove(AdjustType.OPACITY);
                break;
            case SCRAPBOOK:
                adjustTypes = new ArrayList<>(Arrays.asList(AdjustType.values()));
                adjustTypes.remove(AdjustType.ENHANCE);
                adjustTypes.remove(AdjustType.REMOVE);
                adjustTypes.remove(AdjustType.SWAP);
                adjustTypes.remove(AdjustType.RESTORE);
                adjustTypes.remove(AdjustType.UNLOCK);
                adjustTypes.remove(AdjustType.ERASER);
                adjustTypes.remove(AdjustType.OPACITY);
                adjustTypes.remove(AdjustType.DELETE);
                break;
            // The list ends up empty, so getItemCount returns 0 and RecyclerView creates no cells.
            case EDIT:
                adjustTypes = new ArrayList<>(Arrays.asList(AdjustType.values()));
                adjustTypes.clear();
                break;
            case CUSTOMER_FLOAT_IMAGE:
                adjustTypes = new ArrayList<>(Arrays.asList(AdjustType.values()));
                adjustTypes.remove(AdjustType.SWAP);
                adjustTypes.remove(AdjustType.RESTORE);
                adjustTypes.remove(AdjustType.UNLOCK);
                adjustTypes.remove(AdjustType.DELETE);
                break;
            case CUSTOM_STICKER:
                // Six tools in this exact order; the list has no SWAP or DELETE, so the
                // sticker-count rule below removes nothing.
                adjustTypes = new ArrayList<>(Arrays.asList(new AdjustType[]{
                        AdjustType.ERASER,
                        AdjustType.OPACITY,
                        AdjustType.VERTICAL_FLIP,
                        AdjustType.HORIZONTAL_FLIP,
                        AdjustType.ROTATE_LEFT,
                        AdjustType.ROTATE_RIGHT
                }));
                break;
            // Reached only by an AdjustTheme constant not listed in the cases above.
            default:
                adjustTypes = new ArrayList<>(Arrays.asList(AdjustType.values()));
                adjustTypes.remove(AdjustType.ENHANCE);
                adjustTypes.remove(AdjustType.REMOVE);
                break;
        }
        this.adjustTypes = adjustTypes;
        // With one item or none, swap and delete are not offered
        if (haveAdjustStickerSize <= 1) {
            this.adjustTypes.remove(AdjustType.SWAP);
            this.adjustTypes.remove(AdjustType.DELETE);
        }
    }

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.adjustTypes;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // pos indexes adjustTypes directly; there is a single view type, so every holder here is
        // an AdjustViewHolder.
        AdjustViewHolder viewHolder = (AdjustViewHolder) holder;
        AdjustType model = (AdjustType) this.adjustTypes.get(pos);
        BitmapUtils2.setImageResourceSafe(viewHolder.icon, model.getImageRes());
        String atxt = this.context.getString(model.getTxtRes());
        viewHolder.title.setText(atxt);
        // The badge follows the type's current isTip flag, which AdjustType.setTip can change at
        // run time.
        int tipVisibility = model.isTip() ? View.VISIBLE : View.GONE;
        viewHolder.tip.setVisibility(tipVisibility);
        // Title and icon take the same selected state, so their state-dependent appearance
        // switches together.
        boolean isSelect = this.selectedTypes.contains(model);
        viewHolder.title.setSelected(isSelect);
        viewHolder.icon.setSelected(isSelect);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = androidx.activity.result.c_2.f(parent, R.layout.view_tool_bar_adjust_item, parent, false);
        ArrayList<AdjustType> aTypes = this.adjustTypes;
        // When RecyclerView calls this, itemNum is at least one, because it creates holders only
        // while getItemCount is positive.
        if (aTypes != null) {
            int itemNum = aTypes.size();
            // More than six items: show six and a half per row width; otherwise share the width evenly
            int width = itemNum > 6 ? (int) (((float) parent.getMeasuredWidth() / 6.5F)) : parent.getMeasuredWidth() / itemNum;

            ViewGroup.LayoutParams p_1 = view.getLayoutParams();
            p_1.width = width;
            view.setLayoutParams(p_1);

        }
        return new AdjustViewHolder(view);
    }
}
