/*
 * Tutorials for filters, stickers and backgrounds, each holding a title string id, a content
 * string id and an image drawable id.
 */
package com.welvelix.photoeditor.main.model;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public enum TutorialShowType {
    TUTORIAL_FILTER(R.string.tutorial_filter_title, R.string.tutorial_filter_content,
            R.drawable.img_tutorial_filter),
    TUTORIAL_STICKER(R.string.tutorial_sticker_title, R.string.tutorial_sticker_content,
            R.drawable.img_tutorial_sticker),
    TUTORIAL_BACKGROUND(R.string.tutorial_background_title, R.string.tutorial_background_content,
            R.drawable.img_background_filter);

    private final int title;
    private final int content;
    private final int drawable;

    /**
     * Arguments are title, content, then drawable; all three are ints, so a swapped order would
     * still compile.
     */
    TutorialShowType(int title, int content, int drawable) {
        this.title = title;
        this.content = content;
        this.drawable = drawable;
    }

    public int getContent() {
        return content;
    }

    public int getDrawable() {
        return drawable;
    }

    public int getTitle() {
        return title;
    }
}
