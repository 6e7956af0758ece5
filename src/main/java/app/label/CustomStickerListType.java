/*
 * Passes the generic type List of CustomStickerData to Gson, which a plain class literal cannot
 * express.
 */
package app.label;

import com.google.gson.reflect.TypeToken;
import com.welvelix.photoeditor.main.model.data.CustomStickerData;

import java.util.List;

class CustomStickerListType extends TypeToken<List<CustomStickerData>> {
    public CustomStickerListType() {
    }
}
