/*
 * Handles a tap on an album row: the adapter's selected index moves to this row, the old and new
 * rows are redrawn, and the adapter's listener receives the position.
 */
package clicks;

import android.view.View;

import editor.picker.AlbumAdapter;

/**
 * Click on an album row of AlbumAdapter: moves the check mark to the row and hands its position to
 * the adapter's listener.
 */
public final class AlbumClickListener implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final int position;
    /**
     * 1 is the album row, the only kind the adapter binds.
     */
    public final int kind;

    public AlbumClickListener(AlbumAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        AlbumAdapter adapter = this.adapter;
        int previous = adapter.selectedIndex;
        adapter.selectedIndex = position;
        // Both rows are refreshed so the old check mark clears and the new one shows; going from
        // row 2 to row 5 redraws rows 2 and 5. Tapping the row that is already selected redraws it
        // twice.
        adapter.notifyItemChanged(previous);
        adapter.notifyItemChanged(position);
        adapter.listener.onAlbumSelected(position);
    }
}
