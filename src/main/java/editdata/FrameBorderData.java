/*
 * A plain mutable holder for one int, which is 0 until it is set.
 */
package editdata;

/**
 * The frame border of the single-photo editor as a draft keeps it: the border slider's progress.
 */
public final class FrameBorderData {
    public int progress;
}
