/*
 * Pages font lists in a ViewPager, one TextFontFragment per tag group in tagItems, and relays font
 * picks from any page to a FontPagerListener. Page count and titles come from tagItems, so it must
 * be filled before the pager asks for pages. Live fragments are tracked so a chosen font or a
 * cleared position can be pushed to all of them. The chosen font or position is also remembered,
 * so pages built later start in the same state.
 */
package editor.text.panel;

import android.content.Context;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.log2.Logger;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;

import java.util.ArrayList;
import java.util.List;

final class FontPagerAdapter extends FragmentStatePagerAdapter {

    private static final Logger log = new Logger("FontItemFragmentAdapter");
    /**
     * May be null, in which case font picks are dropped.
     */
    FontPagerListener listener;
    private final Context context;
    List<FontTagItem> tagItems = new ArrayList<>();
    /**
     * Holds fragments built by getItem until destroyItem removes them, so broadcasts reach only
     * pages that still exist.
     */
    private final ArrayList<TextFontFragment> fragments = new ArrayList<>();
    /**
     * When a new page is built, selectedFont wins over selectedPosition; -1 means no position.
     */
    private FontDataItem selectedFont = null;
    private int selectedPosition = -1;

    FontPagerAdapter(Context context, @NonNull FragmentManager fragmentManager) {
        // only the current fragment is resumed
        super(fragmentManager, 1);
        this.context = context;
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        final TextFontFragment textFontFragment = new TextFontFragment();
        textFontFragment.context = context;
        fragments.add(textFontFragment);
        log.debug("textFontFragment = " + textFontFragment + "; position = " + position);
        textFontFragment.setTextFontFragmentListener(new TextFontFragment.TextFontFragmentListener() {
            @Override
            public void onSelectFont(FontDataItem font) {
                // A pick inside a page forgets the remembered font, so pages built afterwards fall
                // back to selectedPosition.
                selectedFont = null;
                if (listener != null) {
                    listener.onSelectFont(font);
                }
            }

            @Override
            public void onSelectPosition(int selectedPosition) {
                FontPagerAdapter.this.selectedPosition = selectedPosition;
                log.debug("selectedPosition = " + FontPagerAdapter.this.selectedPosition);
            }

        });
        // position indexes tagItems directly, so it must be below tagItems.size().
        log.debug(" == font type: " + tagItems.get(position).tagName);
        List<FontDataItem> fonts = tagItems.get(position).fonts;
        // Only the first tag page (position 0) gets true as the second argument.
        textFontFragment.setFontData(fonts, position == 0);
        if (selectedFont != null) {
            textFontFragment.setSelectedFont(selectedFont);
        } else {
            textFontFragment.setSelectPosition(selectedPosition);
        }
        return textFontFragment;
    }

    void setSelectedFont(FontDataItem selectedFont) {
        this.selectedFont = selectedFont;
        // A null font is remembered but not pushed, so live pages keep their current highlight.
        for (TextFontFragment textFontFragment : fragments) {
            if (textFontFragment != null && selectedFont != null) {
                textFontFragment.setSelectedFont(selectedFont);
                log.debug("textFontFragment = " + textFontFragment.getId());
            }
        }
    }


    /**
     * Resets every live page to position -1. The adapter's remembered font and position are left
     * as they are, so they still apply to pages built later.
     */
    void clearSelectedPosition(@SuppressWarnings("SameParameterValue") int selectedPosition) {
        for (TextFontFragment f : fragments) {
            f.setSelectPosition(-1);
            log.debug("textFontFragment textFontFragment.getId() = " + f.getId());
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Dropping the page here keeps later broadcasts away from destroyed fragments.
        fragments.remove(object);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return tagItems.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tagItems.get(position).tagName;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        // Returning null means no page state is kept when the pager saves its state.
        return null;
    }


    public interface FontPagerListener {
        void onSelectFont(FontDataItem font);
    }
}
