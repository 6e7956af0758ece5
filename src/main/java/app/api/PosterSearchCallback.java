/*
 * Parses a poster search response into a Result for the consumer. The JSON's base_url is paired
 * with each entry of its items array to build PosterItems, which become the search items, while
 * the recommendations come from posters PosterManager already holds. Invalid JSON and a missing
 * items array both end as a failure Result and return before any success is sent.
 */
package app.api;

import com.welvelix.lib_network.okhttp.exception.OkHttpException;
import com.welvelix.photoeditor.common.utils.Result;
import com.welvelix.photoeditor.main.model.data.SearchResult;
import com.welvelix.photoeditor.poster.model.PosterItem;
import com.welvelix.photoeditor.poster.model.PosterItemGroup;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.assets.PosterManager;
import java.util.function.Consumer;
import app.net.RequestCallback;
import poster2.PosterParseUtils;
import app.label.StyleLabelConsumer;

public final class PosterSearchCallback implements RequestCallback {

    public final Consumer consumer;

    public PosterSearchCallback(StyleLabelConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void onFailure(OkHttpException e) {
        Result result = Result.failure(String.valueOf(e));
        consumer.accept(result);
    }

    @Override
    public final void onSuccess(Object obj) {
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject(obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            consumer.accept(Result.failure(String.valueOf(e)));
            return;
        }
        // optString gives "" when base_url is absent, so item parsing still runs with an empty
        // base.
        String cdnUrl = jSONObject.optString("base_url");
        JSONArray jSONArray = jSONObject.optJSONArray("items");
        // With no "items" array it reports a failure to the consumer.
        if (jSONArray == null) {
            consumer.accept(Result.failure("Search response has no items"));
            return;
        }
        ArrayList posterList = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject jSONObject2 = null;
            try {
                jSONObject2 = jSONArray.getJSONObject(i);
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
            // Every item is parsed with the same base URL, and the third argument is always false
            // here.
            PosterItem posterItem = PosterParseUtils.parsePoster(cdnUrl, jSONObject2.toString(), false);
            posterList.add(posterItem);
        }
        SearchResult posterItemSearchResult = new SearchResult();
        posterItemSearchResult.setSearchItems(posterList);
        SearchResult result = new SearchResult();
        result.setSearchItems(posterList);
        PosterManager posterManager = PosterManager.getInstance();
        ArrayList list = new ArrayList();
        // Walks PosterManager's groups in their stored order, so recommendations follow that
        // order.
        Iterator<PosterItemGroup> iterator = posterManager.posterGroups.iterator();
        while (iterator.hasNext()) {
            // The cap spans all groups: with 10 visible posters in the first group and 20 in the
            // second, the list gets all 10 and then the first 14 of the second; later ones are
            // still visited but skipped.
            for (PosterItem item : iterator.next().posterItemList) {
                // Recommendations take at most 24 visible posters
                if (item.needShow && list.size() < 24) {
                    list.add(item);
                }
            }
        }
        result.setRecommendItems(list);
        // Only search items parsed from this response and the PosterManager recommendations go
        // into the success Result.
        Result successResult = Result.success(result);
        consumer.accept(successResult);
    }
}
