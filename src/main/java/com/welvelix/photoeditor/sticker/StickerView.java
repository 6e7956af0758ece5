/*
 * Hosts a photo-editing canvas: a white placeholder or chosen background image as the first child,
 * with bitmap and text stickers tracked in two StickerList collections. addBitmapSticker builds
 * each bitmap sticker, wires its action callbacks back to this view and the shared click listener,
 * and adds the sticker view to a caller-supplied container rather than to this view.
 * currBitmapSticker and currTextSticker point at the selected stickers, and deselectAll clears
 * selection before captureBitmap renders the container to a bitmap. The stickerEnable flag decides
 * whether touches reach child stickers or are diverted to the current text sticker.
 */
package com.welvelix.photoeditor.sticker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;

import app.image.BitmapUtils2;
import app.core.editor.main.ui.listener.EditStickerClickListener;
import app.core.editor.sticker.BitmapStickerListListener;
import app.core.editor.sticker.OnStickerActionListener;
import app.core.editor.sticker.StickerClickRunnable;
import app.core.editor.sticker.StickerList;
import app.core.editor.sticker.TextStickerListListener;

import java.util.List;

public class StickerView extends FrameLayout {
    public static final int DEFAULT_MODE = 0;
    /**
     * Live lists returned as-is by the getters, so outside edits change this view's state.
     */
    public StickerList<BitmapSticker> bitmapStickers;
    public StickerList<TextSticker> textStickers;
    // currently operation sticker. used for bitmap sticker
    public BitmapSticker currBitmapSticker;

    // currently operation sticker. used for text sticker
    public TextSticker currTextSticker;

    public Drawable backgroundImageDrawable;
    public ImageView imageView;
    public OnStickerClickListener onStickerClickListener;
    public boolean stickerEnable = true;

    /**
     * Created on the constructing thread; it carries the delayed sticker-click runnables that
     * onStickerTop cancels.
     */
    public Handler handler;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        bitmapStickers = new StickerList<>();
        textStickers = new StickerList<>();
        // Placeholder background that fills the view with center-crop scaling until
        // setCustomBackgroundDrawable replaces its image.
        imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageDrawable(new ColorDrawable(Color.WHITE));
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added first, so any child added later draws above it.
        this.addView(imageView);
        handler = new Handler();
        // Both lists get a shared singleton listener.
        bitmapStickers.listener = BitmapStickerListListener.INSTANCE;
        textStickers.listener = TextStickerListListener.INSTANCE;
    }

    public Bitmap captureBitmap(ViewGroup captureView, View stickerContainer) {
        // Selection is cleared first so no sticker is in its selected state when the container is
        // drawn.
        deselectAll();
        int w = stickerContainer.getWidth();
        int h = stickerContainer.getHeight();
        // The bitmap takes the capture view's full size in ARGB_8888.
        Bitmap bmp = Bitmap.createBitmap(captureView.getWidth(), captureView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        captureView.draw(c);
        if (stickerContainer.getWidth() > w || stickerContainer.getHeight() > h) {
            Bitmap cropBmp = Bitmap.createScaledBitmap(bmp, w, h, true);
            // When a scaled copy is made, the full-size bitmap is recycled and the copy is
            // returned in its place.
            BitmapUtils2.recycleBitmap(bmp);
            bmp = cropBmp;
        }
        return bmp;
    }

    public void deselectAll() {
        // Clears the selection flag on both current pointers and on every listed sticker; the
        // pointers themselves are kept.
        if (currBitmapSticker != null && currBitmapSticker.using) {
            currBitmapSticker.setUsing(false);
        }
        if (currTextSticker != null && currTextSticker.using) {
            currTextSticker.setUsing(false);
        }
        for (BitmapSticker sticker : bitmapStickers) {
            if (sticker.using) {
                sticker.setUsing(false);
            }
        }
        for (TextSticker textSticker : textStickers) {
            if (textSticker.using) {
                textSticker.setUsing(false);
            }
        }
    }

    /**
     * 显示所有贴纸
     */
    public void showAllStickers() {
        for (BitmapSticker sticker : bitmapStickers) {
            sticker.setVisibility(View.VISIBLE);
        }
        for (TextSticker textSticker : textStickers) {
            textSticker.setVisibility(View.VISIBLE);
        }
    }

    public void setStickerEnable(boolean stickerEnable) {
        this.stickerEnable = stickerEnable;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While stickers are disabled, every touch reaching this view goes to the current text
        // sticker only, if one exists, and is reported as consumed.
        if (!stickerEnable) {
            if (currTextSticker != null) {
                currTextSticker.onTouchEvent(event);
            }
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!stickerEnable) {
            // Returning true while disabled takes the whole gesture from the children, so
            // onTouchEvent above receives it instead of the stickers.
            return true;
        } else {
            return false;
        }
    }

    public Drawable getBackgroundImageDrawable() {
        return backgroundImageDrawable;
    }

    public void setCustomBackgroundDrawable(Drawable drawable) {
        // The drawable is both stored for getBackgroundImageDrawable and shown in the placeholder
        // image view.
        backgroundImageDrawable = drawable;
        imageView.setImageDrawable(backgroundImageDrawable);
    }

    public List<BitmapSticker> getBitmapStickers() {
        return bitmapStickers;
    }

    public List<TextSticker> getTextStickers() {
        return textStickers;
    }

    public BitmapSticker getCurrBitmapSticker() {
        return currBitmapSticker;
    }

    public TextSticker getCurrTextSticker() {
        return currTextSticker;
    }

    public void setOnStickerClickListener(OnStickerClickListener onStickerClickListener) {
        this.onStickerClickListener = onStickerClickListener;
    }

    public void addBitmapSticker(Context context, String stickerPackage, int stickerResId, ViewGroup captureView) {
        // The sticker is sized from the container it is added to, not from this view.
        final BitmapSticker bitmapSticker = new BitmapSticker(context, stickerPackage, stickerResId,
                captureView.getWidth(), captureView.getHeight());
        bitmapSticker.setOnStickerClickListener(new OnStickerActionListener() {
            @Override
            public void onEditClick() {
                if (onStickerClickListener != null) {
                    ((EditStickerClickListener) onStickerClickListener).onEdit(bitmapSticker, StickerType.BITMAP);
                };
            }

            @Override
            public void onDeleteClick() {
                deleteBitmapSticker(bitmapSticker, captureView);
                if (onStickerClickListener != null) {
                    ((EditStickerClickListener) onStickerClickListener).onDelete(bitmapSticker, StickerType.BITMAP);
                };
            }

            @Override
            public void onMirrorClick() {
                if (onStickerClickListener != null) {
                    ((EditStickerClickListener) onStickerClickListener).onMirror(bitmapSticker, StickerType.BITMAP);
                };
            }

            @Override
            public void onStickerClick() {
                if (onStickerClickListener != null) {
                    // The click is posted with a 100 ms delay, so onStickerTop can still cancel it
                    // through removeCallbacksAndMessages; the runnable receives this anonymous
                    // listener, not the view.
                    handler.postDelayed(new StickerClickRunnable(this, bitmapSticker), 100L);
                }
            }

            @Override
            public void onStickerSelected() {
                // When nothing is current, the pointer is set to this sticker.
                if (currBitmapSticker != bitmapSticker) {
                    if (currBitmapSticker != null) {
                        currBitmapSticker.setUsing(false);
                    }
                    currBitmapSticker = bitmapSticker;
                }
            }

            @Override
            public void onStickerTop() {
                // Removing and re-adding moves the sticker to the end of the list, making it the
                // last entry.
                bitmapStickers.remove(bitmapSticker);
                bitmapStickers.add(bitmapSticker);
                // Drops every pending message on the handler, including delayed click runnables
                // from onStickerClick.
                handler.removeCallbacksAndMessages(null);
                if (onStickerClickListener != null) {
                    EditStickerClickListener listener = (EditStickerClickListener) onStickerClickListener;
                    EditToolBarActivity.LOG.debug("===> onStickerTop");
                    listener.activity.updateStickerLayers();
                    listener.activity.setEditBarVisible(false);
                };
            }

            @Override
            public void onStickerLongPress() {
                if (onStickerClickListener != null) {
                    ((EditStickerClickListener) onStickerClickListener).onLongPress(bitmapSticker, StickerType.BITMAP);
                };
            }

        });
        // The previous bitmap and text selections are cleared so the new sticker becomes the only
        // current one.
        if (currBitmapSticker != null) {
            currBitmapSticker.setUsing(false);
        }
        if (currTextSticker != null) {
            currTextSticker.setUsing(false);
        }
        captureView.addView(bitmapSticker);
        currBitmapSticker = bitmapSticker;
        // Added to the container first, then made current and appended as the list's last entry.
        bitmapStickers.add(bitmapSticker);
    }

    private void deleteBitmapSticker(BitmapSticker bitmapSticker, ViewGroup captureView) {
        bitmapStickers.remove(bitmapSticker);
        // The current pointer is cleared regardless of which sticker was current.
        currBitmapSticker = null;
        captureView.removeView(bitmapSticker);
    }

    public interface OnStickerClickListener {

    }

    public enum StickerType {
        BITMAP, TEXT
    }

}
