package app.background.ui;

import android.graphics.drawable.Drawable;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.BackgroundType;

// Receives the background chosen in the editor.
public interface BackgroundCallback {
    /**
     * Palette colors arrive here with type NONE and a ColorDrawable.
     */
    void onBackgroundSelected(BackgroundType type, Drawable bg);
}
