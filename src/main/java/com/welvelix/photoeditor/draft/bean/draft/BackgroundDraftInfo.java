/*
 * Holds the background state saved with a draft: a solid color or an image, an adjust value, a
 * blur flag, the selected resource group and item indices, and an image URL. The bitmap field is
 * transient, so serializers that skip transient fields leave it out and only the URL and indices
 * persist. dispose() frees that in-memory bitmap.
 */
package com.welvelix.photoeditor.draft.bean.draft;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundItemGroup;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundType;

@Keep
public class BackgroundDraftInfo {
    /**
     * Kept in memory only. Once dispose() recycles it, callers must not keep drawing with a
     * reference they obtained earlier.
     */
    private transient Bitmap backgroundBitmap;
    /**
     * Color.TRANSPARENT is 0, so a new instance has no visible fill color until one is set.
     */
    private int backgroundColor = Color.TRANSPARENT;
    private int backgroundImageAdjust = 0;
    private boolean addBlurry = false;
    private String groupGuid;
    @NonNull
    private BackgroundType resourceType = BackgroundType.SOLID_COLOR;
    private BackgroundItemGroup backgroundItemGroup;
    /**
     * -1 means no color swatch is selected. groupTitleIndex uses the same -1 default, while
     * groupSelectIndex starts at 0.
     */
    private int colorIndex = -1;
    private int groupSelectIndex;
    private int groupTitleIndex = -1;
    private String imageUrl;

    /**
     * Recycles at most once: the isRecycled check avoids a double recycle, and nulling the field
     * makes a second call do nothing. A bitmap that was already recycled elsewhere is left in the
     * field.
     */
    public void dispose() {
        if(backgroundBitmap != null && !backgroundBitmap.isRecycled()){
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }

    public Bitmap getBackgroundBitmap() {
        return backgroundBitmap;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBackgroundImageAdjust() {
        return backgroundImageAdjust;
    }

    public BackgroundItemGroup getBackgroundItemGroup() {
        return backgroundItemGroup;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public String getGroupGuid() {
        return groupGuid;
    }

    public int getGroupSelectIndex() {
        return groupSelectIndex;
    }

    public int getGroupTitleIndex() {
        return groupTitleIndex;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public @NonNull BackgroundType getResourceType() {
        return resourceType;
    }

    public boolean isAddBlurry() {
        return addBlurry;
    }

    public void setAddBlurry(boolean addBlurry) {
        this.addBlurry = addBlurry;
    }

    /**
     * The previous bitmap is not recycled here, so dispose() later reaches only the one set last.
     */
    public void setBackgroundBitmap(Bitmap backgroundBitmap) {
        this.backgroundBitmap = backgroundBitmap;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundImageAdjust(int backgroundImageAdjust) {
        this.backgroundImageAdjust = backgroundImageAdjust;
    }

    public void setBackgroundItemGroup(BackgroundItemGroup backgroundItemGroup) {
        this.backgroundItemGroup = backgroundItemGroup;
    }

    public void setColorIndex(int colorIndex) {
        this.colorIndex = colorIndex;
    }

    public void setGroupGuid(String groupGuid) {
        this.groupGuid = groupGuid;
    }

    public void setGroupSelectIndex(int groupSelectIndex) {
        this.groupSelectIndex = groupSelectIndex;
    }

    public void setGroupTitleIndex(int groupTitleIndex) {
        this.groupTitleIndex = groupTitleIndex;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setResourceType(@NonNull BackgroundType resourceType) {
        this.resourceType = resourceType;
    }
}
