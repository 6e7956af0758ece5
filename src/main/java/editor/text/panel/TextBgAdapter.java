/*
 * Shows one title per TextBgType constant, in declaration order, and marks the title at
 * selectedPosition as selected. Taps are handled by the ClickDispatcher each holder installs.
 */
package editor.text.panel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ClickDispatcher;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextBgType;

import java.util.Arrays;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class TextBgAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<TextBgType> types;
    /**
     * An int field that starts at 0, so the first type's title starts selected.
     */
    public int selectedPosition;
    public TextBgListener listener;

    public TextBgAdapter(Context context) {
        super();
        this.context = context.getApplicationContext();
        types = Arrays.asList(TextBgType.values());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    @Override
    public long getItemId(int position) {
        // An enum's hashCode is identity-based, so an id stays fixed while the process runs but
        // can differ between runs.
        return types.get(position).hashCode();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder builds only TextBgTitleHolder, so the cast holds.
        TextBgTitleHolder myViewHolder = (TextBgTitleHolder) holder;

        // setSelected drives the title's state-based styling.
        myViewHolder.title.setSelected(selectedPosition == position);

        int stringRes = types.get(position).getStringId();
        // getStringId returns a string resource id, which setText resolves.
        myViewHolder.title.setText(stringRes);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_tool_bar_text_bg_title_item, parent, false);
        return new TextBgTitleHolder(view);
    }

    public interface TextBgListener {
    }

    public final class TextBgTitleHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public TextBgTitleHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(com.elvalia.croppylib.R.id.tv_title);

            itemView.setOnClickListener(new ClickDispatcher(TextBgTitleHolder.this, 22));
        }
    }
}
