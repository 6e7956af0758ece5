/*
 * Consumer that takes a Result and updates two outputs. The given MutableLiveData gets the Result
 * mapped through KeyMapper, filtered with NonEmptyFilter and converted by
 * BackgroundSearchListMapper. The view model's searchResults gets a list built through
 * ListExtractor, ListFilter and the same mapper, with an empty list as the getOrElse fallback. The
 * string passed to the mapper comes from DefaultValueMapper, falling back to "".
 */
package app.label;

import com.welvelix.photoeditor.common.utils.Result;

import java.util.Collections;
import java.util.List;
import app.integration.KeyMapper;
import app.ads.admob.DefaultValueMapper;

import java.util.function.Consumer;
import app.filter.NonEmptyFilter;
import app.list.ListExtractor;
import app.list.ListFilter;

public final class CategoryLabelConsumer implements Consumer {
    public final androidx.lifecycle.MutableLiveData liveData;
    public final SearchViewModel viewModel;

    public CategoryLabelConsumer(SearchViewModel searchViewModel, androidx.lifecycle.MutableLiveData mutableLiveData) {
        this.viewModel = searchViewModel;
        this.liveData = mutableLiveData;
    }

    @Override
    public final void accept(Object obj) {
        Result result = (Result) obj;
        SearchViewModel searchViewModel = this.viewModel;
        // Called only for its effect: a null viewModel fails here with NullPointerException.
        searchViewModel.getClass();
        String str = (String) result.map(new DefaultValueMapper(19)).getOrElse("");
        this.liveData.setValue(result.map(new KeyMapper(14)).filter(new NonEmptyFilter(14)).map(new com.smaato.sdk.interstitial.model.csm.BackgroundSearchListMapper(str)));
        searchViewModel.searchResults.setValue((List) result.map(new ListExtractor(24)).filter(new ListFilter(28)).map(new com.smaato.sdk.interstitial.model.csm.BackgroundSearchListMapper(str)).getOrElse(Collections.emptyList()));
    }
}
