/*
 * Receives the full label list and publishes up to ten labels kept by a keyword filter to the view
 * model's labels LiveData. When fewer than ten pass, it walks the kept labels' relation lists,
 * looks each relation up in the view model's relatedMap, and filters the results against a set
 * built from the kept labels before handing them to a consumer on the list.
 */
package app.label;

import com.welvelix.photoeditor.main.model.data.LabelData;
import com.welvelix.photoeditor.main.ui.activity.FilterPredicate;
import com.welvelix.photoeditor.main.ui.activity.KeywordPredicate;

import app.ui.CallbackConsumer;
import app.effects.callbacks.ListFinisher;
import app.functions.ValueFilter;
import app.imagesave.MapLookupMapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class RelatedSearchConsumer implements Consumer {
    public final SearchViewModel viewModel;
    public final String keyword;

    public RelatedSearchConsumer(SearchViewModel viewModel, String keyword) {
        this.viewModel = viewModel;
        this.keyword = keyword;
    }

    @Override
    public final void accept(Object object) {
        List labels = (List) object;
        SearchViewModel vm = this.viewModel;
        List list = (List) labels.stream().filter(new KeywordPredicate(this.keyword, 2)).collect(Collectors.toList());
        // Built before any padding, so the set reflects only the keyword matches.
        Set set = (Set) list.stream().map(new ListFinisher(6)).collect(Collectors.toSet());
        int len = list.size();
        if (len < 10) {
            // len is fixed before padding starts, so only the original matches are walked. The
            // size check runs between matches only, so one match's relations can carry the list
            // past ten.
            for (int i = 0; i < len && list.size() < 10; i++) {
                // A label with a null relation list contributes nothing instead of throwing.
                Stream stream = ((List) Optional.ofNullable(((LabelData) list.get(i)).getRelationList()).orElse(Collections.emptyList())).stream();
                HashMap h = vm.relatedMap;
                stream.map(new MapLookupMapper(h, 2)).filter(new ValueFilter(5)).filter(new FilterPredicate(set, 1)).forEach(new CallbackConsumer(list, 5));
            }
        }

        // setValue must run on the main thread. A result over ten items is cut to a subList view
        // of the first ten.
        vm.labels.setValue(list.size() > 10 ? list.subList(0, 10) : list);
    }
}
