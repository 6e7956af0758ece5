/*
 * Describes each feature that can be recommended in the exit edit dialog. Each one holds an id,
 * icon and dialog image resource ids, a preview video URL, a feature name, dialog title, content
 * and button string ids, and a recommended flag. Every field has a getter and a setter. Each enum
 * constant exists once per process, so a setter call changes the value every later reader of that
 * constant sees. All eight constants start with isRecommended false, so a true value can only come
 * from setRecommended.
 */
package com.welvelix.photoeditor.main.model;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum RecommendFunctionExitEditType {
    /**
     * Arguments follow the constructor order, not the field order: id, dialog image, icon, video
     * URL, feature name, dialog title, content, button text, then the recommended flag.
     */
    ENHANCER("enhance", R.drawable.img_exit_edit_recommend_fun_enhancer, R.drawable.ic_vector_enhance_enable,
            "https://resources.example/photoart/photoart_video/exit_edit_recommend_fun/enhance.mp4",
            R.string.enhance_title, R.string.exit_edit_recommend_fun_title_enhance,
            R.string.exit_edit_recommend_fun_content_enhance, R.string.exit_edit_recommend_fun_btn_enhance, false
    ),
    CUTOUT("cutout", R.drawable.img_exit_edit_recommend_fun_cutout, R.drawable.ic_vector_home_cutout_enable,
            "https://resources.example/photoart/photoart_video/exit_edit_recommend_fun/cutout.mp4",
            R.string.cutout, R.string.exit_edit_recommend_fun_title_cutout,
            R.string.exit_edit_recommend_fun_content_cutout, R.string.exit_edit_recommend_fun_btn_cutout, false
    ),
    /**
     * The feature name string comes from the croppylib R class rather than the app's R class; the
     * other text ids are the app's own.
     */
    REMOVE("remove", R.drawable.img_exit_edit_recommend_fun_remove, R.drawable.ic_vector_remove_enable,
            "https://resources.example/photoart/photoart_video/exit_edit_recommend_fun/remove.mp4",
            com.elvalia.croppylib.R.string.remove, R.string.exit_edit_recommend_fun_title_remove,
            R.string.exit_edit_recommend_fun_content_remove, R.string.exit_edit_recommend_fun_btn_remove, false
    ),
    DOUBLE_EXPOSE("double_expose", R.drawable.img_exit_edit_recommend_fun_double_expose, R.drawable.ic_vector_effect_double_expose,
            "https://resources.example/photoart/photoart_video/exit_edit_recommend_fun/double_expose.mp4",
            R.string.double_expose_title, R.string.exit_edit_recommend_fun_title_double_expose,
            R.string.exit_edit_recommend_fun_content_double_expose,R.string.exit_edit_recommend_fun_btn_double_expose, false
    ),
    LIGHT_FX("light_fx", R.drawable.img_exit_edit_recommend_fun_light_fx, R.drawable.ic_vector_effect_light_fx,
            "https://resources.example/photoart/photoart_video/exit_edit_recommend_fun/fenrovel.mp4",
            R.string.light_fx_title, R.string.exit_edit_recommend_fun_title_light_fx,
            R.string.exit_edit_recommend_fun_content_light_fx, R.string.exit_edit_recommend_fun_btn_light_fx, false
    ),
    FILTER("filter",R.drawable.img_exit_edit_recommend_fun_filter, R.drawable.ic_vector_filter_enable,
            "https://resources.example/photoart/photoart_video/exit_edit_recommend_fun/filter.mp4",
            R.string.filter, R.string.exit_edit_recommend_fun_title_filter,
            R.string.exit_edit_recommend_fun_content_filter, R.string.exit_edit_recommend_fun_btn_filter, false
    ),
    AI_FILTER("ai_filter", R.drawable.img_exit_edit_recommend_fun_ai_filter, R.drawable.ic_vector_ai_filters_enable,
            "https://resources.example/photoart/photoart_video/exit_edit_recommend_fun/mivora.mp4",
            R.string.text_ai_filters, R.string.exit_edit_recommend_fun_title_ai_filter,
            R.string.exit_edit_recommend_fun_content_ai_filter, R.string.exit_edit_recommend_fun_btn_ai_filter, false
    ),
    HAIR_STYLE("hair_style", R.drawable.img_exit_edit_recommend_fun_hairstyle, R.drawable.ic_vector_hairstyle,
            "https://resources.example/photoart/photoart_video/exit_edit_recommend_fun/hairstyle.mp4",
            R.string.text_beauty_hairstyle, R.string.exit_edit_recommend_fun_title_hairstyle,
            R.string.exit_edit_recommend_fun_content_hairstyle, R.string.exit_edit_recommend_fun_btn_hairstyle, false
    );

    /**
     * Short lowercase key that mirrors the constant name for every constant except ENHANCER, whose
     * id is "enhance".
     */
    private String funId;
    /**
     * feature name
     */
    private int funTitle;
    /**
     * Drawable id of the feature's icon, kept apart from the dialog image held in showResource.
     */
    private int funIcon;
    /**
     * exit edit dialog: show image resource
     */
    private int showResource;
    /**
     * exit edit dialog: btn show resource
     */
    private int btnShowResource;
    /**
     * exit edit dialog: title
     */
    private int title;
    /**
     * exit edit dialog: content
     */
    private int content;
    /**
     * Starts false for every constant; only setRecommended changes it, and the change is shared by
     * all users of the constant.
     */
    private boolean isRecommended;
    /**
     * Full address given per constant, not built from funId; the LIGHT_FX and AI_FILTER file names
     * differ from their ids.
     */
    private String videoUrl;

    /**
     * Copies each argument into the field of the same name. All the ids are ints and the parameter
     * order differs from the field order, so two swapped ids would still compile.
     */
    RecommendFunctionExitEditType(String funId, int showResource, int funIcon, String videoUrl, int funTitle, int title, int content, int btnShowResource, boolean isRecommended) {
        this.funId = funId;
        this.showResource = showResource;
        this.funIcon = funIcon;
        this.videoUrl = videoUrl;
        this.funTitle = funTitle;
        this.title = title;
        this.content = content;
        this.btnShowResource = btnShowResource;
        this.isRecommended = isRecommended;
    }

    public int getBtnShowResource() {
        return btnShowResource;
    }

    public int getContent() {
        return content;
    }

    public int getFunIcon() {
        return funIcon;
    }

    public String getFunId() {
        return funId;
    }

    public int getFunTitle() {
        return funTitle;
    }

    public int getShowResource() {
        return showResource;
    }

    public int getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isRecommended() {
        return isRecommended;
    }

    /**
     * Like every setter here, this mutates the one shared constant instance, and the new value
     * holds for all callers until it is set again.
     */
    public void setBtnShowResource(int btnShowResource) {
        this.btnShowResource = btnShowResource;
    }

    public void setContent(int content) {
        this.content = content;
    }

    public void setFunIcon(int funIcon) {
        this.funIcon = funIcon;
    }

    public void setFunId(String funId) {
        this.funId = funId;
    }

    public void setFunTitle(int funTitle) {
        this.funTitle = funTitle;
    }

    public void setRecommended(boolean recommended) {
        isRecommended = recommended;
    }

    public void setShowResource(int showResource) {
        this.showResource = showResource;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
