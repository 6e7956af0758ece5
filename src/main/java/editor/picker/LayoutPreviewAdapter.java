/*
 * Shows collage layout previews in a RecyclerView. Each row holds a SquareLayoutView set from one
 * LayoutLayout entry, with white lines, no touch input, and the shared bitmaps list added as
 * pieces when it is non-empty. The row count comes from layouts.
 */
package editor.picker;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.layout.LayoutLayout;
import com.welvelix.photoeditor.layout.LayoutPreviewView;
import com.welvelix.photoeditor.layout.SquareLayoutView;

import java.util.ArrayList;
import java.util.List;

import app.blur.DeveloperDoorLongClickListener;
import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class LayoutPreviewAdapter extends RecyclerView.Adapter {
    /**
     * Assigned from outside; nothing in this adapter reads it.
     */
    public LayoutPreviewHost host;
    public List<LayoutLayout> layouts = new ArrayList<>();
    /**
     * Images put into every preview. The same list is added to every row.
     */
    public List<Bitmap> bitmaps = new ArrayList<>();
    public final class LayoutPreviewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VIEW_TYPE;

        public final SquareLayoutView layoutView;
        public final LayoutPreviewAdapter adapter = LayoutPreviewAdapter.this;

        public LayoutPreviewHolder(View view) {
            super(view);

            SquareLayoutView previewLayout = (SquareLayoutView) view.findViewById(R.id.preview_layout);
            this.layoutView = previewLayout;
            // Each row's click is handled by DeveloperDoorLongClickListener, built with this
            // holder and the code 11.
            view.setOnClickListener(new DeveloperDoorLongClickListener(this, 11));
        }

        static {
            DEFAULT_VIEW_TYPE = 0;
        }
    }

    public interface LayoutPreviewHost {
    }

    public final int getItemCount() {
        List<LayoutLayout> layoutList = this.layouts;
        // A null layouts list is shown as no rows.
        return layoutList == null ? 0 : layoutList.size();
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        LayoutPreviewHolder previewHolder = (LayoutPreviewHolder) holder;
        LayoutLayout layout = this.layouts.get(pos);
        // Lines are set up before setLayoutLayout, so the new layout is drawn with them.
        previewHolder.layoutView.setNeedDrawLine(true);
        LayoutPreviewView preview = previewHolder.layoutView;
        preview.setNeedDrawOuterLine(true);
        preview.setTouchEnable(false);
        // As an Android color int, -1 is opaque white.
        preview.setLineColor(-1);
        preview.setLayoutLayout(layout);

        // A 4-pixel gap is kept between the pieces.
        previewHolder.layoutView.setPiecePadding(4.0F);
        // With no bitmaps, the preview shows only the layout's outline.
        if (bitmaps.size() > 0) {
            preview.addPieces(bitmaps);
        }
    }

    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_layout_preview_item, parent, false);
        return new LayoutPreviewHolder(view);
    }
}
