/*
 * A Function keyed by kind: kind 24 maps a list of LabelData to a new list of their values, and
 * any other kind returns a SearchResult's recommended items.
 */
package app.ads.admob;

import com.welvelix.photoeditor.main.model.data.LabelData;
import com.welvelix.photoeditor.main.model.data.SearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Steps of the resource searches. Kinds 22 and 23 read the recommended items of a search result;
 * kind 24 turns a list of labels into their keywords.
 */
public final class ListElementMapper implements Function {
    public final int kind;

    public ListElementMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        // An empty label list gives an empty keyword list, and the output keeps the input order.
        if (kind == 24) {
            List<String> keywords = new ArrayList<>();
            for (Object label : (List) o) {
                keywords.add(((LabelData) label).getValue());
            }
            return keywords;
        }
        // The recommended items are returned as the result holds them, without copying.
        return ((SearchResult) o).getRecommendItems();
    }
}
