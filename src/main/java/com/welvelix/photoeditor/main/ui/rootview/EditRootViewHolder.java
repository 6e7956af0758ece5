/*
 * Listener bound to one text sticker; it keeps the root view's text sticker list and current text
 * sticker in step with that sticker's events. Each gesture is forwarded to the root's
 * RootViewCallback tagged StickerMode.TEXT. rootView provides the shared list, callback and
 * handler, while parent is the container that holds the sticker view and loses it on delete.
 */
package com.welvelix.photoeditor.main.ui.rootview;

import android.view.ViewConfiguration;
import android.view.ViewGroup;

import app.photoeditor.sticker.StickerListener;
import app.photoeditor.sticker.TextSticker;

import com.welvelix.photoeditor.components.sticker.StickerMode;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity;
import com.welvelix.photoeditor.main.ui.activity.EditToolBarStickerListener;

public final class EditRootViewHolder implements StickerListener {


    public final TextSticker textSticker;
    public final EditRootView rootView;

    public final ViewGroup parent;

    /**
     * When created by attachTextSticker, rootView is the EditRootView doing the attaching and
     * parent is the root argument passed to it.
     */
    public EditRootViewHolder(EditRootView rootView, TextSticker textSticker, EditRootView parent) {
        this.textSticker = textSticker;
        this.rootView = rootView;
        this.parent = parent;
    }

    @Override
    public void onDelete() {
        // The sticker is removed from the list, the current slot and the parent view before the
        // callback is told about the delete.
        rootView.textStickers.remove(textSticker);
        rootView.currTextSticker = null;
        parent.removeView(textSticker);
        rootView.currTextSticker = null;
        EditRootView.LOG.debug("==> set current text from delete");
        if (rootView.onStickerClickListener != null) {
            rootView.onStickerClickListener.onStickerDelete(textSticker, StickerMode.TEXT);
        }
    }

    @Override
    public void onEdit() {
        if (rootView.onStickerClickListener != null) {
            // The editing flag stops repeat edit events from notifying the callback again once the
            // sticker is in edit mode.
            if (!textSticker.editing) {
                rootView.onStickerClickListener.onStickerEdit(textSticker, StickerMode.TEXT);
                textSticker.setIsEdit(true);
            }
        }
    }

    @Override
    public void onDoubleTap() {

        if (rootView.onStickerClickListener != null) {
            // The delay and its cancellation on touch-up through the shared handler work as in the
            // bitmap listener.
            int delayTime = Math.max(ViewConfiguration.getDoubleTapTimeout(), ViewConfiguration.getLongPressTimeout());
            rootView.handler.postDelayed(() -> rootView.onStickerClickListener.onStickerDoubleTap(textSticker, StickerMode.TEXT), delayTime);
        }
    }

    @Override
    public void onTop() {
        if (rootView.onStickerClickListener != null) {
            EditToolBarActivity.LOG.debug("===> onStickerTop");
        }
    }

    @Override
    public void onTouchUp() {
        if (rootView.onStickerClickListener != null) {
            rootView.handler.removeCallbacksAndMessages(null);
            rootView.onStickerClickListener.onStickerOut(StickerMode.TEXT);
        }
    }

    @Override
    public void onUsing() {
        // Unlike the bitmap listener, this does not clear the using flag on the previous current
        // text sticker.
        if (rootView.currTextSticker == null || rootView.currTextSticker != textSticker) {
            //在文字Using
            rootView.currTextSticker = textSticker;
            EditRootView.LOG.debug("==> set current text from onUsing:" + rootView.currTextSticker);
        }
        if (rootView.onStickerClickListener != null) {
            EditToolBarActivity.LOG.debug("===> onStickerUsing");
        }
    }

    @Override
    public void onZoom() {
        if (rootView.onStickerClickListener != null) {
            // Same cast and scale transfer as the bitmap listener: the scale comes from the
            // activity's textSticker.
            EditToolBarStickerListener controller = (EditToolBarStickerListener) rootView.onStickerClickListener;
            if (controller.activity.textSticker != null) {
                if (controller.activity.selectedText != null) {
                    controller.activity.selectedText.setTextStickerScale(controller.activity.textSticker.getTextScaleValue());
                }
            }
        }
    }

    @Override
    public void onRotate() {
        if (rootView.onStickerClickListener != null) {
            rootView.onStickerClickListener.onStickerRotate(textSticker, StickerMode.TEXT);
        }
    }

    @Override
    public void onSelected() {
        if (rootView.onStickerClickListener != null) {
            rootView.onStickerClickListener.onStickerSingleTap(textSticker, StickerMode.TEXT);
        }
    }
}
