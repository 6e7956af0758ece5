/*
 * Shows a list of SubMenuEditToolBarType entries as a horizontal row of icon and label cells. The
 * list is supplied once through the constructor. onCreateViewHolder sizes each cell from the
 * parent's measured width, and onBindViewHolder copies the entry's drawable and string resource
 * into it. Clicks are wired per holder through ViewClickHandler, and the public listener field
 * holds the callback for a chosen entry.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.dialog3.ViewClickHandler;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class SubMenuEditToolBarAdapter extends RecyclerView.Adapter {
    /**
     * The reference is final, but the list itself belongs to the caller; changes to it appear only
     * after the adapter is notified.
     */
    public final List<SubMenuEditToolBarType> types;

    public SubMenuEditToolBarAdapter.OnSubMenuItemClickListener listener;

    public SubMenuEditToolBarAdapter(ArrayList<SubMenuEditToolBarType> types) {
        this.types = types;
    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubMenuEditToolBarAdapter.SubMenuViewHolder toolBarViewHolder = (SubMenuEditToolBarAdapter.SubMenuViewHolder) holder;
        SubMenuEditToolBarType type = types.get(position);
        int normalImageRes = type.getImageRes();
        toolBarViewHolder.icon.setImageResource(normalImageRes);
        int textID = type.getTextRes();
        // setText with an int treats the value as a string resource id and resolves it through the
        // view's context.
        toolBarViewHolder.title.setText(textID);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_effects_item, parent, false);
        if (types != null) {
            int size = types.size();
            int width;
            // With more than five entries each cell is the parent's width divided by 4.5, e.g.
            // 1080 px gives 240 px. With five or fewer the width is split evenly, e.g. 3 entries
            // in 900 px give 300 px each.
            if (size > 5) {
                width = (int) (parent.getMeasuredWidth() / 4.5f);
            } else {
                width = parent.getMeasuredWidth() / size;
            }
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = width;
            itemView.setLayoutParams(layoutParams);
        }
        return new SubMenuViewHolder(itemView);
    }

    public interface OnSubMenuItemClickListener {
        void onItemClick(SubMenuEditToolBarType subItem);
    }

    public final class SubMenuViewHolder extends RecyclerView.ViewHolder {


        public final ImageView icon;

        public final TextView title;
        public static final int viewType = 0;

        public SubMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_fun_icon);
            title = itemView.findViewById(R.id.tv_fun_title);
            // Clicks on the whole cell go to a ViewClickHandler built from this holder and the
            // selector 4.
            itemView.setOnClickListener(new ViewClickHandler(this, 4));
        }
    }
}
