/*
 * Groups the fonts of one tag under a display name and an index; FontPagerAdapter turns each one
 * into a page.
 */
package editor.text.panel;

import android.util.Log;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;

import java.util.ArrayList;
import java.util.List;

public class FontTagItem {
    private final String key;
    final String tagName;
    public final List<FontDataItem> fonts;
    public final int index;

    public FontTagItem(String key, List<FontDataItem> list, int index, String tagName) {
        this.key = key;
        this.tagName = tagName;
        // A null list becomes an empty one, so fonts is never null and an empty tag yields an
        // empty page.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.fonts = list;
        this.index = index;
        Log.d("FontTagItem", "tagName = " + tagName);
    }
}
