/*
 * Gson model: the SerializedName keys tie the JSON fields to the private fields, which are read
 * back through plain getters.
 */
package com.welvelix.photoeditor.ai.aifilter.models;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One style of the AI filters (the list under AssetsDirDataType.AI_FILTER): its id, shown name,
 * the category it is listed under, its preview and whether it needs pro. Styles are equal when
 * their ids are.
 */
public class AiFilterStyleModel {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("thumb_url")
    private String thumbUrl;
    @SerializedName("is_pro")
    private boolean pro;

    /**
     * Gson can fill an instance through this empty constructor.
     */
    public AiFilterStyleModel() {
    }

    /**
     * Leaves thumbUrl null and pro false.
     */
    public AiFilterStyleModel(String id, String name, String categoryId) {
        this.id = id;
        this.name = name;
        this.categoryId = categoryId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public boolean isPro() {
        return pro;
    }

    @Override
    public boolean equals(Object o) {
        // Compared by id only, so two styles with null ids are equal, and name, category and pro
        // are ignored.
        return o instanceof AiFilterStyleModel && Objects.equals(id, ((AiFilterStyleModel) o).id);
    }

    @Override
    public int hashCode() {
        // Hashes the id alone, matching equals; a null id hashes to 0.
        return Objects.hashCode(id);
    }
}
