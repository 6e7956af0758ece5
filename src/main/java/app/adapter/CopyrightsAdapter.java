package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.data.model.CopyrightsData;

import java.util.ArrayList;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class CopyrightsAdapter extends RecyclerView.Adapter {
    public final Context context;

    public List<CopyrightsData> items = new ArrayList<>();

    public CopyrightsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CopyrightHolder copyrightHolder = (CopyrightHolder) holder;
        CopyrightsData item = items.get(position);

        // Starts the load with the constructor's context, not the row view's context, and passes
        // the logo path to Glide as it is.
        Glide.with(context)
                .load(item.logoPath)
                .into(copyrightHolder.copyrightImage);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = androidx.activity.result.c_2.f(parent, R.layout.view_image_search_copyright, parent, false);
        return new CopyrightHolder(rootView);
    }

    public final class CopyrightHolder extends RecyclerView.ViewHolder {
        public final ImageView copyrightImage;
        /**
         * Keeps a reference to the enclosing adapter, so code that holds only the holder can reach
         * the adapter's items and context.
         */
        public final CopyrightsAdapter outer = CopyrightsAdapter.this;

        public CopyrightHolder(@NonNull View itemView) {
            super(itemView);
            copyrightImage = (ImageView) itemView.findViewById(R.id.iv_copyright);
            itemView.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 26));
        }
    }
}
