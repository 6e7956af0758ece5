/*
 * Hosts the editor's layered canvas and renders it to a Bitmap. The layers are a full-size
 * background ImageView added first, then bitmap and text sticker views, and optionally a
 * PhotoCanvasView holding floating images. The static add methods decode sticker images with Glide
 * on the calling thread and pass the result to the UI thread through runnables. addBitmapSticker
 * and attachTextSticker install gesture listeners, track the current sticker of each kind and
 * forward events to the RootViewCallback. Bounds stored by setBounds are copied into every
 * existing sticker and floating image, and each sticker added later takes them over. A capture
 * first clears the current stickers' using state, then snapshots the view at a requested size.
 */
package com.welvelix.photoeditor.main.ui.rootview;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log2.AppContextHolder;
import app.log2.Logger;
import app.image.io.StorageVersion;
import app.ads.admob.AdDispatcher;
import app.ads.admob.CallbackDispatcher2;
import app.frame.view.FrameView;
import app.rootview.runnable.StickerAddRunnable;
import app.rootview.runnable.StickerLayerRunnable;
import app.photoeditor.sticker.BrushStickerView;
import app.photoeditor.sticker.StickerListener;
import app.photoeditor.sticker.StickerView;
import app.photoeditor.sticker.TextSticker;
import app.billing.TaskRunnable;
import photobitmap.BitmapCapture;
import com.bumptech.glide.Priority;
import com.welvelix.photoeditor.components.sticker.StickerList;
import com.welvelix.photoeditor.components.sticker.StickerMode;
import com.welvelix.photoeditor.components.sticker.StickerType;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarStickerListener;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextBgType;
import com.welvelix.photoeditor.poster.model.TextArrangeType;

import floatimage.FloatImageItemView;
import floatimage.PhotoCanvasView;

import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import util.CollectionUtils2;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class EditRootView extends RelativeLayout {

    /**
     * 普通状态：无操作状态
     * 贴纸机编辑：贴纸和文字编辑状态
     * 浮游图层：浮游图层编辑状态
     **/
    public enum ResourceType {
        None,
        Sticker,
        FloatPhoto
    }

    public EditRootView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // The background image view is added as the first child, so every sticker added later
        // draws above it. setWillNotDraw(false) makes this layout run its own onDraw, which a
        // ViewGroup skips by default.
        super(context, attrs);
        setWillNotDraw(false);
        bitmapStickers = new StickerList<>();
        textStickers = new StickerList<>();

        backgroundImageView = new ImageView(getContext());
        backgroundImageView.setAdjustViewBounds(true);
        backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundImageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backgroundImageView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));

        addView(backgroundImageView);

        // The no-argument Handler binds to the looper of the thread that builds the view. Sticker
        // listeners use it to post delayed double-tap work, and onTouchUp clears everything
        // pending on it.
        handler = new Handler();

        bitmapStickers.setDataChangeListener(new AdDispatcher(15));
        textStickers.setDataChangeListener(new CallbackDispatcher2(18));
    }

    public static final Logger LOG = new Logger("EditRootView");

    /**
     * Holds every sticker added through addBitmapSticker or attachTextSticker, in the order they
     * were added. The delete callbacks remove entries from here as well as removing the view.
     */
    public final StickerList<BrushStickerView> bitmapStickers;
    public final StickerList<TextSticker> textStickers;
    /**
     * The most recently added or touched sticker of each kind. Each add clears the using flag on
     * both of these before the new sticker takes its slot.
     */
    public BrushStickerView currBitmapSticker;
    public TextSticker currTextSticker;
    public RootViewCallback onStickerClickListener;
    public final ImageView backgroundImageView;
    public Drawable backgroundImageDrawable;
    public PhotoCanvasView floatImageContainer;
    public int originalWidth;
    public int originalHeight;


    public void setScale(float scale){
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }


    public float scale =1.0f;
    public float translateX =0.0f;



    public float getTranslateX() {
        return translateX;
    }



    public float getTranslateY() {
        return translateY;
    }


    public float translateY =0.0f;

    /**
     * This is the area stickers and floating images are confined to. All four values stay 0 until
     * setBounds is called, and a newly added sticker copies whatever is stored here at that
     * moment.
     */
    public float boundLeft = 0.0f;
    public float boundTop = 0.0f;
    public float boundRight = 0.0f;
    public float boundBottom = 0.0f;

    public void setCustomBackgroundDrawable(Drawable d) {
        backgroundImageDrawable = d;
        backgroundImageView.setImageDrawable(d);
    }

    public Drawable getBackgroundImageDrawable() {
        return backgroundImageDrawable;
    }

    public BrushStickerView getCurrBitmapSticker() {
        return currBitmapSticker;
    }

    public TextSticker getCurrTextSticker() {
        return currTextSticker;
    }

    public void setOnStickerClickListener(RootViewCallback listener) {
        this.onStickerClickListener = listener;
    }


    /**
     * 从设备路径中添加贴纸（相册或内部目录）
     */
    public static void addStickerFromUrl(EditRootView rootView, String path, Context context, StickerType stickerType,
                                         String stickerId, ViewGroup parent, Callback callback) {
        // Glide's submit().get() blocks until decoding finishes and rejects the main thread, so
        // this must be called from a background thread. The image is limited to a square of
        // getStickerTargetSize and skips the memory cache. If loading fails, bitmap stays null and
        // that null is still handed to StickerAddRunnable.
        Bitmap bitmap = null;
        try {

            final int stickerTargetSize = rootView.getStickerTargetSize();

            bitmap = Glide.with(AppContextHolder.context)
                    .asBitmap()
                    .load(path)
                    .priority(Priority.HIGH)
                    .override(stickerTargetSize, stickerTargetSize)
                    .skipMemoryCache(true)
                    .submit().get();

        } catch (ExecutionException | InterruptedException e) {
            String message = String.format(Locale.getDefault(), "==> add local bitmap error,error message:%s", e.getMessage());
            LOG.debug(message);
        }

        // The result is handed to StickerAddRunnable on the UI thread because it touches views.
        // Path, type, id, parent and callback are passed through unchanged.
        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(new StickerAddRunnable(
            rootView,
            bitmap,
            context,
            path,
            stickerType,
            stickerId,
            parent,
            callback));
    }

    public static void addStickerFromResource(EditRootView rootView, int stickerResourceId, Context context, ViewGroup parent, Callback callback) {

        // Follows the same flow as addStickerFromUrl, but loads a drawable resource id and
        // finishes in StickerLayerRunnable. On failure the runnable receives a null bitmap.
        Bitmap bitmap = null;
        try {

            final int stickerTargetSize = rootView.getStickerTargetSize();

            bitmap = Glide.with(AppContextHolder.context)
                    .asBitmap()
                    .load(stickerResourceId)
                    .priority(Priority.HIGH)
                    .override(stickerTargetSize, stickerTargetSize)
                    .skipMemoryCache(true)
                    .submit().get();

        } catch (ExecutionException | InterruptedException e) {
            String message = String.format(Locale.getDefault(), "==> add local bitmap error,error message:%s", e.getMessage());
            LOG.debug(message);
        }

        com.blankj.utilcode.util.ThreadUtils.runOnUiThread(new StickerLayerRunnable(rootView, bitmap, context, stickerResourceId, parent, callback));
    }

    private int getStickerTargetSize() {
        // Edge length in pixels of the square passed to Glide's override: 256 on legacy SDKs and
        // 384 otherwise.
        return StorageVersion.isLegacySdk() ? 256 : 384;
    }


    public final void addTextSticker(Context context, String textContent, EditRootView rootView) {
        // Size is read from the rootView argument, not from this view, and initialize lays the new
        // sticker out inside that space. The assignments before it reset each style field: solid
        // background at alpha 255, centered horizontal text, no curve and no radian.
        int width = rootView.getWidth();
        int height = rootView.getHeight();
        TextSticker textSticker = new TextSticker(context);
        textSticker.textBgAlpha = 255;
        textSticker.textBgPosition = -1;
        textSticker.textColorPosition = -1;
        textSticker.bgType = TextBgType.SOLID;
        textSticker.textAlign = Layout.Alignment.ALIGN_CENTER;
        textSticker.textArrangeType = TextArrangeType.HORIZONTAL;
        textSticker.textWatermarkContentSelectedIndex = -1;
        textSticker.scaleAdjusted = false;
        textSticker.curved = false;
        textSticker.textRadian = 0;
        textSticker.textContent = textContent;
        textSticker.textSize = textSticker.getResources().getDimensionPixelSize(R.dimen.sticker_text_size);
        textSticker.verticalText = TextSticker.toVertical(textContent);
        textSticker.initialize(width, context, height);

        attachTextSticker(textSticker, rootView);
    }

    public final void attachTextSticker(TextSticker sticker, EditRootView root) {
        // The listener keeps this view as the holder of sticker state and uses root as the parent
        // the sticker view is added to and later removed from.
        sticker.setOnStickerClickListener(new EditRootViewHolder(this, sticker, root));
        // Both current stickers are deselected before the new one is marked using, so after an add
        // only the new sticker is in use among the tracked pair.
        if (currBitmapSticker != null) {
            currBitmapSticker.setUsing(false);
        }

        if (currTextSticker != null) {
            currTextSticker.setUsing(false);
        }

        currTextSticker = sticker;
        LOG.debug("==> set current text from add:" + currTextSticker);

        // The sticker copies the stored bounds so it is confined to the same area as the stickers
        // already present.
        sticker.boundLeft = boundLeft;
        sticker.boundTop = boundTop;
        sticker.boundRight = boundRight;
        sticker.boundBottom = boundBottom;
        textStickers.add(sticker);

        sticker.setUsing(true);
        sticker.handlesVisible = true;

        sticker.postInvalidate();

        root.addView(sticker);

        // nextInt(150) yields 0 to 149, so each add shifts the sticker by up to 149 px on each
        // axis and repeated adds don't land on exactly the same spot.
        Random rand = new Random();
        sticker.moveBy(rand.nextInt(150), rand.nextInt(150));
    }


    /**
     * 添加贴纸
     */
    public final void addBitmapSticker(BrushStickerView sticker, ViewGroup parent) {

        // The zoom callback casts onStickerClickListener to EditToolBarStickerListener, so any
        // listener set on this view must be one.
        sticker.setOnStickerClickListener(new StickerListener() {
            @Override
            public void onDelete() {
                // currBitmapSticker is cleared whether or not the deleted sticker was the current
                // one.
                bitmapStickers.remove(sticker);
                currBitmapSticker = null;
                parent.removeView(sticker);
                if (onStickerClickListener != null) {
                    onStickerClickListener.onStickerDelete(sticker, StickerMode.BITMAP);
                }
            }

            @Override
            public void onEdit() {
                if (onStickerClickListener != null) {
                    onStickerClickListener.onStickerEdit(sticker, StickerMode.BITMAP);
                }
            }

            @Override
            public void onDoubleTap() {
                if (onStickerClickListener != null) {
                    // 延迟执行双击处理
                    int delayTime = Math.max(ViewConfiguration.getDoubleTapTimeout(), ViewConfiguration.getLongPressTimeout());
                    // The delay is the longer of the double-tap and long-press timeouts; for
                    // example, 300 ms and 400 ms give 400 ms. A touch-up within that window runs
                    // onTouchUp, which empties the handler and cancels this task.
                    handler.postDelayed(new TaskRunnable(12,EditRootView.this,sticker), delayTime);
                }
            }

            @Override
            public void onTop() {
                if (onStickerClickListener != null) {
                    EditToolBarActivity.LOG.debug("===> onStickerTop");
                }
            }

            @Override
            public void onTouchUp() {
                if (onStickerClickListener != null) {
                    // This removes every pending message on the shared handler, including delayed
                    // double-tap tasks posted by other bitmap or text stickers.
                    handler.removeCallbacksAndMessages(null);
                    onStickerClickListener.onStickerOut(StickerMode.BITMAP);
                }
            }

            @Override
            public void onUsing() {
                // The previous current bitmap sticker is deselected only when a different one
                // becomes active. The current text sticker is left as it is.
                if (currBitmapSticker != sticker && currBitmapSticker != null) {
                    currBitmapSticker.setUsing(false);
                }
                currBitmapSticker = sticker;

                if (onStickerClickListener != null) {
                    EditToolBarActivity.LOG.debug("===> onStickerUsing");
                }
            }

            @Override
            public void onZoom() {
                if (onStickerClickListener != null) {
                    // The scale pushed to selectedText comes from the activity's textSticker, not
                    // from this bitmap sticker. Nothing happens unless the activity has both a
                    // textSticker and a selectedText.
                    EditToolBarStickerListener controller = (EditToolBarStickerListener) onStickerClickListener;
                    if (controller.activity.textSticker != null ) {
                        if (controller.activity.selectedText != null) {
                            controller.activity.selectedText.setTextStickerScale(controller.activity.textSticker.getTextScaleValue());
                        }
                    }
                }

            }

            @Override
            public void onRotate() {
                if (onStickerClickListener != null) {
                    onStickerClickListener.onStickerRotate(sticker, StickerMode.BITMAP);
                }
            }

            @Override
            public void onSelected() {
               onStickerClickListener.onStickerSingleTap(sticker, StickerMode.BITMAP);
            }
        });
        // This follows the same deselect-then-take-slot order as attachTextSticker, so the new
        // bitmap sticker becomes the only one in use.
        if (currBitmapSticker != null) {
            currBitmapSticker.setUsing(false);
        }

        if (currTextSticker != null) {
            currTextSticker.setUsing(false);
        }

        currBitmapSticker = sticker;

        sticker.boundLeft = boundLeft;
        sticker.boundTop = boundTop;
        sticker.boundRight = boundRight;
        sticker.boundBottom = boundBottom;
        sticker.setUsing(true);
        sticker.handlesVisible = true;
        sticker.postInvalidate();
        // At this point currBitmapSticker is the sticker just set up, so the list gets the new
        // view before it joins the parent.
        bitmapStickers.add(currBitmapSticker);
        parent.addView(sticker);
        //随机偏移
        Random rand = new Random();
        sticker.moveBy(rand.nextInt(150), rand.nextInt(150));
    }

    /**
     * Handed unchanged to StickerAddRunnable and StickerLayerRunnable by the static add methods.
     */
    public interface Callback {

        void onComplete();
    }

    /**
     * Receives sticker gestures from both listener kinds. StickerMode tells the receiver whether
     * the event came from a bitmap or a text sticker.
     */
    public interface RootViewCallback {
        void onStickerSingleTap(StickerView sticker, StickerMode stickerMode);

        void onStickerDoubleTap(StickerView sticker, StickerMode stickerMode);

        void onStickerDelete(StickerView sticker, StickerMode stickerMode);

        void onStickerOut(StickerMode stickerMode);

        void onStickerEdit(StickerView sticker, StickerMode stickerMode);

        void onPlusOneSticker(StickerView sticker);

        // Rotating a sticker changes no toolbar state.
        default void onStickerRotate(StickerView sticker, StickerMode stickerMode) {
        }
    }

    /**
     * Returns the live field, so changes made by the caller alter this view's own sticker list.
     */
    public List<BrushStickerView> getBitmapStickers() {
        return bitmapStickers;
    }

    public List<TextSticker> getTextStickers() {
        return textStickers;
    }

    @Nullable
    public Bitmap getBitmapFromEditRootView() {

        // Records the current view size and deselects the stickers, then captures at that size.
        // createBitmap repeats the refresh.
        refreshOriginalSize();
        return createBitmap(originalWidth,originalHeight);

    }

    @Nullable
    public final Bitmap createBitmap(int w,int h){
        refreshOriginalSize();
        if (originalWidth == 0 || originalHeight == 0) {
            originalWidth = this.getWidth();
            originalHeight = this.getHeight();
        }

        ViewGroup rootView = this;
        //查找容纳FrameView布局
        View taskViewLayout = null;
        // The first FrameView among the direct children is moved to the end of the child order, so
        // it is drawn over the stickers. The new order stays in place after the capture.
        for (int i = 0, childCount = rootView.getChildCount(); i < childCount; i++) {
            View child = rootView.getChildAt(i);
            if (child instanceof FrameView) {
                taskViewLayout = child;
                break;
            }
        }
        if (taskViewLayout != null) {
            rootView.bringChildToFront(taskViewLayout);
        }

        // The capture uses the requested w and h, which can differ from the view's own size.
        return BitmapCapture.captureViewBitmap(rootView,w,h);
    }


    /**
     * 刷新原始宽和高，并取消当前贴纸的选中状态
     */
    public final void refreshOriginalSize() {
        // Besides storing the size, this clears the using flag on both current stickers that have
        // it set.
        originalWidth = this.getWidth();
        originalHeight = this.getHeight();

        if (currBitmapSticker != null && currBitmapSticker.using) {
            currBitmapSticker.setUsing(false);
        }
        if (currTextSticker != null && currTextSticker.using) {
            currTextSticker.setUsing(false);
        }
    }


    public final Handler handler;

    /**
     * 设置贴纸和浮动图片的边界
     */
    public final void setBounds(float boundLeft, float boundTop, float boundRight, float boundBottom) {
        this.boundLeft = boundLeft;
        this.boundTop = boundTop;
        this.boundRight = boundRight;
        this.boundBottom = boundBottom;

        // New bounds are pushed into every existing sticker of both kinds. Stickers added later
        // copy the stored fields when they are added.
        for (BrushStickerView v : bitmapStickers) {
            v.boundLeft = boundLeft;
            v.boundTop = boundTop;
            v.boundRight = boundRight;
            v.boundBottom = boundBottom;
        }

        for (TextSticker v : textStickers) {
            v.boundLeft = boundLeft;
            v.boundTop = boundTop;
            v.boundRight = boundRight;
            v.boundBottom = boundBottom;
        }

        // Floating images keep the same rectangle in their clip fields.
        List<FloatImageItemView> imageItemViews = getFloatImageList();
        if (!CollectionUtils2.isEmpty(imageItemViews)) {
            for (FloatImageItemView imageItemView : imageItemViews) {
                imageItemView.mClipLeft = boundLeft;
                imageItemView.mClipTop = boundTop;
                imageItemView.mClipRight = boundRight;
                imageItemView.mClipBottom = boundBottom;
            }
        }
    }

    public float scaleX = 1f;
    public float scaleY = 1f;

    /**
     * Returns the public scaleX field, which starts at 1, rather than the view's own scale
     * property; scaleY below works the same way.
     */
    @Override
    public float getScaleX() {
        return scaleX;
    }

    @Override
    public float getScaleY() {
        return scaleY;
    }

    public int getOriginalHeight() {
        return originalHeight;
    }

    public int getOriginalWidth() {
        return originalWidth;
    }


    public void setIsNeedDrawEraserSize(boolean isNeedDrawEraserSize) {
        // Affects only the current bitmap sticker, while setEraserWidth applies to every bitmap
        // sticker.
        BrushStickerView sticker = getCurrBitmapSticker();
        if (sticker != null) {
            sticker.setDrawCircle(isNeedDrawEraserSize);
        }
    }

    public void setEraserWidth(int eraserWidth) {
        for (BrushStickerView sticker : bitmapStickers) {
            sticker.setEraserWidth(eraserWidth);
        }
    }

    // 将中心超出边界的贴纸移回边界内
    public final void  autoLayoutSticker(StickerView shadow){
        if(shadow == null){
            return;
        }

        // The value named centerX is compared with boundLeft and boundRight. If it lies outside,
        // the sticker moves so that value lands exactly on the nearer bound. For example, bounds 0
        // to 1000 with centerX 1100 give moveX = 1000 − 1100 = −100, and centerX −50 gives +50.
        RectF rectF = shadow.getStickerBoundsRect();
        float centerX = androidx.activity.b_2.a(rectF.right,rectF.left,2,rectF.left);
        float startX = boundLeft;
        float endX = boundRight;
        if(centerX < startX || centerX > endX){
            float moveX = (centerX < startX  ? startX : endX) - centerX;
            LOG.debug("==> auto horizontal layout,move: " + moveX);
            shadow.moveBy(moveX,0);
        }

        // The vertical axis is checked separately against boundTop and boundBottom, so a sticker
        // outside on both axes gets two moves.
        float centerY = androidx.activity.b_2.a(rectF.bottom,rectF.top,2,rectF.top);
        float startY = boundTop;
        float endY = boundBottom;
        if(centerY < startY || centerY > endY){
            float moveY = (centerY < startY  ? startY : endY) - centerY;
            LOG.debug("==> auto vertical layout,move: " + moveY);
            shadow.moveBy(0,moveY);
        }
        shadow.postInvalidate();
    }

    public final boolean hasStickers() {
        // Returns true when there is at least one sticker of either kind or at least one floating
        // image.
        boolean hasStickerViews = !bitmapStickers.isEmpty() || !textStickers.isEmpty();
        boolean hasFloatImages = !CollectionUtils2.isEmpty(getFloatImageList());
        return hasStickerViews || hasFloatImages;
    }


    @Nullable
    private List<FloatImageItemView> getFloatImageList() {
        // The PhotoCanvasView is found once and cached. While no such child exists, the field
        // stays null and every call searches the children again.
        if (floatImageContainer == null) {
            floatImageContainer = findFloatImageView();
        }

        return floatImageContainer != null ? floatImageContainer.getFloatImageViewList() : null;
    }

    @Nullable
    public final PhotoCanvasView findFloatImageView() {
        // Only direct children are searched, and the first PhotoCanvasView found is returned.
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            View view = getChildAt(i);
            if (view instanceof PhotoCanvasView) {
                return (PhotoCanvasView) view;
            }
        }
        return null;
    }

}
