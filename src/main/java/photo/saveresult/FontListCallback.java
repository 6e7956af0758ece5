/*
 * Bridges FontLoadTask and FontStoreFragment. When the font list arrives, it builds one category
 * per matching tag from the shared TagLoader, refills the fragment's list, and tells both the
 * pager and the tab strip to redraw. Tags are visited in TagLoader order, so the pages follow that
 * order.
 */
package photo.saveresult;

import com.welvelix.photoeditor.main.model.tag.TagData;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;

import java.util.ArrayList;
import java.util.List;

import app.layout.task.FontLoadTask;
import tag.TagLoader;

/**
 * Receives the store's font list and groups it into the font store's category pages: the "all"
 * tag takes every font, a "font" tag the fonts that carry its id; empty categories are dropped.
 */
public final class FontListCallback implements FontLoadTask.FontCallback {
    public final FontStoreFragment host;

    public FontListCallback(FontStoreFragment fragment) {
        this.host = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoaded(List<FontDataItem> items) {
        ArrayList<FontStoreFragment.FontCategory> categories = new ArrayList<>();
        for (Object value : TagLoader.getInstance().tags) {
            TagData tag = (TagData) value;
            // The all tag is matched by id whatever its type, and case is ignored; for example, a
            // tag with id ALL and type sticker still becomes a page.
            boolean all = tag.getTagId().equalsIgnoreCase("all");
            if (!all && !tag.getTagType().equalsIgnoreCase("font")) {
                continue;
            }
            ArrayList<FontDataItem> fonts = new ArrayList<>();
            for (FontDataItem item : items) {
                // Fonts with no tag list go only to the all page.
                if (all || (item.getTagIdList() != null && item.getTagIdList().contains(tag.getTagId()))) {
                    fonts.add(item);
                }
            }
            if (!fonts.isEmpty()) {
                categories.add(new FontStoreFragment.FontCategory(tag.getTagId(), fonts, fonts.size(), tag.getTagDisplayValue()));
            }
        }
        // Cleared and refilled in place, so the list object the fragment holds stays the same.
        host.fontCategories.clear();
        host.fontCategories.addAll(categories);
        // Skipped when the fragment has no view; only the data changes then.
        if (host.binding != null) {
            if (host.binding.vpFontPage.getAdapter() != null) {
                host.binding.vpFontPage.getAdapter().notifyDataSetChanged();
            }
            if (host.binding.rtlFontTabs.getAdapter() != null) {
                host.binding.rtlFontTabs.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
