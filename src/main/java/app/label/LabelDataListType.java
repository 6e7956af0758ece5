/*
 * Gson TypeToken that captures List<LabelData>, so label lists can be deserialized with their
 * generic type.
 */
package app.label;

import com.google.gson.reflect.TypeToken;
import com.welvelix.photoeditor.main.model.data.LabelData;

import java.util.List;

class LabelDataListType extends TypeToken<List<LabelData>> {
    public LabelDataListType() {}
}
