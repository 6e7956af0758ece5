/*
 * Lists poster groups vertically, each row showing a group title above a horizontal strip of that
 * group's posters. groupNames sets the row count and order, and each name is looked up in
 * postersByGroup to fill its row. Every bind builds a fresh layout manager and
 * StartEditPosterAdapter for the row's nested recycler. That adapter gets at most ten posters and
 * a listener built from this adapter.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.admob.CallbackAdapter;
import app.assets.DensityUtils;
import app.purchase.SpacingItemDecoration;

import com.welvelix.common.ui.view.ThinkRecyclerView;
import com.welvelix.photoeditor.main.ui.activity.ViewClickHandler;
import com.welvelix.photoeditor.poster.model.PosterItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class PosterClassificationAdapter extends RecyclerView.Adapter {
    public PosterClassificationAdapter(Context context, Activity activity) {
        this.context = context;
        this.activity=activity;
    }
    public final Context context;
    /**
     * Keyed by the strings in groupNames. It must be set before any row binds, since binding reads
     * it without a null check.
     */
    public Map<String, List<PosterItem>> postersByGroup;

    /**
     * A raw list whose entries are cast to String when bound; null means no rows.
     */
    public ArrayList groupNames;

    public final Activity activity;
    public ClassificationListener listener;

    @Override
    public int getItemCount() {
        return groupNames == null ? 0 : groupNames.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  int position) {
        GroupViewHolder viewHolder = (GroupViewHolder) holder;
        String group = (String) groupNames.get(position);
        viewHolder.titleView.setText(group);
        Context context = this.context;
        // Orientation 0 is horizontal, so the posters scroll sideways inside the row.
        LinearLayoutManager posterLayoutManager = new LinearLayoutManager(context, 0, false);
        ThinkRecyclerView posterRecycler = viewHolder.posterRecycler;
        posterRecycler.setLayoutManager(posterLayoutManager);
        RecyclerView.ItemDecoration itemDecoration = new SpacingItemDecoration(DensityUtils.dpToPx(6f));
        // The decoration is added only on a row's first bind, so a recycled row keeps a single
        // 6dp spacing.
        if (posterRecycler.getItemDecorationCount() == 0) {
            posterRecycler.addItemDecoration(itemDecoration);
        }
        StartEditPosterAdapter posterAdapter = new StartEditPosterAdapter(context,activity);
        posterRecycler.setAdapter(posterAdapter);
        List posters = (List) this.postersByGroup.get(group);
        CallbackAdapter posterListener = new CallbackAdapter(this, 25);
        // Replaces the context given to the nested adapter's constructor with the application
        // context.
        posterAdapter.context = context.getApplicationContext();
        // A group name with no entry in the map gets an empty poster list instead of failing.
        if (posters == null) {
            posterAdapter.posters = new ArrayList();
        } else {
            // Caps the strip at ten posters: a group with 25 posters shows its first 10, and one
            // with 4 shows all 4, in their original order.
            int maxCount = Math.min(10, posters.size());
            ArrayList posterList = new ArrayList();
            for(int i = 0; i < maxCount; ++i) {
                PosterItem poster = (PosterItem) posters.get(i);
                posterList.add(poster);
            }
            posterAdapter.posters = posterList;
        }

        // Tells the nested adapter to redraw after its posters list has been replaced.
        posterAdapter.notifyDataSetChanged();
        posterAdapter.posterListener = posterListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,  int viewType) {
        View view = androidx.activity.result.c_2.f(parent, R.layout.item_activity_start_edit_poster_classification, parent, false);
        return new GroupViewHolder(view);
    }

    public interface ClassificationListener {

    }

    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        /**
         * Binds the title and the nested recycler. It also gives the two all-templates views, a
         * text view and an image view, click listeners built from this holder.
         */
        public GroupViewHolder( @NonNull View itemView) {
            super(itemView);
            titleView =  itemView.findViewById(com.elvalia.croppylib.R.id.tv_title);
            posterRecycler =  (ThinkRecyclerView)itemView.findViewById(R.id.recycler_view_poster);
            AppCompatTextView ivAllTemplates=itemView.findViewById(R.id.iv_all_templates);
            ivAllTemplates.setOnClickListener(new com.facebook.login.ClickDispatcher(this, 28));
            ImageView imageView=itemView.findViewById(R.id.tv_all_templates);
            imageView.setOnClickListener(new ViewClickHandler(this,5));
        }

        public final TextView titleView;

        public final ThinkRecyclerView posterRecycler;

    }
}
