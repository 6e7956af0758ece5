/*
 * Gathers everything saved for one draft. The base info and four lists (per-photo filters,
 * stickers, floating images and texts) are created with the object and handed out directly, so
 * callers mutate them in place. Each optional feature section stays null until its setter installs
 * one. clear() empties some lists, while dispose() releases bitmaps held by nested parts; neither
 * one resets the other's work.
 */
package com.welvelix.photoeditor.draft.bean.draft;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

@Keep
public class DraftItemBean {

    @NonNull
    private final DraftBaseInfo baseInfo = new DraftBaseInfo();

    @Nullable
    private DraftLayoutInfo layoutInfo;

    @Nullable
    private DraftRatioInfo ratioInfo;

    @Nullable
    private BackgroundDraftInfo backgroundInfo;

    @Nullable
    private DraftScrapbookLayoutInfo scrapbookLayoutInfo;

    @Nullable
    private DraftFrameBorderInfo draftFrameBorderInfo;

    @NonNull
    private final List<SingleFilterDraftInfo> singleFilterInfoList = new ArrayList<>();

    @Nullable
    private GlobalFilterDraftInfo globalFilterInfo;

    @Nullable
    private DraftBorderInfo borderInfo;

    @Nullable
    private FrameDraftInfo frameItemInfo;

    @NonNull
    private final List<StickerDraftInfo> stickerInfoList = new ArrayList<>();

    @NonNull
    private final List<FloatImageDraftInfo> floatImageInfoList = new ArrayList<>();

    @NonNull
    private final List<TextDraftInfo> textInfoList = new ArrayList<>();

    @Nullable
    private DraftFitInfo fitInfo;

    @Nullable
    private DraftGraffitiInfo graffitiInfo;


    /**
     * Empties only the single-filter, sticker and float-image lists. The text list and every
     * nullable section are kept, and the removed entries are not disposed first.
     */
    public void clear() {
        singleFilterInfoList.clear();
        stickerInfoList.clear();
        floatImageInfoList.clear();
    }

    /**
     * Releases memory across the draft: the base thumbnail, the background bitmap when a
     * background is set, each sticker, text and float-image entry, and the graffiti section when
     * present. The lists and sections themselves stay in place. Photo bitmaps in the base info's
     * photo list are not reached, because DraftBaseInfo.dispose() recycles only the thumbnail.
     */
    public void dispose(){
        baseInfo.dispose();
        if(backgroundInfo != null){
            backgroundInfo.dispose();
        }

        for (StickerDraftInfo stickerDraftInfo : stickerInfoList) {
            stickerDraftInfo.dispose();
        }

        for (TextDraftInfo textDraftInfo : textInfoList) {
            textDraftInfo.dispose();
        }

        for (FloatImageDraftInfo floatImageDraftInfo : floatImageInfoList) {
            floatImageDraftInfo.dispose();
        }

        if(graffitiInfo != null){
            graffitiInfo.dispose();
        }
    }

    public @Nullable BackgroundDraftInfo getBackgroundInfo() {
        return backgroundInfo;
    }

    public @NonNull DraftBaseInfo getBaseInfo() {
        return baseInfo;
    }

    public @Nullable DraftBorderInfo getBorderData() {
        return borderInfo;
    }

    public @Nullable DraftFrameBorderInfo getDraftFrameBorderInfo() {
        return draftFrameBorderInfo;
    }

    public @Nullable DraftFitInfo getFitInfo() {
        return fitInfo;
    }

    /**
     * Returns the live list; entries added here are the ones dispose() later walks and clear()
     * removes.
     */
    public @NonNull List<FloatImageDraftInfo> getFloatImageInfoList() {
        return floatImageInfoList;
    }

    public @Nullable FrameDraftInfo getFrameItemInfo() {
        return frameItemInfo;
    }

    public @Nullable GlobalFilterDraftInfo getGlobalFilterInfo() {
        return globalFilterInfo;
    }

    public @Nullable DraftGraffitiInfo getGraffitiInfo() {
        return graffitiInfo;
    }

    public @Nullable DraftLayoutInfo getLayoutInfo() {
        return layoutInfo;
    }

    public @Nullable DraftRatioInfo getRatioInfo() {
        return ratioInfo;
    }

    public @Nullable DraftScrapbookLayoutInfo getScrapbookLayoutInfo() {
        return scrapbookLayoutInfo;
    }

    public @NonNull List<SingleFilterDraftInfo> getSingleFilterInfoList() {
        return singleFilterInfoList;
    }

    public @NonNull List<StickerDraftInfo> getStickerInfoList() {
        return stickerInfoList;
    }

    public @NonNull List<TextDraftInfo> getTextInfoList() {
        return textInfoList;
    }

    /**
     * Replacing a section does not dispose the old one, so dispose() later reaches only the
     * background set at that time.
     */
    public void setBackgroundInfo(@Nullable BackgroundDraftInfo backgroundInfo) {
        this.backgroundInfo = backgroundInfo;
    }

    public void setBorderData(@Nullable DraftBorderInfo borderInfo) {
        this.borderInfo = borderInfo;
    }

    public void setDraftFrameBorderInfo(@Nullable DraftFrameBorderInfo draftFrameBorderInfo) {
        this.draftFrameBorderInfo = draftFrameBorderInfo;
    }

    public void setFitInfo(@Nullable DraftFitInfo fitInfo) {
        this.fitInfo = fitInfo;
    }

    public void setFrameItemInfo(@Nullable FrameDraftInfo frameItemInfo) {
        this.frameItemInfo = frameItemInfo;
    }

    public void setGlobalFilterInfo(@Nullable GlobalFilterDraftInfo globalFilterInfo) {
        this.globalFilterInfo = globalFilterInfo;
    }

    /**
     * As with the background, a replaced graffiti section is not disposed here.
     */
    public void setGraffitiInfo(@Nullable DraftGraffitiInfo graffitiInfo) {
        this.graffitiInfo = graffitiInfo;
    }

    public void setLayoutInfo(@Nullable DraftLayoutInfo layoutInfo) {
        this.layoutInfo = layoutInfo;
    }

    public void setRatioInfo(@Nullable DraftRatioInfo ratioInfo) {
        this.ratioInfo = ratioInfo;
    }

    public void setScrapbookLayoutInfo(@Nullable DraftScrapbookLayoutInfo scrapbookLayoutInfo) {
        this.scrapbookLayoutInfo = scrapbookLayoutInfo;
    }
}
