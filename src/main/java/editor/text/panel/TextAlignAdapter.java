/*
 * Lists text alignment options in a RecyclerView and reports taps to a TextAlignListener. Each row
 * shows its type's icon. VERTICAL and HORIZONTAL rows are highlighted when listed in
 * verticalTypes, and LEFT, CENTER and RIGHT rows when listed in horizontalTypes. A tap only
 * notifies the listener. The caller marks a selection by editing those lists and rebinding.
 */
package editor.text.panel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.BitmapUtils2;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextAlignType;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class TextAlignAdapter extends RecyclerView.Adapter {

    /**
     * verticalTypes holds the highlighted orientation entries and horizontalTypes the highlighted
     * alignment entries.
     */
    public final ArrayList<TextAlignType> verticalTypes = new ArrayList<>();
    public final ArrayList<TextAlignType> horizontalTypes = new ArrayList<>();
    public TextAlignListener listener;
    /**
     * A null list counts as zero items in getItemCount.
     */
    public List<TextAlignType> alignTypes = new ArrayList<>();

    @Override
    public int getItemCount() {
        return alignTypes == null ? 0 : alignTypes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextAlignViewHolder viewHolder = (TextAlignViewHolder) holder;
        TextAlignType type = alignTypes.get(position);
        BitmapUtils2.setImageResourceSafe(viewHolder.imageView, type.getImageRes());
        switch (type) {
            case VERTICAL:
            case HORIZONTAL:
                // Orientation rows check verticalTypes: if it holds VERTICAL, only that row shows
                // its background.
                viewHolder.backgroundView.setVisibility(verticalTypes.contains(type) ? View.VISIBLE : View.GONE);
                break;
            case LEFT:
            case CENTER:
            case RIGHT:
                viewHolder.backgroundView.setVisibility(horizontalTypes.contains(type) ? View.VISIBLE : View.GONE);
                break;
            // Any other type leaves the background visibility as the recycled view last had it.
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TextAlignViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_text_align_item, parent, false));
    }

    @Override
    public long getItemId(int position) {
        // The id is the enum constant's hashCode, and RecyclerView only uses it when stable ids
        // are enabled.
        return alignTypes.get(position).hashCode();
    }


    public interface TextAlignListener {
        void onTextAlignmentSelected(TextAlignType item);
    }


    public class TextAlignViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives outside code a way from a holder back to its adapter.
         */
        public final TextAlignAdapter adapter = TextAlignAdapter.this;

        final ImageView imageView;
        final ImageView backgroundView;

        TextAlignViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_text_align_image);
            backgroundView = itemView.findViewById(R.id.iv_text_align_image_bg);
            // The position is read at tap time, not at bind time, so taps follow inserts and
            // removals.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // getAdapterPosition gives -1 when the holder is not bound to a current position.
                // Such taps, and any past the list end, are ignored.
                if (position < 0 || position >= getItemCount()) {
                    return;
                }
                TextAlignType alignType = alignTypes.get(position);
                if (listener != null) {
                    listener.onTextAlignmentSelected(alignType);
                }
            });
        }
    }
}
