/*
 * Gives Gson the full generic type SearchResult<BackgroundItem>, which a plain Class cannot
 * express, for ResultSupplier kind 0.
 */
package app.api;

import com.google.gson.reflect.TypeToken;
import com.welvelix.photoeditor.main.model.data.BackgroundItem;
import com.welvelix.photoeditor.main.model.data.SearchResult;

class BackgroundSearchTypeToken extends TypeToken<SearchResult<BackgroundItem>> {

    public BackgroundSearchTypeToken() {
    }
}
