/*
 * Lists the big files from a scan and lets the user filter and select them. The screen sets files
 * together with the size and age codes, and applyFilter builds filteredFiles, the list the
 * RecyclerView shows. selectedFiles holds the chosen files: check box taps toggle them, and each
 * new filter drops any that no longer show. A row tap opens the file's details dialog and a long
 * press opens the delete dialog, but only when the context is a ScanElviFenActivity. applyFilter
 * does not redraw the rows, so callers call notifyDataSetChanged afterwards.
 */
package bigfilesadapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welmero.photoeditor.databinding.ListItemBigFileBinding;
import com.welvelix.photoeditor.tools.elvifen.model.FileInfo;
import com.welvelix.photoeditor.tools.elvifen.ui.activity.ScanElviFenActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import adapterbase.SelectableAdapter;
import app.util.StringUtils;
import bigfilesformat.FilterLabels;

/**
 * The big files found by the scan. files holds them all, filteredFiles those that pass the type
 * (currentFilter), size and age filters; the check box selects a file for deletion, a tap on the
 * row shows its details.
 */
public final class FilesAdapter extends SelectableAdapter<FilesAdapter.FileViewHolder> {
    public final Context context;
    public Listener listener;
    public List<FileInfo> files;
    public ArrayList<FileInfo> filteredFiles;
    /**
     * A HashSet, so membership depends on FileInfo's equals and hashCode.
     */
    public final HashSet<FileInfo> selectedFiles = new HashSet<>();
    /** Type code (FilterLabels) that the list shows; 0 shows all. */
    public int currentFilter;
    /**
     * Size code from FilterLabels (0-4); the default 0 means at least 10 MB.
     */
    public int sizeFilter;
    /**
     * Age code from FilterLabels (0-5); the default 0 lets files of any age through.
     */
    public int timeFilter;

    public FilesAdapter(Context context) {
        this.context = context;
    }

    /** Keeps the files of the given type that also pass the size and age filters. */
    public final void applyFilter(int filter) {
        currentFilter = filter;
        // With no files yet, the new type is remembered but filteredFiles and the selection stay
        // as they were.
        if (files == null) {
            return;
        }
        long minSize = FilterLabels.minSize(sizeFilter);
        // A file passes only if last modified at or before this instant. With time code 1 it must
        // be at least 604800000 ms (one week) old, and code 0 only drops files dated in the
        // future.
        long newestAllowed = System.currentTimeMillis() - FilterLabels.minAge(timeFilter);
        ArrayList<FileInfo> result = new ArrayList<>();
        for (FileInfo info : files) {
            // typeOf never returns 0, so filter 0 is handled here as "all types".
            boolean typeMatches = filter == 0 || FilterLabels.typeOf(info.mimeType, info.getDisplayName()) == filter;
            // Example: with size code 2 the minimum is 104857600 bytes, so a 60 MB file is
            // dropped.
            if (typeMatches && info.size >= minSize && info.lastModified <= newestAllowed) {
                result.add(info);
            }
        }
        filteredFiles = result;
        // Files that are filtered out no longer count as selected.
        selectedFiles.retainAll(result);
        // Called even when nothing was selected, after the selection has been trimmed.
        notifySelectModified();
    }

    public final void toggleSelected(int position) {
        // Guards stale or missing positions; getBindingAdapterPosition gives -1 for a row that is
        // no longer bound.
        if (filteredFiles == null || position < 0 || position >= filteredFiles.size()) {
            return;
        }
        FileInfo info = filteredFiles.get(position);
        // remove returns false when the file was not selected, so the file is then added; the pair
        // toggles membership.
        if (!selectedFiles.remove(info)) {
            selectedFiles.add(info);
        }
        notifyItemChanged(position);
        notifySelectModified();
    }

    @Override
    public int getItemCount() {
        // Counts only the filtered list, so nothing shows until applyFilter has run at least once
        // with files set.
        return filteredFiles == null ? 0 : filteredFiles.size();
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FileViewHolder(ListItemBigFileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        FileInfo info = filteredFiles.get(position);
        holder.binding.tvName.setText(info.getDisplayName());
        holder.binding.tvPath.setText(info.path);
        holder.binding.tvSize.setText(StringUtils.formatFileSize(info.size));
        // The check box appears only in select mode but keeps its checked state either way.
        holder.binding.cbSelect.setVisibility(inSelectMode ? android.view.View.VISIBLE : android.view.View.GONE);
        holder.binding.cbSelect.setChecked(selectedFiles.contains(info));
    }

    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public final ListItemBigFileBinding binding;

        public FileViewHolder(ListItemBigFileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.cbSelect.setOnClickListener(v -> toggleSelected(getBindingAdapterPosition()));
            binding.getRoot().setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position < 0 || !(context instanceof ScanElviFenActivity)) {
                    return;
                }
                ScanElviFenActivity.FileInfoDialogFragment dialog = new ScanElviFenActivity.FileInfoDialogFragment();
                Bundle args = new Bundle();
                args.putParcelable("key_file_info", filteredFiles.get(position));
                dialog.setArguments(args);
                dialog.showSafely((ScanElviFenActivity) context, "FileInfoDialogFragment");
            });
            // Returns true to consume the long press so no click follows; otherwise returns false
            // and the event goes on as usual.
            binding.getRoot().setOnLongClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position < 0 || !(context instanceof ScanElviFenActivity)) {
                    return false;
                }
                ScanElviFenActivity.ToggleDeleteDialogFragment dialog = new ScanElviFenActivity.ToggleDeleteDialogFragment();
                Bundle args = new Bundle();
                args.putParcelable("key_file_info", filteredFiles.get(position));
                // The position is passed along so the delete dialog can refer back to this row.
                args.putInt("key_adapter_position", position);
                dialog.setArguments(args);
                dialog.showSafely((ScanElviFenActivity) context, "ToggleDeleteDialogFragment");
                return true;
            });
        }
    }

    /** The screen's hooks into the list. */
    public interface Listener {
    }
}
