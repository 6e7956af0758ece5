/*
 * Renders the edit toolbar as a horizontal RecyclerView row in which each EditToolBarItem becomes
 * one cell. Each cell shows the icon, label and text colour that its EditToolBarType gives for the
 * enabled or disabled state, plus an optional tip badge. The caller sets items and listener
 * through the public fields. onCreateViewHolder sizes each inflated cell from the parent's
 * measured width and the item count, and onBindViewHolder fills the cell in. For REMOVE and
 * ENHANCE the badge also depends on a boolean kept in the "main" shared preferences, so writing
 * that key as false hides the badge on the next bind.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import androidx.core.content.ContextCompat;
import app.image.BitmapUtils2;
import app.dialog3.ClickDispatcher;
import util.CollectionUtils2;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class EditToolBarAdapter extends RecyclerView.Adapter {

    public final Context context;

    public OnToolBarItemClickListener listener;
    /**
     * Every adapter method reads this list directly; when it is null the count is zero and
     * inflated cells keep the width from their layout.
     */
    public List<EditToolBarItem<?>> items;
    public int selectedPosition = RecyclerView.NO_POSITION;

    public EditToolBarAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return CollectionUtils2.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's int hashCode widened to long; an empty or null list gives 0 for any
        // position.
        return CollectionUtils2.isEmpty(items) ? 0 : items.get(position).hashCode();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EditToolBarViewHolder toolBarViewHolder = (EditToolBarViewHolder) holder;
        EditToolBarItem<?> item = items.get(position);
        if (item != null) {
            int normalImageRes;
            int normalTextColorRes;
            EditToolBarType type = item.toolBarType;
            // The enabled state picks the enable icon and colour pair, and any other state falls
            // back to the disable pair.
            if (type.getEditToolBarState() == EditToolBarType.EditToolBarState.ENABLE) {
                normalImageRes = type.getImageResEnable();
                normalTextColorRes = type.getTextColorEnable();
            } else {
                normalImageRes = type.getImageResDisable();
                normalTextColorRes = type.getTextColorDisable();
            }
            BitmapUtils2.setImageResourceSafe(toolBarViewHolder.icon, normalImageRes);
            int textID = type.getTextResOn();
            // The label is resolved through the cell's own context, while the tip preferences
            // below are read through the adapter's context.
            Context viewContext = toolBarViewHolder.itemView.getContext();
            toolBarViewHolder.title.setText(viewContext.getString(textID));
            toolBarViewHolder.title.setTextColor(ContextCompat.getColor(viewContext, normalTextColorRes));
            // REMOVE and ENHANCE show the badge only when the type allows a tip and its stored
            // flag (remove_show_tip or enhance_show_tip) is not false; every other type follows
            // isShowTip alone.
            if (type == EditToolBarType.REMOVE) {
                if (type.isShowTip()) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    // A missing key reads as true, so the badge stays visible until the flag is
                    // written false; a null preferences object also counts as showing.
                    if (sharedPreferences == null || sharedPreferences.getBoolean("remove_show_tip", true)) {
                        toolBarViewHolder.tipIcon.setVisibility(View.VISIBLE);
                        // Badge visibility is the last step of binding, so returning here only
                        // skips the GONE assignment below.
                        return;
                    }
                }
                toolBarViewHolder.tipIcon.setVisibility(View.GONE);
            } else if (type == EditToolBarType.ENHANCE) {
                if (type.isShowTip()) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("main", Context.MODE_PRIVATE);
                    if (sharedPreferences == null || sharedPreferences.getBoolean("enhance_show_tip", true)) {
                        toolBarViewHolder.tipIcon.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                toolBarViewHolder.tipIcon.setVisibility(View.GONE);
            } else {
                if (type.isShowTip()) {
                    toolBarViewHolder.tipIcon.setVisibility(View.VISIBLE);
                } else {
                    toolBarViewHolder.tipIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against parent without attaching gives the cell layout params from that
        // parent, which the width step below edits.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_item, parent, false);
        if (items != null) {
            int size = items.size();
            int width;
            // With more than five items each cell is the parent's width divided by 5.5, e.g. 1100
            // px gives 200 px cells. With five or fewer the width is split evenly, e.g. 1000 px
            // and 4 items give 250 px.
            if (size > 5) {
                width = (int) (parent.getMeasuredWidth() / 5.5f);
            } else {
                width = parent.getMeasuredWidth() / size;
            }
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = width;
            itemView.setLayoutParams(layoutParams);
        }
        return new EditToolBarViewHolder(itemView);
    }

    public final class EditToolBarViewHolder extends RecyclerView.ViewHolder {

        /**
         * Reference to the enclosing adapter, reachable from anything that holds this holder.
         */
        public final EditToolBarAdapter owner = EditToolBarAdapter.this;


        public final ImageView icon;

        public final TextView title;

        public final ImageView tipIcon;

        public EditToolBarViewHolder(View root) {
            super(root);
            this.icon = root.findViewById(R.id.func_item_image);
            this.title = root.findViewById(R.id.func_item_text);
            this.tipIcon = root.findViewById(R.id.iv_tip);
            // Clicks on the whole cell go to a ClickDispatcher built from this holder and the
            // selector 3.
            root.setOnClickListener(new ClickDispatcher(this, 3));
        }
    }

    /**
     * The callback stored in listener; the adapter's own methods never call it.
     */
    public interface OnToolBarItemClickListener {
        void onToolBarItemClick(EditToolBarItem<?> item);
    }
}
