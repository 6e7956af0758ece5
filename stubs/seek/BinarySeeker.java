// Stands in for ExoPlayer's BinarySearchSeeker (com.google.android.exoplayer2.extractor), whose
// SeekTimestampConverter is protected there: only the converter type the program's code implements.
package seek;

public final class BinarySeeker {

    /** Converts a time in microseconds to the target position (a sample index) that the search looks for. */
    public interface TimeConverter {
        long timeToPosition(long timeUs);
    }
}
