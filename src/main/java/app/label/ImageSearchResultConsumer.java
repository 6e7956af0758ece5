/*
 * Filters search results before they reach the UI: for a Result holding a SearchResult with items,
 * it publishes a derived Result built by mapping to the items list, keeping it only when
 * non-empty, then mapping through DefaultValueMapper kind 16.
 */
package app.label;

import com.welvelix.photoeditor.common.utils.Result;
import com.welvelix.photoeditor.main.model.data.SearchResult;

import app.ads.admob.DefaultValueMapper;
import java.util.function.Consumer;
import app.integration.KeyMapper;
import app.filter.NonEmptyFilter;

/**
 * Publishes search results to the live data only when they contain items.
 */
public final class ImageSearchResultConsumer implements Consumer {
    public final androidx.lifecycle.MutableLiveData resultLiveData;

    public ImageSearchResultConsumer(androidx.lifecycle.MutableLiveData mutableLiveData) {
        this.resultLiveData = mutableLiveData;
    }

    @Override
    public final void accept(Object obj) {
        Result result = (Result) obj;
        SearchResult searchResult = (SearchResult) result.get();
        // A null result or an empty item list is dropped, so the observers keep the previous
        // value.
        if (searchResult != null && !searchResult.getSearchItems().isEmpty()) {
            // The live data receives the chained Result, not the raw list, and setValue must be
            // called on the main thread.
            this.resultLiveData.setValue(result.map(new KeyMapper(14)).filter(new NonEmptyFilter(14)).map(new DefaultValueMapper(16)));
        }
    }
}
