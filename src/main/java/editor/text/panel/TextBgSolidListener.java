/*
 * Reacts when a solid background colour is picked for text on an EditorPanel. While
 * selectedContentIndex is 0 or more, the pick is refused with a toast and the solid selection is
 * cleared. Otherwise the panel's background state is set to that colour at full opacity and the
 * text tool callback is told of the change.
 */
package editor.text.panel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.welvelix.photoeditor.main.ui.activity.EditToolBarActivity.TextToolCallback;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.TextBgType;

import java.util.Map;

import app.assets.UiUtils;
import tracking.EventTracker;
import tracking.EventTracker.ParamsBuilder;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class TextBgSolidListener implements SolidColorAdapter.SolidListener {
    public final EditorPanel textFragment;
    public final View bgView;

    public TextBgSolidListener(EditorPanel textFragment, View bgView) {
        this.textFragment = textFragment;
        this.bgView = bgView;
    }


    @Override
    public void onSolidBgSelected(Drawable drawable, int position) {
        if (textFragment.selectedContentIndex >= 0) {
            Context context = textFragment.getContext();
            if (context != null) {
                String text = context.getString(R.string.text_change_template_bg_tips_info);
                UiUtils.showToast(context, text);
            }
            textFragment.solidBgAdapter.setSelectedPosition(-1);
        } else {
            if (textFragment.itemListener != null) {
                textFragment.bgPosition = position;
                // A new solid colour starts fully opaque: alpha 255 and the transparency bar at
                // its 100 end.
                textFragment.bgAlpha = 255;

                textFragment.bgTransparencySeekBar.setProgress(100.0F);

                // Solid and gradient backgrounds exclude each other, so the gradient choice is
                // cleared.
                textFragment.gradientBgAdapter.setSelectedPosition(-1);
                textFragment.bgReset = false;

                textFragment.bgColorIndex = position;
                textFragment.bgType = TextBgType.SOLID;
                textFragment.bgDrawable = drawable;
                // Type and alpha are read back from the panel right after being set, and
                // itemListener is cast to TextToolCallback for the call.
                EditorPanel.TextItemListener itemListener = textFragment.itemListener;
                TextBgType bgType = textFragment.bgType;
                int alpha = textFragment.bgAlpha;
                ((TextToolCallback) itemListener).onTextBackgroundChanged(drawable, false, alpha, position, bgType);

                Map<String, Object> params = ParamsBuilder.of("position");
                EventTracker.getInstance().trackEvent("click_tool_text_bg_solid", params);
            }

            // Tracked for every accepted pick, even when there is no item listener.
            EventTracker.getInstance().trackEvent("CLK_UseTextBackground", null);
        }
    }
}
