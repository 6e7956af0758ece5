package com.welvelix.photoeditor.ai.request;

/**
 * AI 能力需要请求服务器的分类
 */
public enum RequestFeatureType {
    /**
     * 高清画质
     */
    ENHANCE,

    /**
     * Declaration order sets the ordinal values, so new types go at the end if ordinals are
     * persisted.
     */
    REMOVE,

    AI_FILTER,

    /**
     * AI 发型
     */
    HAIR_STYLE,

    /**
     * AI 发色
     */
    HAIR_COLOR,

    /**
     * AI美妆 - 睁眼
     */
    OPEN_EYES,

    /**
     * AI 年龄
     */
    AI_AGING,

    /**
     * AI 天空
     */
    AI_SKY,

    /**
     * AI 美妆 -立即涂上
     */
    LIPSTICK,

    /**
     * 换脸
     */
    SWAP_FACE,

    /**
     * 检测人脸
     */
    DETECT,

    /**
     * 抠图
     */
    CUTOUT
}
