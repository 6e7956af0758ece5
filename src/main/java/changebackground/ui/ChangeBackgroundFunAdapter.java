/*
 * Shows every ChangeBackgroundFunItem value as a title in enum order. The row at selectedPosition
 * gets the selected text state, the selected color and a visible bottom line; all other rows get
 * the normal color and a hidden line. Each bind also sets the title container's alignment and
 * margin by position. selectedPosition starts at 0, so the first function is selected until it
 * changes.
 */
package changebackground.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener2.ForwardingListener;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.changebackgound.data.ChangeBackgroundFunItem;

import app.log2.AppContextHolder;

import app.dialog3.ClickDispatcher2;

import java.util.Arrays;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

import app.assets.DensityUtils;

public final class ChangeBackgroundFunAdapter extends RecyclerView.Adapter {
    public final List<ChangeBackgroundFunItem> items;

    public int selectedPosition = 0;
    public int previousPosition = -1;
    public final FunItemListener listener;

    public ChangeBackgroundFunAdapter(ForwardingListener listener) {
        this.listener = listener;
        // A fixed-size list of the enum values, so the item count never changes.
        this.items = Arrays.asList(ChangeBackgroundFunItem.values());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FunViewHolder funHolder = (FunViewHolder) holder;
        ChangeBackgroundFunItem item = items.get(position);
        funHolder.label.setText(item.getFunName());
        boolean isSelected = selectedPosition == position;
        funHolder.label.setSelected(isSelected);
        // Colors are read through the application context held by AppContextHolder rather than the
        // holder's view.
        int textColor = selectedPosition != position ? AppContextHolder.context.getColor(R.color.toolbar_title_normal_color) : AppContextHolder.context.getColor(R.color.change_bg_edit_toolbar_title_color_selected);
        funHolder.label.setTextColor(textColor);
        // INVISIBLE rather than GONE keeps the line's space, so rows keep the same height whether
        // selected or not.
        int visibility = selectedPosition != position ? View.INVISIBLE : View.VISIBLE;
        funHolder.bottomLine.setVisibility(visibility);

        // 首项靠右对齐并留 40dp 右边距，其余靠左对齐并留 40dp 左边距
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) funHolder.titleContainer.getLayoutParams();
        if (position == 0) {
            // Rules and margins are written into the view's own params object, which is set back
            // below.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
            layoutParams.setMarginEnd(DensityUtils.dpToPx(40.0F));
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
            layoutParams.setMarginStart(DensityUtils.dpToPx(40.0F));
        }
        // Setting the params back makes the container lay out again with the new rule and margin.
        funHolder.titleContainer.setLayoutParams(layoutParams);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.view_change_background_function, parent, false);
        return new FunViewHolder(view);
    }

    public interface FunItemListener {

    }

    public final class FunViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final View bottomLine;
        public final LinearLayout titleContainer;
        public FunViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tvFunctionName);
            bottomLine = itemView.findViewById(R.id.tv_title_layout_group_bottom_line);
            titleContainer = itemView.findViewById(R.id.ll_title_container);
            itemView.setOnClickListener(new ClickDispatcher2(this, 6));
        }
    }




}
