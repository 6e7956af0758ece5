// Stand-in for ExoPlayer's TrackGroup as DefaultTrackSelector reads it (the served ExoPlayer keeps that step private),
// under the name that the program's merged dispatcher uses: how many tracks the group has.
package rowdata;

public final class RowSource {
    public final int count;

    public RowSource(int count) {
        this.count = count;
    }
}
