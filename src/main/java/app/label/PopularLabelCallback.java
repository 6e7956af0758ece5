package app.label;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;

import java.util.Collections;

import util.CollectionUtils2;
import app.log2.AppContextHolder;
import java.util.function.Consumer;
import app.net.RequestCallback;

/**
 * Handles the network reply for popular labels: it caches the raw body and updates the UI only
 * while no suggestions exist.
 */
public final class PopularLabelCallback implements RequestCallback {
    public final Consumer fallbackCallback;
    public final Consumer successCallback;
    public final SearchViewModel viewModel;

    public PopularLabelCallback(SearchViewModel searchViewModel, PopularLabelParser popularLabelParser, PopularLabelConsumer searchResultConsumer) {
        this.viewModel = searchViewModel;
        this.successCallback = popularLabelParser;
        this.fallbackCallback = searchResultConsumer;
    }

    @Override
    public final void onFailure(OkHttpException okHttpException) {
        // Only when no suggestions are present, a failure passes an empty list on, so consumers still
        // run with no popular labels.
        if (!CollectionUtils2.isNotEmpty(viewModel.suggestions.getValue())) {
            fallbackCallback.accept(Collections.emptyList());
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        SearchViewModel searchViewModel = viewModel;
        // The body is always cached under the per-type key, even when nothing is shown, so the
        // next load can read it.
        searchViewModel.searchCache.save(AppContextHolder.application, "popular_cache_" + searchViewModel.type, new String(com.blankj.utilcode.util.EncodeUtils.base64Encode(String.valueOf(obj))));
        if (!CollectionUtils2.isNotEmpty(searchViewModel.suggestions.getValue())) {
            successCallback.accept(String.valueOf(obj));
        }
    }
}
