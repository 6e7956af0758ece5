/*
 * Describes one filter entry: its identity and display strings, priority, status flags, image
 * URLs, tags, extra text, adjustable parameters and shader sources. Both shaders start as a
 * pass-through program that draws the input unchanged. Their setters keep the current source when
 * given an empty string. Items order by priority alone.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * filter info.
 */
public final class FilterItemInfo implements Comparable<FilterItemInfo>, Serializable {
    /**
     * Only id is fixed at construction. Guid, type and name can be replaced later but are marked
     * non-null.
     */
    @NonNull
    private final String id;
    @NonNull
    private String guid;
    @NonNull
    private String type;
    @NonNull
    private String name;
    private int priority;
    private boolean isPro;
    private boolean isLocal;

    private String baseUrl;

    private boolean favorites;

    private boolean canAdjust = false;

    /**
     * Starts as an empty string rather than null, as rawImgUrl does. Neither setter checks for
     * null at runtime.
     */
    @NonNull
    private String thumbUrl = "";

    private boolean hasRawImg = false;

    @NonNull
    private String rawImgUrl = "";

    /**
     * The default vertex stage passes position and texture coordinate through unchanged. The
     * varying name must match what the fragment shader reads.
     */
    @NonNull
    private String vertexShader = "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            " \n" +
            "varying vec2 textureCoordinate;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "}";
    /**
     * The default fragment stage copies each texel of inputImageTexture as is, so an item with no
     * custom shader renders the image unchanged.
     */
    @NonNull
    private String fragmentShader = "varying highp vec2 textureCoordinate;\n" +
            " \n" +
            "uniform sampler2D inputImageTexture;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "}";
    @NonNull
    private List<String> tags;

    /**
     * Null until setExtra is called, like baseUrl, which has no default at all.
     */
    @Nullable
    private String extra = null;

    @NonNull
    private List<FilterAdjustInfo> adjustInfoList;

    public FilterItemInfo(@NonNull String id, @NonNull String guid, @NonNull String type,
                          @NonNull String name, int priority, boolean isPro, boolean isLocal) {
        this.id = id;
        this.guid = guid;
        this.type = type;
        this.name = name;
        this.priority = priority;
        this.isPro = isPro;
        this.isLocal = isLocal;
        // Starts empty. FilterLoadAllTask treats element 0, when present, as the default adjust
        // entry.
        this.adjustInfoList = new ArrayList<>();
        this.tags = new ArrayList<>();
        this.favorites = false;
    }

    @NonNull
    public List<FilterAdjustInfo> getAdjustInfoList() {
        // Returns the held list itself, not a copy, so a caller's changes alter this item.
        return adjustInfoList;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    @Nullable
    public String getExtra() {
        return extra;
    }

    @NonNull
    public String getFragmentShader() {
        return fragmentShader;
    }

    @NonNull
    public String getGuid() {
        return guid;
    }

    @NonNull
    public String getId() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    @NonNull
    public String getRawImgUrl() {
        return rawImgUrl;
    }

    @NonNull
    public List<String> getTags() {
        return tags;
    }

    @NonNull
    public String getThumbUrl() {
        return thumbUrl;
    }

    @NonNull
    public String getType() {
        return type;
    }

    @NonNull
    public String getVertexShader() {
        return vertexShader;
    }

    public boolean isCanAdjust() {
        return canAdjust;
    }

    public boolean isFavorites() {
        return favorites;
    }

    public boolean isHasRawImg() {
        return hasRawImg;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public boolean isPro() {
        return isPro;
    }

    /**
     * Stores the given list reference. The list built in the constructor is dropped.
     */
    public void setAdjustInfoList(@NonNull List<FilterAdjustInfo> adjustInfoList) {
        this.adjustInfoList = adjustInfoList;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setCanAdjust(boolean canAdjust) {
        this.canAdjust = canAdjust;
    }

    public void setExtra(@Nullable String extra) {
        this.extra = extra;
    }

    public void setFavorites(boolean favorites) {
        this.favorites = favorites;
    }

    public void setFragmentShader(@NonNull String fragmentShader) {
        // An empty string is ignored and the previous source is kept, so this setter can't clear a
        // shader. A string of only spaces is not empty and is stored.
        if (!fragmentShader.isEmpty()) {
            this.fragmentShader = fragmentShader;
        }
    }

    public void setGuid(@NonNull String guid) {
        this.guid = guid;
    }

    public void setHasRawImg(boolean hasRawImg) {
        this.hasRawImg = hasRawImg;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setPro(boolean pro) {
        isPro = pro;
    }

    public void setRawImgUrl(@NonNull String rawImgUrl) {
        this.rawImgUrl = rawImgUrl;
    }

    public void setTags(@NonNull List<String> tags) {
        this.tags = tags;
    }

    public void setThumbUrl(@NonNull String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setType(@NonNull String type) {
        this.type = type;
    }

    public void setVertexShader(@NonNull String vertexShader) {
        // Same rule as setFragmentShader: an empty string keeps the current vertex source.
        if (!vertexShader.isEmpty()) {
            this.vertexShader = vertexShader;
        }
    }

    /**
     * Orders by ascending priority: priorities 3 and 7 give a negative result, so the 3 sorts
     * first. Integer.compare avoids the overflow that subtracting extreme values would cause.
     * Distinct items with equal priority compare as 0. A null other throws NullPointerException.
     */
    @Override
    public int compareTo(FilterItemInfo other) {
        if (other == this) return 0;
        return Integer.compare(this.getPriority(), other.getPriority());
    }
}
