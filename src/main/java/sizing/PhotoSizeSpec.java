/*
 * Limits both sides to the screen's longer side, so the limit does not depend on orientation: a
 * 1080x2400 screen gives 2400x2400.
 */
package sizing;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * The size a photo is decoded at for editing: no larger than the screen's longer side in either
 * direction, which is all the edit page can show.
 */
public final class PhotoSizeSpec extends SizeSpec {
    public PhotoSizeSpec() {
        super(Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()),
                Math.max(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()));
    }
}
