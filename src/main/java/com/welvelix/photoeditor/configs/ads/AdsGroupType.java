package com.welvelix.photoeditor.configs.ads;

/**
 * Ad groups by feature area: default, beautify, edit, aging, remove and enhance.
 */
public enum AdsGroupType {

    /**
     * 默认广告组
     */
    DEFAULT,

    /**
     * 美颜广告组
     */
    BEAUTIFY,

    /**
     * 编辑部分的广告组
     */
    EDIT,

    /**
     * 老化广告组
     */
    AGING,

    /**
     * 抠图广告组
     */
    REMOVE,

    /**
     * 修复广告组
     */
    ENHANCE
}
