/*
 * Builds an editable poster from a template description and keeps the template's photo slots in
 * step with a list of bitmaps. showPoster inflates the view_poster_view layout and walks the
 * template's items in order. From them it creates text items, a background, icon items loaded on
 * an IO thread, and one photo slot per photo item; each slot takes the bitmap at the same position
 * of bitmapList and is recorded in photoViewMap under that position. setBitmapList must therefore
 * run first, because showPoster does nothing unless bitmapList holds exactly the template's photo
 * count. The bitmap methods then write into the slots and mirror each change into bitmapList, and
 * onDragEvent turns a poster_drag drag dropped on another slot into a drop(from, to) call on the
 * listener.
 */
package com.welvelix.photoeditor.poster;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ThreadUtils;
import com.welvelix.photoeditor.main.model.AssetsDirDataType;
import com.welvelix.photoeditor.main.ui.activity.MakerPosterActivity;
import com.welvelix.photoeditor.main.ui.activity.FilterPredicate;
import com.welvelix.photoeditor.main.ui.activity.PosterViewPredicate;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextBgType;
import com.welvelix.photoeditor.poster.model.PosterItem;
import com.welvelix.photoeditor.poster.model.TextArrangeType;

import poster2.BitmapSetRunnable;
import poster2.PosterItemViewLoader;
import poster2.UsingToggleConsumer;
import poster2.PosterItemHolder;
import poster2.PosterAnimationEndListener;

import items.BackgroundItem;
import items.BaseItem;
import items.IconItem;
import items.IconModifyItem;
import items.PhotoItem;
import items.TextModifyItem;

import app.adapter.ItemMatcher;
import app.assets.PathHelper;
import app.imagetask.AnimatedValueListener;

import app.log2.AppContextHolder;
import app.log2.Logger;
import editor.adapters.ResetSelectionConsumer;
import neon2.ItemPredicate;
import neon2.ValidItemPredicate;
import app.glide.GlideApp;
import ads.helper.ResourcePredicate;
import poster.model.ItemBounds;
import poster.model.ItemMeta;
import util.CollectionUtils2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;


import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/**
 * @description 海报模板视图
 */
public final class PosterView extends RelativeLayout {

    /**
     * Shared by all instances; fillBitmaps logs its list sizes and each chosen slot through it.
     */
    public static final Logger LOG = new Logger("PosterView");
    /**
     * 海报模板目录
     */
    public File posterDir;
    /**
     * 当前海报模板结构信息
     */
    public PosterItem posterItem;
    /**
     * Assigned from the inflated layout in showPoster and null until its first full run; photo
     * slots are added to photoContainer, while iconContainer and iconModifyContainer are only
     * looked up here.
     */
    public RelativeLayout photoContainer;
    public RelativeLayout iconContainer;
    public RelativeLayout iconModifyContainer;
    /**
     * 贴纸视图容器
     */
    public RelativeLayout stickerContainer;
    /**
     * 背景视图容器
     */
    public ImageView backgroundView;
    /**
     * 抽象可放置的Extra区
     */
    public final ArrayList<PosterItemView> posterItemViews = new ArrayList<>();
    /**
     * On a drop, onDragEvent casts this listener to MakerPosterActivity.MakerPosterCallback, so a
     * listener of another type fails with ClassCastException at that point.
     */
    public OnPosterItemSelectedListener onPosterItemSelectedListener;
    /**
     * 只用于存放图片集合
     */
    public final ArrayList<Bitmap> bitmapList = new ArrayList<>();
    /**
     * 海报模板photoIndex 与图片视图集合映射表
     */
    public final HashMap<Integer, BasePosterItem> photoViewMap = new HashMap<>();
    /**
     * Passed with each item's frame to PosterUtils.getBounds when showPoster lays out the
     * template.
     */
    public int posterIndex;
    /**
     * Set during a drag to the photo slot under the pointer, and cleared when a drag ends while
     * hasDroppedPhoto is false; setCurrentPhotoViewBitmap writes into it.
     */
    public BasePosterItem currentPhotoItemView;
    public TextPosterItem currentTextItemView;
    /**
     * Computed when a poster_drag drag starts; when it is false, ACTION_DRAG_ENDED clears the slot
     * selection.
     */
    public boolean hasDroppedPhoto = false;

    /**
     * With only this constructor the view is created in code; inflating it from XML would need a
     * constructor taking an AttributeSet.
     */
    public PosterView(Context context) {
        super(context, null, 0);
    }

    public void setOnPosterItemSelectedListener(OnPosterItemSelectedListener onPosterItemSelectedListener) {
        this.onPosterItemSelectedListener = onPosterItemSelectedListener;
    }

    /**
     * 获取图片条目视图列表
     */
    private List<PosterItemView> getPosterPhotoViewList() {
        // Callers cast every element of the result to BasePosterItem, so the two
        // PosterViewPredicate filters have to leave only such items; the result is a new list
        // whose order follows posterItemViews, which is the template order used by showPoster.
        return (List<PosterItemView>) posterItemViews.stream()
            .filter(new PosterViewPredicate(0))
            .filter(new PosterViewPredicate(1)).collect(Collectors.toList());
    }

    /**
     * 将新提供的图片信息应用于海报的目标区域，同步更新对象状态与提供的图片信息列表。
     */
    public final void applyBitmaps(List<Bitmap> bitmaps) {
        // Null and empty input both end here without a redraw.
        int srcSize = bitmaps == null ? 0 : bitmaps.size();
        if (srcSize == 0) {
            return;
        }
        List<PosterItemView> posterItemViewList = getPosterPhotoViewList();
        int destSize = posterItemViewList.size();
        // 源列表中的图片数量已超过目标区域总数，直接返回
        if (srcSize > destSize) {
            return;
        }
        ArrayList<Bitmap> bitmapList = this.bitmapList;
        int bindListSize = bitmapList.size();
        // Bitmap i goes only to slot i: with 2 bitmaps and 3 slots where slot 1 is not locked,
        // slot 0 gets bitmap 0, slot 1 keeps its photo, and bitmap 1 is dropped rather than moved
        // to slot 2.
        for (int index = 0; index < srcSize; index++) {
            BasePosterItem posterItemView = (BasePosterItem) posterItemViewList.get(index);
            if (posterItemView == null || !posterItemView.locked) {
                continue;
            }
            Bitmap bitmap = bitmaps.get(index);
            posterItemView.setBitmap(bitmap);
            posterItemView.releaseResources();
            // bitmapList is only overwritten, never grown, so a slot beyond its size shows the new
            // bitmap without being recorded there.
            if (index < bindListSize) {
                bitmapList.set(index, bitmap);
            }
        }
        postInvalidate();
    }

    /**
     * Places bitmaps one by one into locked photo slots, starting at slot startIndex and wrapping
     * around the slot list. Example with three locked slots, startIndex 2 and two bitmaps: bitmap
     * 0 goes to slot 2 and bitmap 1 to slot 3 % 3 = 0.
     */
    public final void fillBitmaps(int startIndex, List<Bitmap> bitmapList) {
        int bitmapSize = (bitmapList == null ? 0 : bitmapList.size());
        if (bitmapSize == 0) {
            return;
        }
        LOG.debug("==> bitmapList size:" + bitmapSize);
        List<PosterItemView> posterItemPhotoViewList = getPosterPhotoViewList();
        int extraPhotoSize = posterItemPhotoViewList.size();
        ArrayList<Bitmap> bitmaps = this.bitmapList;
        int bindListSize = bitmaps.size();
        LOG.debug("==> posterItemPhotoViewList size:" + extraPhotoSize);
        // 从指定位置开始放置，循环遍历Extra图片
        int j = -1;
        int i = startIndex - 1;
        // Runs once per bitmap: j goes from 0 to bitmapSize-1, and i goes from startIndex to
        // startIndex+bitmapSize-1 alongside it.
        while (j < bitmapSize - 1) {
            ++j;
            ++i;
            int listSize = posterItemPhotoViewList.size();
            // 判断下标是否越界
            int index = i < listSize ? i : i % listSize;
            // 查找指定下标的位置
            int correctIndex = -1;
            // Finds the first locked slot at or after index, then falls back to the slots before
            // it; if slot 2 is unlocked but slot 0 is locked, a bitmap aimed at 2 lands in 0.
            // Slots already filled in this call are not skipped, so with a single locked slot each
            // bitmap replaces the previous one.
            for (int j1 = index; j1 < listSize; j1++) {
                PosterItemView posterItemView = posterItemPhotoViewList.get(j1);
                if (posterItemView == null) {
                    continue;
                }
                if (posterItemView.locked) {
                    correctIndex = j1;
                    break;
                }
            }
            if (correctIndex < 0) {
                for (int j1 = 0; j1 < index; j1++) {
                    PosterItemView posterItemView = posterItemPhotoViewList.get(j1);
                    if (posterItemView == null) {
                        continue;
                    }
                    if (posterItemView.locked) {
                        correctIndex = j1;
                        break;
                    }
                }
            }
            // 使用越界判断与矫正后的下标
            index = correctIndex;
            // When no slot is locked at all, correctIndex stays -1 and the bitmap is skipped.
            if (index < 0 || index >= extraPhotoSize) {
                continue;
            }

            LOG.debug(String.format(Locale.getDefault(), "==> current index:%d,j:%d", index, j));

            BasePosterItem posterItemView = (BasePosterItem) posterItemPhotoViewList.get(index);
            if (posterItemView == null || !posterItemView.locked) {
                continue;
            }
            if (j >= bitmapSize) {
                continue;
            }
            Bitmap bitmap = bitmapList.get(j);
            posterItemView.setBitmap(bitmap);
            posterItemView.releaseResources();
            // As in applyBitmaps, only positions already present in bitmapList are updated.
            if (index < bindListSize) {
                bitmaps.set(index, bitmap);
            }
        }
        postInvalidate();
    }


    /**
     * Copies photos slot by slot from posterItemViews, another set of photo slots cast to
     * BasePosterItem, into this poster's photo slots; a bitmap at the same position of bitmapList
     * takes precedence over the source slot's originalBitmap. Example with 3 slots here, 2 source
     * slots and 1 bitmap: slot 0 gets bitmap 0, slot 1 gets source slot 1's originalBitmap, and
     * slot 2 is left as it was.
     */
    public final void replaceBitmaps(List<PosterItemView> posterItemViews, List<Bitmap> bitmapList) {
        if (CollectionUtils2.isEmpty(posterItemViews) || CollectionUtils2.isEmpty(bitmapList)) {
            return;
        }

        List<PosterItemView> posterItemViewList = getPosterPhotoViewList();
        int extraPhotoSize = posterItemViewList.size();

        int srcPosterItemViewSize = posterItemViews.size();

        ArrayList<Bitmap> bitmaps = this.bitmapList;
        int bindListSize = bitmaps.size();

        int srcBitmapSize = bitmapList.size();

        for (int i = 0; i < extraPhotoSize; i++) {
            BasePosterItem targetPosterItemView = (BasePosterItem) posterItemViewList.get(i);

            if (i < srcPosterItemViewSize) {
                BasePosterItem srcPosterItemView = (BasePosterItem) posterItemViews.get(i);
                Bitmap resultBitmap = srcPosterItemView.originalBitmap;

                if (i < srcBitmapSize) {
                    resultBitmap = bitmapList.get(i);
                }

                targetPosterItemView.setBitmap(resultBitmap);
                // releaseResources runs on the target only when its source slot was not locked.
                if (!srcPosterItemView.locked) {
                    targetPosterItemView.releaseResources();
                }

                if (i < bindListSize) {
                    // 同步更新列表信息
                    bitmaps.set(i, resultBitmap);
                }
            }
        }

        // 经过修改后的视图，重新绘制
        postInvalidate();
    }

    /** The photo slot at index shows bitmap, on the UI thread. */
    public final void updateBitmapByIndex(int index, Bitmap bitmap) {
        // View.post queues the runnable on the UI thread, so the change lands after the work
        // already queued there.
        post(new BitmapSetRunnable(this, index, bitmap));
    }

    /** The selected photo slot shows bitmap; nothing happens without a selected slot. */
    public final void setCurrentPhotoViewBitmap(Bitmap bitmap) {
        BasePosterItem current = currentPhotoItemView;
        if (current == null || bitmap == null) {
            return;
        }
        current.setBitmap(bitmap);
        // The slot's position is found by identity in photoViewMap; if the slot is not there or
        // its position lies beyond bitmapList, only the view changes.
        for (java.util.Map.Entry<Integer, BasePosterItem> entry : photoViewMap.entrySet()) {
            int index = entry.getKey();
            if (entry.getValue() == current && index < bitmapList.size()) {
                bitmapList.set(index, bitmap);
                break;
            }
        }
        postInvalidate();
    }

    /** The photos of two slots change places (a photo dragged onto another slot). */
    public final void switchPhotosPos(int fromIndex, int toIndex) {
        BasePosterItem from = photoViewMap.get(fromIndex);
        BasePosterItem to = photoViewMap.get(toIndex);
        // Both positions must have a slot and a bitmapList entry, otherwise nothing changes;
        // negative indices end here too, since photoViewMap only gets keys from 0 upward.
        if (from == null || to == null || fromIndex >= bitmapList.size() || toIndex >= bitmapList.size()) {
            return;
        }
        // Example: bitmapList [A, B, C] with fromIndex 0 and toIndex 2 becomes [C, B, A], so slot
        // 0 shows C and slot 2 shows A.
        Bitmap fromBitmap = bitmapList.get(fromIndex);
        Bitmap toBitmap = bitmapList.get(toIndex);
        bitmapList.set(fromIndex, toBitmap);
        bitmapList.set(toIndex, fromBitmap);
        from.setBitmap(toBitmap);
        to.setBitmap(fromBitmap);
        postInvalidate();
    }

    /**
     * Calls releaseResources on each photo slot without changing any bitmap, then schedules a
     * redraw.
     */
    public final void refreshPhotoViews() {
        List<PosterItemView> posterItemViewList = getPosterPhotoViewList();
        for (int i = 0, size = posterItemViewList.size(); i < size; i++) {
            BasePosterItem posterItemView = (BasePosterItem) posterItemViewList.get(i);
            posterItemView.releaseResources();
        }
        postInvalidate();
    }

    /**
     * Keeps only the usable bitmaps, skipping null and recycled ones, so the list can end up
     * shorter than the input and then fail showPoster's photo-count check; the argument itself
     * must not be null.
     */
    public final void setBitmapList(List<Bitmap> bitmapList) {
        ArrayList<Bitmap> list = this.bitmapList;
        list.clear();
        for (Bitmap bitmap : bitmapList) {
            if (bitmap == null || bitmap.isRecycled()) {
                continue;
            }
            list.add(bitmap);
        }
    }

    /**
     * Turns the using mark off on every item, photo slots and text items alike.
     */
    public final void clearUsing() {
        for (PosterItemView posterItemView : posterItemViews) {
            posterItemView.setUsing(false);
        }
    }

    /**
     * Rebuilds every child from posterItem. The n-th photo item takes bitmapList.get(n), so call
     * setBitmapList first; a count mismatch returns here before any state changes.
     */
    public final void showPoster(int posterIndex, PosterItem posterItem) {
        //如果bitmapList的 size 和 posterItem.dataItem.photoCount 不一致,先不处理
        if (bitmapList.size() != posterItem.dataItem.photoCount) {
            return;
        }
        this.posterIndex = posterIndex;
        this.posterItem = posterItem;
        // Template files such as the background image, icons and shape masks are resolved relative
        // to this directory, which is named by the template guid.
        this.posterDir = new File(PathHelper.getDataDir(AssetsDirDataType.POSTER), this.posterItem.guid);
        // Emptied before the rebuild so that items of the previous template are not kept in the
        // list.
        posterItemViews.clear();
        //如果bitmapList的 size 和 posterItem.dataItem.photoCount 不一致,先不处理
        if (bitmapList.size() != this.posterItem.dataItem.photoCount) {
            return;
        }
        // The old children are removed first; inflating with attachToRoot true adds the layout to
        // this view and returns this view, so findViewById below searches the new children.
        removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_poster_view, this, true);
        stickerContainer = (RelativeLayout) view.findViewById(R.id.view_sticker_container);
        //初始化视图容器
        backgroundView = (ImageView) view.findViewById(R.id.view_background_container);
        photoContainer = (RelativeLayout) view.findViewById(R.id.view_photo_container);
        iconContainer = (RelativeLayout) view.findViewById(R.id.view_icon_container);
        iconModifyContainer = (RelativeLayout) view.findViewById(R.id.view_icon_modify_container);
        //根据模板信息初始化各Extra视图
        ItemMeta itemMeta = this.posterItem.dataItem;
        int extraIndex = 0;
        TextModifyItem textModifyItem;
        // Items are handled in template order, which also becomes the order of posterItemViews;
        // item types other than the five cases below are ignored.
        for (BaseItem baseItem : itemMeta.detailsItems) {
            switch (baseItem.itemType) {
                case "textModify":
                    // 文字信息
                    textModifyItem = (TextModifyItem) baseItem;
                    {
                        ItemBounds ib = PosterUtils.getBounds(posterIndex, textModifyItem.frame);
                        String text = textModifyItem.text;
                        // For date items the template text itself is the SimpleDateFormat pattern,
                        // formatted with the current time.
                        if ("date".equals(textModifyItem.dataType)) {
                            long timeStamp = System.currentTimeMillis();
                            Date date = new Date(timeStamp);
                            SimpleDateFormat formatter = new SimpleDateFormat(text, Locale.getDefault());
                            text = formatter.format(date);
                        }
                        Context context = getContext();
                        String posterDirName = this.posterItem.guid;
                        // Colors are stored without the leading #; Color.parseColor throws
                        // IllegalArgumentException for a value it cannot read.
                        int textColor = Color.parseColor("#" + textModifyItem.textColor);
                        int shadowColor = Color.parseColor("#" + textModifyItem.shadowColor);
                        TextPosterItem textPosterItem = new TextPosterItem(context);
                        // 设置默认属性
                        textPosterItem.dashedBorder = false;
                        textPosterItem.textBgAlpha = 255;
                        textPosterItem.textColorPosition = -1;
                        textPosterItem.textBgPosition = -1;
                        textPosterItem.textBgType = TextBgType.SOLID;
                        textPosterItem.textAlign = Layout.Alignment.ALIGN_CENTER;
                        textPosterItem.textArrangeType = TextArrangeType.HORIZONTAL;
                        textPosterItem.textSize = textPosterItem.getResources().getDimensionPixelSize(R.dimen.sticker_text_size);
                        textPosterItem.locked = false;
                        // replace works left to right without rescanning, so a run of four
                        // newlines becomes two, not one.
                        textPosterItem.textContent = text.replace("\n\n", "\n");
                        if (TextUtils.isEmpty(textPosterItem.textContent)) {
                            textPosterItem.textContent = "";
                        }
                        textPosterItem.verticalTextContent = TextPosterItem.insertNewlines(textPosterItem.textContent);
                        textPosterItem.width = ib.width;
                        textPosterItem.height = ib.height;
                        textPosterItem.photoType = textPosterItem.getPhotoType();
                        if (textPosterItem.photoType == PosterItemView.PhotoType.TEXT_MODIFY) {
                            textPosterItem.locked = false;
                        }
                        textPosterItem.initPaints();
                        textPosterItem.textColor = textColor;
                        textPosterItem.textColorPosition = -1;
                        textPosterItem.textPaint2.setColor(textColor);
                        textPosterItem.textPaint2.setLetterSpacing(textModifyItem.charSpacing);
                        textPosterItem.textLineSpacing = textModifyItem.lineSpacing;
                        String fontGuid = textModifyItem.fontGuid;
                        textPosterItem.setTextFontGuid(fontGuid);
                        //设置模板的字体
                        if (!TextUtils.isEmpty(fontGuid)) {
                            textPosterItem.textFontGuid = fontGuid;
                            File fontFile = new File(PathHelper.getDataDir(AssetsDirDataType.POSTER), posterDirName);
                            fontFile = new File(fontFile, textModifyItem.fontFamily);
                            if (fontFile.exists()) {
                                Typeface typeface = Typeface.createFromFile(fontFile);
                                textPosterItem.textPaint2.setTypeface(typeface);
                            }
                        }
                        int fontSize = textModifyItem.fontSize;

                        // 是否调整Font Size
                        // The template's text width and height are parsed into fontWeight and
                        // shadowAlpha (PosterParseUtils), its line height into shadowBlur.
                        if (textModifyItem.fontWeight != 0 && textModifyItem.shadowAlpha != 0
                            && !TextUtils.isEmpty(fontGuid)) {
                            // Scales the template size to the slot bounds by the tighter axis:
                            // fontSize 40, bounds 300x100 and template text 600x100 give min(0.5,
                            // 1.0) = 0.5, so 20; the int cast truncates. Without a font guid the
                            // size is used unchanged.
                            fontSize = (int) (fontSize * Math.min(ib.width * 1.0f / textModifyItem.fontWeight,
                                ib.height * 1.0f / textModifyItem.shadowAlpha));
                        }
                        textPosterItem.textSize = fontSize;
                        textPosterItem.textPaint2.setTextSize(fontSize);
                        // 设置对齐方式
                        if (textModifyItem.horAlign == 0) {
                            textPosterItem.textAlign = Layout.Alignment.ALIGN_NORMAL;
                        } else if (textModifyItem.horAlign == 1) {
                            textPosterItem.textAlign = Layout.Alignment.ALIGN_OPPOSITE;
                        } else {
                            textPosterItem.textAlign = Layout.Alignment.ALIGN_CENTER;
                        }
                        float r = textModifyItem.shadowRadius;
                        float x = textModifyItem.shadowX;
                        float y = textModifyItem.shadowY;
                        // A shadow is applied only if the radius or an offset is positive;
                        // negative offsets with a zero radius leave the text without a shadow.
                        if (r > 0 || x > 0 || y > 0) {
                            textPosterItem.hasShadow = true;
                            // 设置阴影
                            textPosterItem.textPaint2.setShadowLayer(r, x, y, shadowColor);
                        }
                        // Only the part of shadowBlur above 48 becomes line spacing, so 60 gives
                        // 12; a value of 48 or less keeps the lineSpacing set earlier.
                        int lineSpace = textModifyItem.shadowBlur - 48;
                        if (lineSpace > 0) {
                            textPosterItem.textLineSpacing = lineSpace;
                        }
                        textPosterItem.updateLayouts();
                        textPosterItem.createBitmaps();
                        textPosterItem.left = ib.left;
                        textPosterItem.top = ib.top;
                        textPosterItem.initPoints();
                        textPosterItem.loadIcons();
                        textPosterItem.initMatrices();
                        // The bounds' left and top enter the item's transform here as a
                        // translation of baseMatrix, placed between initMatrices and
                        // applyMatrices.
                        textPosterItem.baseMatrix.postTranslate(textPosterItem.left, textPosterItem.top);
                        textPosterItem.applyMatrices();
                        textPosterItem.borderPath = new Path();
                        textPosterItem.maxDistance = 1000.0F;
                        // GestureListener is an inner class, so it is created through
                        // textPosterItem.new, which binds it to this item.
                        PosterItemView.GestureListener gestureListener = textPosterItem.new GestureListener();
                        textPosterItem.gestureDetector = new GestureDetector(context, gestureListener);
                        textPosterItem.setOnPosterItemClickListener(new TextPosterListener(this, textPosterItem));
                        posterItemViews.add(textPosterItem);
                        // Text items go into stickerContainer, while photo slots go into
                        // photoContainer.
                        stickerContainer.addView(textPosterItem);
                    }
                    break;
                case "background":  // 背景色或Bitmap
                    BackgroundItem backgroundItem = (BackgroundItem) baseItem;
                    String value = backgroundItem.extraInfo;
                    // Without extraInfo the background is the solid bgColor; with it, extraInfo
                    // names an image file in the template directory that Glide loads
                    // asynchronously into backgroundView.
                    if (TextUtils.isEmpty(value)) {
                        int backgroundColor = Color.parseColor("#" + backgroundItem.bgColor);
                        ColorDrawable drawable = new ColorDrawable(backgroundColor);
                        backgroundView.setImageDrawable(drawable);
                    } else {
                        String path = new File(posterDir, value).getAbsolutePath();
                        GlideApp.with(AppContextHolder.context).load(path).into(backgroundView);
                    }
                    break;
                case "icon":
                    IconItem iconItem = (IconItem) baseItem;
                    ItemBounds uibounds = PosterUtils.getBounds(posterIndex, iconItem.frame);
                    String path = new File(posterDir, iconItem.icoPath).getAbsolutePath();
                    // The icon is handed to ThreadUtils.executeByIo, so these items are built off
                    // the UI thread rather than during this loop.
                    ThreadUtils.executeByIo(new PosterItemViewLoader(this, path, uibounds));
                    break;
                case "iconModify":
                    IconModifyItem iconModifyItem = (IconModifyItem) baseItem;
                    ItemBounds bounds = PosterUtils.getBounds(posterIndex, iconModifyItem.frame);
                    String annotation = new File(posterDir, iconModifyItem.icoPath).getAbsolutePath();
                    ThreadUtils.executeByIo(new PosterItemHolder(this, annotation, bounds));
                    break;
                case "photo":
                    PhotoItem photoItem = (PhotoItem) baseItem;
                    ItemBounds ibounds = PosterUtils.getBounds(posterIndex, photoItem.frame);
                    Bitmap annotationBitmap;
                    String annotation1 = photoItem.withShape;
                    // Without a shape file the slot gets a black mask bitmap of the slot's own
                    // size; otherwise the shape image is decoded from the template directory.
                    if (TextUtils.isEmpty(annotation1)) {
                        annotationBitmap = Bitmap.createBitmap(ibounds.width, ibounds.height, Bitmap.Config.ARGB_8888);
                        annotationBitmap.eraseColor(Color.BLACK);
                    } else {
                        annotationBitmap = BitmapFactory.decodeFile(new File(posterDir, annotation1).getAbsolutePath());
                    }
                    BasePosterItem posterItemView;
                    // The template's layoutType picks the slot class: LimitPosterItem for LIMIT,
                    // FixedPhotoPosterItem for FIXED, and FreePhotoPosterItem for any other value.
                    switch (itemMeta.layoutType) {
                        case LIMIT:
                            // extraIndex counts photo items in template order, so the template
                            // must not have more photo items than bitmapList holds, or get throws
                            // IndexOutOfBoundsException.
                            posterItemView = new LimitPosterItem(getContext(), extraIndex, bitmapList.get(extraIndex), annotationBitmap,
                                ibounds.left, ibounds.top, ibounds.width, ibounds.height);
                            break;
                        case FIXED:
                            posterItemView = new FixedPhotoPosterItem(getContext(), extraIndex, bitmapList.get(extraIndex), annotationBitmap,
                                ibounds.left, ibounds.top, ibounds.width, ibounds.height);
                            break;
                        default:
                            posterItemView = new FreePhotoPosterItem(getContext(), extraIndex, bitmapList.get(extraIndex), annotationBitmap,
                                ibounds.left, ibounds.top, ibounds.width, ibounds.height);
                            break;
                    }
                    posterItemView.setOnPosterItemClickListener(new PosterSelectionListener(this, posterItemView, extraIndex));
                    posterItemViews.add(posterItemView);
                    // The slot is registered under its position, so switchPhotosPos and
                    // setCurrentPhotoViewBitmap can map between slots and bitmapList entries.
                    photoViewMap.put(extraIndex, posterItemView);
                    photoContainer.addView(posterItemView);
                    extraIndex++;
                    break;
            }
        }
        //文字默认显示虚线框
        for (PosterItemView posterItemView : posterItemViews) {
            if (posterItemView instanceof TextPosterItem) {
                TextPosterItem textPosterItem = (TextPosterItem) posterItemView;
                textPosterItem.dashedBorder = true;
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f, 0, 1, 0f);
                animator.setDuration(1500);
                animator.addUpdateListener(new AnimatedValueListener(textPosterItem,1));
                animator.addListener(new PosterAnimationEndListener(textPosterItem));
                animator.start();
            }
        }
        invalidate();
    }

    public BasePosterItem getCurrentPhotoItemView() {
        return currentPhotoItemView;
    }

    public TextPosterItem getCurrentTextItemView() {
        return currentTextItemView;
    }

    public List<PosterItemView> getPosterItemViewList() {
        // Returns a copy of the list, so callers can't add or remove items here; the item views
        // themselves are shared.
        return new ArrayList<>(posterItemViews);
    }

    public int getUnReplaceDefaultCount() {
        return (int) posterItemViews.stream()
            .filter(new PosterViewPredicate(1))
            .filter(new ItemPredicate(4))
            .filter(new ValidItemPredicate(3))
            .count();
    }

    @Override
    public final boolean onDragEvent(DragEvent event) {
        // Only drags labelled poster_drag are handled in this block, and every event of such a
        // drag returns true so that this view keeps receiving the drag's later events.
        if (event.getClipDescription() != null && "poster_drag".equals(event.getClipDescription().getLabel())) {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    hasDroppedPhoto = posterItemViews.stream().anyMatch(new ResourcePredicate(6));
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    // Only the first item under the pointer that is both a PhotoIndexProvider and
                    // a BasePosterItem is marked and becomes the current slot; the pass below then
                    // handles the other items.
                    for (PosterItemView posterItemView : posterItemViews) {
                        if (posterItemView.containsPoint(event.getX(), event.getY())
                            && posterItemView instanceof PosterItemView.PhotoIndexProvider
                            && posterItemView instanceof BasePosterItem) {
                            if (!posterItemView.using) {
                                posterItemView.setUsing(true);
                            }
                            currentPhotoItemView = (BasePosterItem) posterItemView;
                            break;
                        }
                    }
                    //清除 标记是 using = false 的边框查看
                    posterItemViews.stream()
                            .filter(new ItemMatcher(this,1))
                            .forEach(new UsingToggleConsumer());
                    break;
                case DragEvent.ACTION_DROP: {
                    int droppedIndex;
                    int underlyingIndex = -1;
                    if (event.getClipData() != null && event.getClipData().getItemCount() > 0) {
                        ClipData clipData = event.getClipData();
                        // The clip's first item carries the dragged slot's photo index as text;
                        // Integer.parseInt throws NumberFormatException if that text is not a
                        // number.
                        droppedIndex = Integer.parseInt(String.valueOf(clipData.getItemAt(0).getText()));
                        for (int i = 0; i < posterItemViews.size(); i++) {
                            PosterItemView posterItemView = posterItemViews.get(i);
                            // The target is the first unlocked photo-index item under the drop
                            // point; it is cast to BasePosterItem, so such items must be of that
                            // type.
                            if (posterItemView.containsPoint(event.getX(), event.getY())
                                && posterItemView instanceof PosterItemView.PhotoIndexProvider
                                && !posterItemView.locked) {
                                underlyingIndex = ((PosterItemView.PhotoIndexProvider) posterItemView).getPhotoIndex();
                                currentPhotoItemView = (BasePosterItem) posterItemView;
                                break;
                            }
                        }
                        // Dropping a photo on its own slot or outside any slot does nothing; for
                        // example, photo 2 dropped on slot 0 calls drop(2, 0).
                        if (droppedIndex != underlyingIndex && droppedIndex >= 0 && underlyingIndex >= 0) {
                            ((MakerPosterActivity.MakerPosterCallback) onPosterItemSelectedListener).drop(droppedIndex, underlyingIndex);
                        }
                    }
                }
                break;
            }
            return true;
        }

        // Reached only for drag events that the poster_drag block above did not take.
        if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
            if (!hasDroppedPhoto) {
                // 清除已选中的图片
                posterItemViews.stream()
                    .filter(new ItemPredicate(6))
                    .forEach(new ResetSelectionConsumer(1));
                currentPhotoItemView = null;
            }

            return true;
        }
        return super.onDragEvent(event);
    }

    /**
     * Passes the flag to every item, text items and photo slots alike.
     */
    public void setIfCanEnterEditMode(boolean ifCanEnterEditMode) {
        for (PosterItemView posterItemView : posterItemViews) {
            posterItemView.setIfCanEnterEditMode(ifCanEnterEditMode);
        }
    }

    /**
     * The item click listeners built in showPoster receive this view, while onDragEvent reaches
     * the listener only through its MakerPosterCallback cast.
     */
    public interface OnPosterItemSelectedListener {
        /** A photo slot was selected; -1 when the selection left the photos. */
        void onPhotoItemSelected(int position);

        /** An item was tapped; -1 for items that are no photo slot. */
        void onItemClick(int position);

        void onItemDoubleTap();

        /** A photo slot got the focus. */
        void setRatio(int position);

        void onTextItemSelected(TextPosterItem item);

        void onTextItemEdit();

        void onTextItemDeleted();
    }
}
