/*
 * Starts a height animation on the view it is given, when that view has layout params, by passing
 * them to a ValueAnimatorConsumer along with the panel and the target height.
 */
package editor.text.panel;

import android.view.View;

import java.util.Optional;
import java.util.function.Consumer;

public final class HeightAnimateConsumer implements Consumer {

    public final EditorPanel host;
    public final int targetHeight;

    public HeightAnimateConsumer(EditorPanel host, int targetHeight) {
        this.host = host;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void accept(Object o) {
        View view = (View) o;
        EditorPanel panel = host;
        EditorPanel textToolView = panel;
        textToolView.getClass();
        // Views without layout params, such as ones not yet attached to a parent, are skipped and
        // not animated.
        Optional.ofNullable(view.getLayoutParams()).ifPresent(new ValueAnimatorConsumer(panel, targetHeight, view));
    }
}
