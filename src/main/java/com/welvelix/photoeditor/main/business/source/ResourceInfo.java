/*
 * Immutable Serializable record of a resource's type, id, URL, optional thumbnail URL and optional
 * entity. Each constructor fills a different subset and leaves the rest null, so callers must
 * null-check whatever their constructor did not set.
 */
package com.welvelix.photoeditor.main.business.source;

import java.io.Serializable;

/**
 * 资源实体对外提供的类
 */
public class ResourceInfo implements Serializable {
    /**
     * 资源id
     */
    private final String guid;
    /**
     * 资源URL
     */
    private final String url;

    /**
     * 资源类型
     */
    private final String resourceType;

    /**
     * Entity
     */
    private final Serializable resource;

    /**
     * 缩略图URL
     */
    private final String thumbUrl;

    /**
     * Only type, id and URL are set; entity and thumbnail stay null.
     */
    public ResourceInfo(String resourceType, String guid,String url) {
        resource = null;
        thumbUrl = null;
        this.resourceType = resourceType;
        this.guid = guid;
        this.url = url;

    }

    public String getGuid() {
        return guid;
    }

    public Serializable getResource() {
        return resource;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Carries an entity alongside the URL; thumbnail stays null.
     */
    public ResourceInfo(String resourceType, String guid, String url, Serializable resource) {
        this.resourceType = resourceType;
        this.guid = guid;
        this.url = url;
        thumbUrl = null;
        this.resource = resource;
    }

    /**
     * Variant with a thumbnail URL and no entity.
     */
    public ResourceInfo(String resourceType, String guid, String url, String thumbUrl) {
        this.resourceType = resourceType;
        this.guid = guid;
        this.url = url;
        this.thumbUrl = thumbUrl;
        resource = null;
    }

    /**
     * Here the URL is null, so getUrl returns null for entity-only resources.
     */
    public ResourceInfo(String resourceType, String guid, Serializable resource) {
        this.resourceType = resourceType;
        this.guid = guid;
        this.resource = resource;
        thumbUrl =null;
        url =null;
    }
}
