/*
 * Backs a resource search screen for one resource type, holding keyword, history, suggestions,
 * labels and image results as LiveData. The constructor opens a preference store and submits two
 * startup jobs to a four-thread pool. loadLabels reads the label tree file, groups its labels and
 * replaces labelMap. searchImages records history and starts a remote image search whose results
 * reach a fresh LiveData. onCleared shuts the pool down.
 */
package app.label;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.model.data.LabelData;
import com.welvelix.photoeditor.main.model.data.SearchData;
import com.welvelix.photoeditor.main.ui.activity.DispatchRunnable2;
import com.welvelix.photoeditor.main.ui.activity.FilterPredicate;
import com.welvelix.photoeditor.main.ui.activity.ViewActionRunnable;
import com.welvelix.photoeditor.main.ui.activity.SearchItemBinder;

import app.api.ApiClient;
import app.assets.PathHelper;
import app.assets.UiUtils;
import app.adapter.AdDestroyConsumer;
import app.dialog3.StringBuilderCombiner;
import app.imagesave.ValueMapper;
import app.api.ImageSearchCallback;
import app.log2.AppContextHolder;
import common.PreferenceStore;
import app.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import app.mapping.CollectKeyMapper;
import app.effects.callbacks.ListFinisher;
import ads.helper.HexColorParser;

public final class SearchViewModel extends ViewModel {
    public final ExecutorService executor = Executors.newFixedThreadPool(4);
    public final MutableLiveData<String> keyword = new MutableLiveData<>();
    public final MutableLiveData<List<String>> history = new MutableLiveData<>();
    public final MutableLiveData<List<String>> suggestions = new MutableLiveData<>();
    public final MutableLiveData<List<LabelData>> labels = new MutableLiveData<>();
    public final MutableLiveData<List<SearchData>> searchResults = new MutableLiveData<>();
    /**
     * Resource type; it also keys the saved history, e.g. type 2 stores under history_2.
     */
    public final int type;
    /**
     * ConcurrentHashMap rejects null keys and values, so the grouped map copied in by loadLabels
     * must contain none.
     */
    public final Map<String, List<LabelData>> labelMap = new java.util.concurrent.ConcurrentHashMap<>();
    /**
     * Preference store named resource_search, holding the history string written by searchImages.
     */
    public final PreferenceStore searchCache;
    public final HashMap relatedMap = new HashMap();

    public SearchViewModel(int type) {
        this.type = type;
        searchCache = new PreferenceStore("resource_search");
        // Both startup jobs run on the pool at the same time, so neither can rely on the other
        // having finished.
        executor.submit(new ViewActionRunnable(this, 5));
        executor.submit(new DispatchRunnable2(this, 10));
    }

    public static void loadLabels(SearchViewModel viewModel) {
        // If the file is missing, the list stays empty and labelMap is simply cleared.
        File file = PathHelper.getTreeFile(AssetsDirDataType.LABEL);
        ArrayList _labels_ = new ArrayList();
        Gson json = new Gson();
        if (file.exists()) {
            String contentString = UiUtils.readFile(file);
            try {
                JsonObject jsonobject = JsonParser.parseString(contentString).getAsJsonObject();
                JsonElement labels = jsonobject.get("items");
                List list = json.fromJson(labels, new LabelDataListType().getType());
                _labels_.addAll(list);
            } catch (JsonSyntaxException e) {
                if (file.isDirectory()) {
                    FileUtils.delete(file);
                } else if (file.exists() && file.isFile()) {
                    file.delete();
                }
            }
        }

        // Filters and maps the labels, then collects them into one HashMap with the three-argument
        // collect: a supplier for the map, an accumulator that binds items into it, and a
        // combiner.
        HashMap map = (HashMap) _labels_.stream().filter(new FilterPredicate(2)).map(new ValueMapper(5))
                .collect(new MapListSupplier(0), new SearchItemBinder(viewModel, 2), new AdDestroyConsumer(1));
        // Clearing then refilling is two steps, so a concurrent reader can see an empty or partial
        // map between them.
        Map g = viewModel.labelMap;
        g.clear();
        g.putAll(map);
    }

    public static List parseList(SearchViewModel viewModel, JsonArray array) {
        Gson g = new Gson();
        return g.fromJson(array, new LabelListType().getType());
    }

    /**
     * Optionally moves the keyword to the top of the history, then requests an image search and
     * returns a new LiveData for its results. Each call gets its own LiveData, and this method
     * does not touch searchResults.
     */
    public final MutableLiveData searchImages(String keyword, String offset, boolean saveHistory) {
        if (saveHistory) {
            MutableLiveData<List<String>> historyLiveData = this.history;
            // Starts from the current history after the mapper, or from an empty LinkedList when
            // no history is set.
            List _list = (List) Optional.ofNullable(historyLiveData.getValue()).map(new ListFinisher(5)).orElseGet(new LinkedListSupplier());
            // Removing and then inserting at index 0 moves a repeated keyword to the front instead
            // of duplicating it, e.g. [a, b, c] with b becomes [b, a, c].
            _list.remove(keyword);
            _list.add(0, keyword);
            // Only the first nine entries are saved, each passed through both mappers and appended
            // into one StringBuilder. The combiner matters only for parallel streams.
            StringBuilder reduce = (StringBuilder) _list.stream()
                    .limit(9L).map(new CollectKeyMapper(4)).map(new HexColorParser(7))
                    .reduce(new StringBuilder(), new CommaAppendFunction(), new StringBuilderCombiner());
            Application app = AppContextHolder.application;
            String historyKey = "history_" + this.type;
            String valueStr = reduce.toString();
            // Stored under history_ plus the type, so each resource type keeps its own history.
            this.searchCache.save(app, historyKey, valueStr);
            // setValue requires the main thread, and the published list is capped at nine entries
            // like the saved string.
            historyLiveData.setValue((List) _list.stream().limit(9L).collect(Collectors.toList()));
        }
        MutableLiveData searchResultsLiveData = new MutableLiveData();
        ImageSearchResultConsumer resultConsumer = new ImageSearchResultConsumer(searchResultsLiveData);
        ApiClient api = ApiClient.getInstance();
        ImageSearchCallback apiCallback = new ImageSearchCallback(resultConsumer);
        // Builds the image_search URL under the API base URL with keyword, offset and a fixed
        // platform, then lets the client add its common parameters.
        Uri.Builder builder = Uri.parse(ApiClient.getApiBaseUrl(api.application)).buildUpon().appendEncodedPath("image_search");
        builder.appendQueryParameter("keyword", keyword);
        builder.appendQueryParameter("offset", offset);
        builder.appendQueryParameter("platform", "bing");
        api.appendCommonParams(builder);
        String requestUrl = builder.build().toString();
        // The callback wraps the consumer built around the returned LiveData, which is how results
        // reach the caller.
        ApiClient.requestJson(requestUrl, apiCallback);
        return searchResultsLiveData;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // shutdown lets already submitted jobs finish but refuses new ones.
        this.executor.shutdown();
    }

    /**
     * Lets ViewModelProvider build a SearchViewModel with a type argument, which the default
     * factory cannot supply.
     */
    public static final class SearchViewModelFactory implements ViewModelProvider.Factory {
        public final int type;

        public SearchViewModelFactory(int type) {
            this.type = type;
        }

        @Override
        @NonNull
        public final <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Ignores modelClass and always builds a SearchViewModel, so asking for any other
            // class fails the cast at the caller.
            return (T) new SearchViewModel(this.type);
        }
    }
}
