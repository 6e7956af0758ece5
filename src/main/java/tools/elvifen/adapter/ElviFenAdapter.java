/*
 * A RecyclerView adapter base that adds a selection mode. toggleSelection flips one file in or out
 * of the subclass's selected set, then refreshes only that row with a selection payload. After
 * that it tells the hosting scan activity to update its selected state. selectionMode must be true
 * for any toggle to happen.
 */
package tools.elvifen.adapter;

import androidx.recyclerview.widget.RecyclerView;

import elvifen.ElviFenFragmentAdapter;

import com.welvelix.photoeditor.main.ui.activity.ActivityCallbackHub;
import com.welvelix.photoeditor.tools.elvifen.model.FileInfo;
import com.welvelix.photoeditor.tools.elvifen.ui.activity.ScanElviFenActivity;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class ElviFenAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * A shared marker sent as the notifyItemChanged payload, so binding can tell a selection-only
     * change from a full rebind by identity.
     */
    public static final Object SELECTION_PAYLOAD = new Object();

    public boolean selectionMode = false;
    public SelectionListener listener;

    public final void toggleSelection(int position) {
        // Outside selection mode, taps leave the selection and the row unchanged.
        if (!selectionMode) return;
        // Only ElviFenFragmentAdapter subclasses are supported; any other subclass throws
        // ClassCastException here.
        ElviFenFragmentAdapter adapter = (ElviFenFragmentAdapter) this;
        ArrayList fileList = adapter.fileList;
        // With a null or empty list the method returns before touching the selection or notifying
        // anyone.
        if (fileList == null || fileList.isEmpty()) return;

        // The position must be inside fileList. Membership depends on FileInfo's equals and
        // hashCode, so toggling the same item twice restores the set.
        FileInfo fileInfo = (FileInfo) adapter.fileList.get(position);
        HashSet selectedFiles = adapter.selectedFiles;
        if (selectedFiles.contains(fileInfo)) {
            selectedFiles.remove(fileInfo);
        } else {
            selectedFiles.add(fileInfo);
        }

        // Only this row is refreshed, and it receives the payload rather than a full rebind.
        notifyItemChanged(position, SELECTION_PAYLOAD);

        if (listener != null) {
            // listener must be an ActivityCallbackHub whose host is a ScanElviFenActivity.
            ScanElviFenActivity activity = (ScanElviFenActivity) ((ActivityCallbackHub) listener).host;
            ScanElviFenActivity.logger.debug("==> onSelectModified");
            activity.updateSelectedState();
        }
    }

    public interface SelectionListener {
    }
}
