/*
 * Generic Gson target for a search response: a base URL, the matched items under "items" and
 * suggestions under "recommend_items". T is fixed by the type the response is parsed into.
 */
package com.welvelix.photoeditor.main.model.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class SearchResult<T> implements Serializable {

    @SerializedName("base_url")
    private String baseUrl;

    /**
     * This list and recommendItems stay null, not empty, when the response omits the key and no
     * setter is called, so check them before iterating.
     */
    @SerializedName("items")
    private List<T> searchItems;

    @SerializedName("recommend_items")
    private List<T> recommendItems;

    public String getBaseUrl() {
        return baseUrl;
    }

    public List<T> getRecommendItems() {
        return recommendItems;
    }

    public List<T> getSearchItems() {
        return searchItems;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setRecommendItems(List<T> recommendItems) {
        this.recommendItems = recommendItems;
    }

    public void setSearchItems(List<T> searchItems) {
        this.searchItems = searchItems;
    }
}
