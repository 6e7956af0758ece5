/*
 * Features offered as recommendations, each with an icon, title and description resource id, and
 * for some a preview video path with a play state. The four-argument constructor also sets
 * playState to PlayState.Init. The three-argument one leaves both videoPah and playState null.
 * Fields change through setters, and each constant is a single shared instance, so state such as
 * playState persists for every user of it.
 */
package com.welvelix.photoeditor.main.model;

import androidx.annotation.Nullable;

import com.welvelix.photoeditor.ai.remove.data.PlayState;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum ResultRecommendFeatureTypes {

    /**
     * ENHANCER and REMOVE use the four-argument constructor, so they start with a video path and
     * PlayState.Init.
     */
    ENHANCER(R.drawable.img_result_recommend_fun_enhancer, R.string.title_ai_enhance,
            R.string.result_recommend_fun_title_enhancer,
            "https://resources.example/photoart/photoart_video/save_result/video_save_result_enhance.mp4"),
    /**
     * This three-argument constant, like COLLAGE, TEMPLATE and ONLINE_EDITOR, returns null from
     * getVideoPah and getPlayState until a setter runs.
     */
    CUTOUT(R.drawable.img_result_recommend_fun_cutout, R.string.cutout, R.string.result_recommend_fun_title_cutout),
    REMOVE(R.drawable.img_result_recommend_fun_remove, R.string.text_removal,
            R.string.result_recommend_fun_title_remove,
            "https://resources.example/photoart/photoart_video/save_result/video_save_result_remove.mp4"),
    COLLAGE(R.drawable.img_result_recommend_fun_collage, R.string.text_collage,
            R.string.result_recommend_fun_title_collage),
    TEMPLATE(R.drawable.img_result_recommend_fun_template, R.string.templates,
            R.string.result_recommend_fun_title_template),
    ONLINE_EDITOR(R.drawable.img_result_recommend_fun_onlie_editor, R.string.main_page_banner_fotoart_web_title,
            R.string.main_page_banner_fotoart_web_content),
    ;


    private int funIcon;
    private int title;
    private int description;
    @Nullable
    private String videoPah;
    /**
     * Null for constants built without a video, Init for the two built with one.
     */
    private PlayState playState;

    /**
     * Leaves videoPah and playState at null.
     */
    ResultRecommendFeatureTypes(int funIcon, int title, int description) {
        this.funIcon = funIcon;
        this.title = title;
        this.description = description;
    }

    ResultRecommendFeatureTypes(int funIcon, int title, int description, @Nullable String videoPah) {
        this.funIcon = funIcon;
        this.title = title;
        this.description = description;
        this.videoPah = videoPah;
        this.playState = PlayState.Init;
    }

    public int getDescription() {
        return description;
    }

    public int getFunIcon() {
        return funIcon;
    }

    public PlayState getPlayState() {
        return playState;
    }

    public int getTitle() {
        return title;
    }

    @Nullable
    public String getVideoPah() {
        return videoPah;
    }

    public void setDescription(int description) {
        this.description = description;
    }

    public void setFunIcon(int funIcon) {
        this.funIcon = funIcon;
    }

    public void setPlayState(PlayState playState) {
        this.playState = playState;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    /**
     * Setting a path here does not touch playState, so a three-argument constant keeps a null play
     * state until setPlayState is called.
     */
    public void setVideoPah(@Nullable String videoPah) {
        this.videoPah = videoPah;
    }


}
