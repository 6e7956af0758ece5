/*
 * A fixed 2048x2048 limit, the same in both directions and independent of the screen.
 */
package sizing;

/**
 * The size a photo file is decoded at when the picture itself is worked on (saving, AI tools):
 * up to 2048 pixels a side, which keeps a full-resolution camera photo within memory.
 */
public final class FilePhotoSizeSpec extends SizeSpec {
    public FilePhotoSizeSpec() {
        super(2048, 2048);
    }
}
