/*
 * Fills a row of ratio choices, each showing a RatioType's image and label. The row at
 * selectedIndex gets the select color on its icon and the selected state on its text, while other
 * rows get the normal color. context and ratioTypes are public fields that the owner must set
 * before binding; a null list shows no rows. Owners change selectedIndex and then notify the
 * adapter, as RatioToolBar does.
 */
package ratio;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.BitmapUtils2;
import com.elvalia.croppylib.R;
import com.welvelix.photoeditor.main.ui.activity.ViewClickHandler;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.ratio.RatioType;
import androidx.core.content.ContextCompat;

import java.util.List;

public final class RatioAdapter extends RecyclerView.Adapter {

    public Application context;

    public List<RatioType> ratioTypes;

    public OnRatioSelectedListener listener;

    /**
     * Position drawn as selected; -1, or any value outside the list, highlights nothing.
     */
    public int selectedIndex;

    @Override
    public final int getItemCount() {
        List<RatioType> list = this.ratioTypes;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final long getItemId(int n) {
        // Uses the RatioType's hashCode as the item id, so two entries with equal hashes share an
        // id.
        return this.ratioTypes.get(n).hashCode();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int n) {
        RatioViewHolder ratioViewHolder = (RatioViewHolder) viewHolder;
        RatioType ratioType = this.ratioTypes.get(n);
        int n2 = ratioType.getImageRes();
        BitmapUtils2.setImageResourceSafe(ratioViewHolder.image, n2);
        // Only an exact match with selectedIndex is highlighted, and this one flag drives both the
        // icon tint and the text's selected state so they always agree.
        boolean bl = n == this.selectedIndex;
        n = bl ? R.color.edit_ratio_select_color : R.color.edit_ratio_normal_color;
        // Resolves the color resource to an ARGB int through the application context before
        // tinting.
        n = ContextCompat.getColor(this.context, n);
        ratioViewHolder.image.setColorFilter(n);
        n = ratioType.getTextRes();
        String string2 = this.context.getString(n);
        ratioViewHolder.text.setText(string2);
        ratioViewHolder.text.setSelected(bl);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int n) {
        View view = androidx.activity.result.c_2.f(viewGroup,
                photoeditor.photocut.background.eraser.collagemaker.cutout.R.layout.view_tool_bar_ratio_item,
                viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new RatioViewHolder(view);
        // Reads the parent's current measured width, so a parent that has not been measured yet
        // yields item width 0.
        int measuredWidth = viewGroup.getMeasuredWidth();
        ViewGroup.LayoutParams layoutParams = viewHolder.itemView.getLayoutParams();
        // Size each item so that 5.75 items fit across the list
        layoutParams.width = (int) (measuredWidth / 5.75f);
        viewHolder.itemView.setLayoutParams(layoutParams);
        return viewHolder;
    }

    public interface OnRatioSelectedListener {

        void onRatioSelected(RatioType ratioType);
    }

    public final class RatioViewHolder
            extends RecyclerView.ViewHolder {

        public final ImageView image;

        public final TextView text;

        public RatioViewHolder(View view) {
            super(view);

            ImageView imageView = view.findViewById(
                    photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_ratio_image);
            this.image = imageView;

            TextView textView = view.findViewById(
                    photoeditor.photocut.background.eraser.collagemaker.cutout.R.id.iv_ratio_text);
            this.text = textView;
            // Installed once per holder rather than on each bind, so the listener stays with the
            // view as it is reused for other positions.
            ViewClickHandler viewClickHandler = new ViewClickHandler(this, 18);
            view.setOnClickListener(viewClickHandler);
        }
    }
}
