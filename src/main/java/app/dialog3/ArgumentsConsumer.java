/*
 * Reads a Bundle and writes its values into a ConfirmDialogFragment's binding: the message text,
 * the bubble position, and the size and place of the click view.
 */
package app.dialog3;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.function.Consumer;

/**
 * Applies a dialog's arguments once its window is laid out; kind 1 is the guide message dialog:
 * the message, the bubble placed at (x, y) with its biases, and the click area over the target.
 */
public final class ArgumentsConsumer implements Consumer<Bundle> {
    public final Object target;
    public final int kind;

    public ArgumentsConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Bundle args) {
        // The cast is made for every kind, so target must be a ConfirmDialogFragment.
        ConfirmDialogFragment dialog = (ConfirmDialogFragment) target;
        // With no binding, because the view is not created yet or was destroyed, the arguments are
        // dropped.
        if (dialog.binding == null) {
            return;
        }
        dialog.binding.tvMessage.setText(args.getString("key_message"));
        // Missing keys read as 0; with all four missing, the bubble's top-left corner sits at (0,
        // 0).
        int x = args.getInt("key_x");
        int y = args.getInt("key_y");
        float horBias = args.getFloat("key_hor_bias");
        float verBias = args.getFloat("key_ver_bias");
        // The bubble is measured after layout; the bias says which part of it sits on (x, y).
        dialog.binding.clContent.post(() -> {
            // Example: x = 500, width 200 and horBias 0.5 give X = 400, which centres the bubble
            // on x.
            dialog.binding.clContent.setX(x - dialog.binding.clContent.getWidth() * horBias);
            dialog.binding.clContent.setY(y - dialog.binding.clContent.getHeight() * verBias);
        });
        Rect clickArea = args.getParcelable("key_click_area");
        if (clickArea != null) {
            ViewGroup.LayoutParams params = dialog.binding.clickView.getLayoutParams();
            params.width = clickArea.width();
            params.height = clickArea.height();
            dialog.binding.clickView.setLayoutParams(params);
            dialog.binding.clickView.setX(clickArea.left);
            dialog.binding.clickView.setY(clickArea.top);
        }
    }
}
