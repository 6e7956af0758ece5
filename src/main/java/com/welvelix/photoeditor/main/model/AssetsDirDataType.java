/*
 * Maps each kind of asset directory to a string key and, for some kinds, to the AssetResourceType
 * subclass tied to it. Constants built with the one-argument constructor pass a null class to the
 * two-argument one. getResourceType therefore returns null for DRAFT, FILTER, FRAME, GRAFFITI,
 * TAG, the demo kinds and a few others, and callers must check for null before using the class.
 * getName returns the custom key stored here, which is not the same as the built-in name() method.
 */
package com.welvelix.photoeditor.main.model;

import app.task3.AssetResourceType;
import app.resourcedownload.AiFilterAssetResource;
import app.resourcedownload.BackdropCategoriesAssetResource;
import app.resourcedownload.BackgroundAssetResource;
import app.resourcedownload.BannerAssetResource;
import app.resourcedownload.BlurBackgroundAssetResource;
import app.resourcedownload.DoubleExposeAssetResource;
import app.resourcedownload.ExploreRecommendFeedAssetResource;
import app.resourcedownload.ExploreAssetResource;
import app.resourcedownload.FilterCategoryAssetResource;
import app.resourcedownload.FontAssetResource;
import app.resourcedownload.LabelAssetResource;
import app.resourcedownload.LayoutAssetResource;
import app.resourcedownload.LightFxAssetResource;
import app.resourcedownload.MagicBgAssetResource;
import app.resourcedownload.NeonAssetResource;
import app.resourcedownload.MaterialsAssetResource;
import app.resourcedownload.PosterResourceDownloader;
import app.resourcedownload.PushResourceDownloader;
import app.resourcedownload.RecommendFeedsAssetResource;
import app.resourcedownload.StickerResourceDownloader;
import app.resourcedownload.FaceSwapResourceDownloader;
import app.resourcedownload.TagsResourceDownloader;
import app.resourcedownload.UserReturnResourceDownloader;
import app.resourcedownload.WatermarkResourceDownloader;

public enum AssetsDirDataType {
    RECOMMEND_FEEDS("recommend_feeds", RecommendFeedsAssetResource.class),
    LAYOUT("layout", LayoutAssetResource.class),
    /**
     * TAGS ("tags") and TAG ("tag") are separate keys, and only TAGS has a resource class.
     */
    TAGS("tags", TagsResourceDownloader.class),
    POSTER("poster", PosterResourceDownloader.class),
    BACKGROUND("background", BackgroundAssetResource.class),
    STICKER("sticker", StickerResourceDownloader.class),
    LABEL("label", LabelAssetResource.class),
    FONT("font", FontAssetResource.class),
    PUSH("push", PushResourceDownloader.class),
    BACKDROP_CATEGORIES("backdrop_categories", BackdropCategoriesAssetResource.class),
    WATERMARK("watermark", WatermarkResourceDownloader.class),
    DRAFT("draft"),
    DRESS_UP_TATTOO("dress_up_tattoo"),
    GUIDE_DEMO("guide_demo"),
    AGEING_DEMO("ageing_demo"),
    AI_FILTER_DEMO("ai_filter_demo"),
    EYES_DEMO("eyes_demo"),
    HAIRSTYLE_DEMO("hairstyle_demo"),
    FILTER("filter"),
    FRAME("frame"),
    GRAFFITI("graffiti"),
    AI_FILTER("ai_filter", AiFilterAssetResource.class),
    FILTER_CATEGORY("filter_category", FilterCategoryAssetResource.class),
    USER_RETURN("user_return", UserReturnResourceDownloader.class),
    MATERIALS("materials", MaterialsAssetResource.class),
    BLUR_BACKGROUND("blurred_background", BlurBackgroundAssetResource.class),
    BANNER("banner", BannerAssetResource.class),
    SWAP_FACE("swap_face", FaceSwapResourceDownloader.class),
    TAG("tag"),
    REMOVE_DEMO("remove_demo"),
    ENHANCE_DEMO("enhance_demo"),
    SCRAPBOOK_STYLE("scrapbook_style"),
    LIGHT_FX("light_fx", LightFxAssetResource.class),
    DOUBLE_EXPOSE_IMAGE("double_expose", DoubleExposeAssetResource.class),
    NEON("neon", NeonAssetResource.class),
    MAGIC_BG("magic_bg", MagicBgAssetResource.class),
    EXPLORE("explore", ExploreAssetResource.class),
    EXPLORE_RECOMMEND_FEED("explore_recommend_feed", ExploreRecommendFeedAssetResource.class);

    /**
     * Directory key. Most keys are the lowercase constant name, but BLUR_BACKGROUND uses
     * "blurred_background" and DOUBLE_EXPOSE_IMAGE uses "double_expose", so the key cannot be
     * derived from name().
     */
    private final String name;
    /**
     * Null for every constant declared with only a key.
     */
    private final Class<? extends AssetResourceType> resourceType;

    /**
     * Chains to the full constructor with a null resource type, so both fields are assigned in one
     * place.
     */
    AssetsDirDataType(String name) {
        this(name, null);
    }

    /**
     * Returns the stored key, e.g. "blurred_background" for BLUR_BACKGROUND, where name() would
     * give "BLUR_BACKGROUND".
     */
    public String getName() {
        return name;
    }

    public Class<? extends AssetResourceType> getResourceType() {
        return resourceType;
    }

    AssetsDirDataType(String name, Class<? extends AssetResourceType> resourceType) {
        this.name = name;
        this.resourceType = resourceType;
    }
}
