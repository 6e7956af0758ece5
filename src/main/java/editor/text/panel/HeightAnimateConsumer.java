package editor.text.panel;

import android.view.View;

import java.util.Optional;
import java.util.function.Consumer;

public final class HeightAnimateConsumer implements Consumer {

    public final TextToolView host;
    public final int targetHeight;

    public HeightAnimateConsumer(TextToolView host, int targetHeight) {
        this.host = host;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void accept(Object o) {
        // The height animation only runs when the view already has layout params; a view with null
        // params is skipped.
        View view = (View) o;
        TextToolView panel = host;
        TextToolView textToolView = panel;
        textToolView.getClass();
        Optional.ofNullable(view.getLayoutParams()).ifPresent(new ValueAnimatorConsumer(panel, targetHeight, view));
    }
}
