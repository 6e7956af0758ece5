/*
 * Gives Gson the full generic type SearchResult<StickerItem>, which a plain Class cannot express.
 */
package app.api;

import com.google.gson.reflect.TypeToken;
import com.welvelix.photoeditor.main.model.data.SearchResult;
import com.welvelix.photoeditor.main.model.data.StickerItem;

class StickerSearchTypeToken extends TypeToken<SearchResult<StickerItem>> {

    public StickerSearchTypeToken() {
    }
}
