/*
 * Consumer that updates two outputs from one Result. The given MutableLiveData receives the Result
 * mapped by KeyMapper, filtered by NonEmptyFilter and converted by ListTransformer(str, 1). The
 * view model's searchResults receives a list from ListElementMapper and ListExtractor through the
 * same transformer, with an empty list as the getOrElse fallback. The str passed to the
 * transformer comes from DefaultValueMapper, defaulting to "".
 */
package app.label;

import com.welvelix.photoeditor.common.utils.Result;

import java.util.Collections;
import java.util.List;
import app.filter.NonEmptyFilter;
import app.integration.KeyMapper;

import app.ads.admob.ListElementMapper;
import app.ads.admob.ListTransformer;
import app.ads.admob.DefaultValueMapper;
import java.util.function.Consumer;
import app.list.ListExtractor;

public final class SubjectLabelConsumer implements Consumer {
    public final androidx.lifecycle.MutableLiveData liveData;
    public final SearchViewModel viewModel;

    public SubjectLabelConsumer(SearchViewModel searchViewModel, androidx.lifecycle.MutableLiveData mutableLiveData) {
        this.viewModel = searchViewModel;
        this.liveData = mutableLiveData;
    }

    @Override
    public final void accept(Object obj) {
        Result result = (Result) obj;
        SearchViewModel searchViewModel = this.viewModel;
        // Called only for its effect: a null viewModel fails here with NullPointerException.
        searchViewModel.getClass();
        String str = (String) result.map(new DefaultValueMapper(17)).getOrElse("");
        this.liveData.setValue(result.map(new KeyMapper(14)).filter(new NonEmptyFilter(14)).map(new ListTransformer(str, 1)));
        searchViewModel.searchResults.setValue((List) result.map(new ListElementMapper(22)).filter(new ListExtractor(25)).map(new ListTransformer(str, 1)).getOrElse(Collections.emptyList()));
    }
}
