/*
 * Gson type token that keeps the erased element type, so JSON can be parsed into a list of
 * CustomStickerData.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.google.gson.reflect.TypeToken;
import com.welvelix.photoeditor.main.model.data.CustomStickerData;

import java.util.List;

class CustomStickerListTypeToken extends TypeToken<List<CustomStickerData>> {
    public CustomStickerListTypeToken() {
    }
}
