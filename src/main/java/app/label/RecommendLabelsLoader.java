/*
 * Loads popular labels for the view model's type, first from the cache and then from the network.
 * It builds a PopularLabelConsumer for the incoming list and a PopularLabelParser that feeds it. A
 * cached reply is Base64-decoded and parsed at once. A request to the recommend_labels endpoint
 * then goes out, and its PopularLabelCallback caches the new body and passes it to the same
 * parser, or passes an empty list to the consumer on failure.
 */
package app.label;

import android.app.Application;
import android.net.Uri;
import android.util.Base64;

import java.util.List;

import app.api.ApiClient;
import app.log2.AppContextHolder;
import java.util.function.Consumer;

public final class RecommendLabelsLoader implements Consumer {
    public final SearchViewModel viewModel;

    public RecommendLabelsLoader(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public final void accept(Object obj) {
        final List list = (List) obj;
        viewModel.getClass();
        final PopularLabelConsumer searchResultConsumer = new PopularLabelConsumer(viewModel, list);
        final PopularLabelParser popularLabelParser = new PopularLabelParser(viewModel, searchResultConsumer);
        Application application = AppContextHolder.application;
        int viewModelType = viewModel.type;
        String cacheKey = "popular_cache_" + viewModelType;
        // The cache key carries the type; for example, type 1 gives "popular_cache_1".
        String value = viewModel.searchCache.getString(application, cacheKey, "");
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(value)) {
            if (value != null && value.length() != 0) {
                // Flag 2 is Base64.NO_WRAP.
                value = new String(Base64.decode(value, 2));
            } else {
                value = new String(new byte[0]);
            }
            popularLabelParser.accept(value);
        }
        // Maps the type to the material_type value: 0 is background, 1 is sticker, 2 is poster.
        // Any other type keeps the initial "sticker"; for example, 5 gives sticker.
        String type = viewModelType == 0 ? "background" : "sticker";
        if (viewModelType == 0) {
            type = "background";
        } else if (viewModelType == 1) {
            type = "sticker";
        } else if (viewModelType == 2) {
            type = "poster";
        }
        ApiClient apiClient = ApiClient.getInstance();
        final PopularLabelCallback popularLabelCallback = new PopularLabelCallback(viewModel, popularLabelParser, searchResultConsumer);
        String baseUrl = ApiClient.getStaticApiBaseUrl(apiClient.application);
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon().appendEncodedPath("recommend_labels");
        apiClient.appendCommonParams(builder);
        // material_type is appended to the string form of the built URI, and the reply goes to
        // popularLabelCallback.
        ApiClient.requestJson(builder.build().toString() + "&material_type=" + type, popularLabelCallback);
    }
}
