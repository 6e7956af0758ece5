/*
 * On click, turns the parameters from player.n() into a builder and adds a TrackOverride that
 * pairs the stored group with the clicked item's index b. It also sets the type-enabled flag from
 * the item and hands the rebuilt parameters to player.g. Only after that does it call the owner's
 * e with the item's c and dismiss m on the owner's this$0.
 */
package db;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.common.collect.ImmutableList;

import media.MediaTrackGroup;
import tracks.TrackOverride;
import tracks.TrackParameters;

public final class TrackOverrideClickListener implements View.OnClickListener {
    public final com.google.android.exoplayer2.ui.d_2.k_2 owner;
    public final Player player;
    public final MediaTrackGroup trackGroup;
    public final com.google.android.exoplayer2.ui.d_2.j_2 trackItem;

    public TrackOverrideClickListener(com.google.android.exoplayer2.ui.d_2.k_2 owner, Player player,
                                      MediaTrackGroup trackGroup,
                                      com.google.android.exoplayer2.ui.d_2.j_2 trackItem) {
        this.owner = owner;
        this.player = player;
        this.trackGroup = trackGroup;
        this.trackItem = trackItem;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.exoplayer2.ui.d_2.k_2 adapter = owner;
        adapter.getClass();
        Player currentPlayer = player;
        TrackParameters.Builder builder = currentPlayer.n().toBuilder();
        com.google.android.exoplayer2.ui.d_2.j_2 item = trackItem;
        // A one-element list, so the override names exactly one index within the group.
        ImmutableList trackIndices = ImmutableList.of(Integer.valueOf(item.b));
        MediaTrackGroup group = trackGroup;
        currentPlayer.g(builder
                .setOverride(new TrackOverride(group, trackIndices))
                .setTypeEnabled(item.a.c.d)
                .build());
        adapter.e(item.c);
        adapter.this$0.m.dismiss();
    }
}
