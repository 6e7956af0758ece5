/*
 * Immutable holder of one banner's kind, guid, resource JSON and file base URL, all set once in
 * the constructor; it neither parses nor checks them, so any string may be null as passed.
 */
package com.welvelix.photoeditor.main.ui.view.homebanner;

import com.welvelix.photoeditor.main.ui.view.homebanner.BannerType;

/**
 * One "try it" banner of the start-edit screen: the kind of resource, its guid, the resource's
 * own JSON (a sticker or background group, or a poster) and the base URL of its files.
 */
public final class BannerItem {
    public final BannerType type;
    public final String id;
    public final String content;
    public final String baseUrl;

    public BannerItem(BannerType type, String id, String content, String baseUrl) {
        this.type = type;
        this.id = id;
        this.content = content;
        this.baseUrl = baseUrl;
    }
}
