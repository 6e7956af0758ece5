/*
 * Describes one frame resource used by a draft: ids, thumbnail and zip URLs, a base URL, lock and
 * publish flags, and tags. Every field except baseUrl is final and set only by the constructor, so
 * the base URL is the only value that can change after creation.
 */
package com.welvelix.photoeditor.draft.bean.draft;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

@Keep
public class DraftFrameItemInfo {

    @NonNull
    private final String guid;
    @NonNull
    private final String groupGuid;
    @NonNull
    private final String thumbUrl;
    @NonNull
    private final String zipUrl;
    private final boolean isLock;
    private final boolean isPublish;
    @NonNull
    private final List<String> tagList;
    @NonNull
    private String baseUrl;

    public DraftFrameItemInfo(@NonNull String guid,
                              @NonNull String groupGuid,
                              @NonNull String thumbUrl,
                              @NonNull String zipUrl,
                              @NonNull String baseUrl,
                              boolean isLock,
                              boolean isPublish,
                              @NonNull List<String> tagList) {
        this.guid = guid;
        this.groupGuid = groupGuid;
        this.thumbUrl = thumbUrl;
        this.zipUrl = zipUrl;
        this.baseUrl = baseUrl;
        this.isLock = isLock;
        this.isPublish = isPublish;
        // The tag list is stored by reference, so later changes the caller makes to that list show
        // through getTagList.
        this.tagList = tagList;
    }

    public @NonNull String getGroupGuid() {
        return groupGuid;
    }

    public @NonNull String getGuid() {
        return guid;
    }

    public @NonNull List<String> getTagList() {
        return tagList;
    }

    public @NonNull String getThumbUrl() {
        return thumbUrl;
    }

    public @NonNull String getZipUrl() {
        return zipUrl;
    }

    public boolean isLock() {
        return isLock;
    }

    public boolean isPublish() {
        return isPublish;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
