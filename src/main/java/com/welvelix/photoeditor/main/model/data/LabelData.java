/*
 * Gson-mapped label holding its value under "label_value", related entries under
 * "label_relations", and an id. isValid is the check to run before a label is used.
 */
package com.welvelix.photoeditor.main.model.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@Keep
public class LabelData implements Serializable {

    @SerializedName("label_relations")
    private List<String> relationList;
    @SerializedName("label_value")
    private String value;
    private String id;

    public List<String> getRelationList() {
        return relationList;
    }

    public String getValue() {
        return value;
    }

    public void setRelationList(List<String> relationList) {
        this.relationList = relationList;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns false for a null label or for a null or empty id or value. The relation list is not
     * checked, so a label with no relations still passes.
     */
    public static boolean isValid(LabelData labelData) {
        return labelData != null
                && !TextUtils.isEmpty(labelData.id)
                && !TextUtils.isEmpty(labelData.value);
    }
}
