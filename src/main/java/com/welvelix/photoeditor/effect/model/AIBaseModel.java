/*
 * Holds one AI effect option: an id, a display name, a preview given either as a drawable resource
 * id or as an image URL, a request value kept as an int or as a string, and selected and pro
 * flags. Each of the three constructors fills a different subset of these fields, and any field a
 * constructor skips keeps the Java default of null, 0 or false. @Keep tells the code shrinker to
 * leave the class and its members in place.
 */
package com.welvelix.photoeditor.effect.model;

import androidx.annotation.Keep;

@Keep
public class AIBaseModel {

    private String id;
    private String name;
    private String imageUrl;
    private int requestParameter;
    private int demoImage;
    private String parameter;
    /**
     * No constructor sets this, so every new instance starts unselected until setSelected is
     * called.
     */
    private boolean isSelected = false;
    private boolean isPro = false;

    public AIBaseModel() {
    }

    public int getDemoImage() {
        return demoImage;
    }

    public void setDemoImage(int demoImage) {
        this.demoImage = demoImage;
    }

    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public int getRequestParameter() {
        return requestParameter;
    }

    public void setRequestParameter(int requestParameter) {
        this.requestParameter = requestParameter;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isPro() {
        return isPro;
    }

    public void setPro(boolean pro) {
        isPro = pro;
    }

    public AIBaseModel(String id, String name, int demoImage, int requestParameter, boolean isPro) {
        this.id = id;
        this.name = name;
        this.requestParameter = requestParameter;
        this.demoImage = demoImage;
        this.isPro = isPro;
    }

    /**
     * The icon argument is stored as imageUrl, while demoImage stays 0 and parameter stays null.
     */
    public AIBaseModel(String id, String name, String icon, int requestParameter, boolean isPro) {
        this.id = id;
        this.name = name;
        this.imageUrl = icon;
        this.requestParameter = requestParameter;
        this.isPro = isPro;
    }

    /**
     * The string argument goes into parameter, while the int requestParameter stays 0 and imageUrl
     * stays null.
     */
    public AIBaseModel(String id, String name, int demoImage, String requestParameter, boolean isPro) {
        this.id = id;
        this.name = name;
        this.demoImage = demoImage;
        this.parameter = requestParameter;
        this.isPro = isPro;
    }

    @Override
    public String toString() {
        // Leaves out parameter, isSelected and isPro.
        return "AIToolsModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", requestParameter=" + requestParameter +
                ", demoImage=" + demoImage +
                '}';
    }
}
