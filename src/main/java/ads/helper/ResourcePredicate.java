/*
 * Groups several unrelated tests into one Predicate, with the constructor's kind choosing which
 * test runs. The argument is cast to the type that kind expects. BaseActivity uses kind 0 to
 * accept the "pro_res" argument only when it is an ArrayList.
 */
package ads.helper;

import android.util.Pair;

import app.sticker.ui.TabItem;
import com.welvelix.photoeditor.main.model.data.LabelData;
import com.welvelix.photoeditor.poster.PosterItemView;
import editor.text.panel.FontTagItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;
import java.util.function.Predicate;

public final class ResourcePredicate implements Predicate {
    public final int kind;

    public ResourcePredicate(int kind) {
        this.kind = kind;
    }


    @Override
    public final boolean test(Object t) {
        switch (kind) {
            case 0: {
                Serializable it = (Serializable) t;
                // A value of any other Serializable type fails the test, and HexColorParser kind 0
                // then never casts it.
                return it instanceof ArrayList;
            }
            case 1: {
                Pair<String, String> it = (Pair<String, String>) t;
                // Matches only when the pair's first element equals "fg.png".
                return it.first.equals("fg.png");
            }
            case 2: {
                TabItem tabItem = (TabItem) t;
                return tabItem.photos.isEmpty();
            }
            case 3: {
                FontTagItem it = (FontTagItem) t;
                return Objects.nonNull(it);
            }
            case 4: {
                String it = (String) t;
                // Passes only non-empty strings; both null and "" fail.
                return !com.blankj.utilcode.util.StringUtils.isEmpty(it);
            }
            case 5: {
                LabelData labelData = (LabelData) t;
                return Objects.nonNull(labelData);
            }
            default: {
                // Every kind above 5 lands here and passes only items whose using flag is set.
                PosterItemView item = (PosterItemView) t;
                return item.using;
            }
        }
    }
}
