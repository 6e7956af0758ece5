/*
 * Supports a constraint layout pass over a container: collectConstrained gathers children with a
 * MATCH_CONSTRAINT dimension, measure runs one widget through the layout's measurer using a single
 * shared MeasureRequest and copies the results back, and applyContainerSize pushes a size into a
 * widget with its minimums briefly zeroed.
 */
package app.layout.measure;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.d_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class WidgetMeasurer {

    /**
     * One request object is reused by every measure call, so its contents hold only until the next
     * call.
     */
    public final MeasureRequest measure = new MeasureRequest();
    public final d_2 container;
    public final ArrayList<ConstraintWidget> constrainedWidgets = new ArrayList<>();

    public WidgetMeasurer(d_2 container) {
        this.container = container;
    }

    public final void applyContainerSize(d_2 widget, int optimization, int width, int height) {
        // Minimum sizes are cleared while the new size is applied, then restored
        int tempMinWidth = widget.e0;
        int tempMinHeight = widget.f0;
        widget.e0 = 0;
        widget.f0 = 0;
        widget.P(width);
        widget.M(height);
        // Saved minimums are restored, except negative ones, which become 0; e.g. -1 is restored
        // as 0 and 40 stays 40.
        if (tempMinWidth < 0) {
            widget.e0 = 0;
        } else {
            widget.e0 = tempMinWidth;
        }
        if (tempMinHeight < 0) {
            widget.f0 = 0;
        } else {
            widget.f0 = tempMinHeight;
        }
        // The optimization value is stored on the container before its S is called.
        this.container.v0 = optimization;
        this.container.S();
    }

    public final void collectConstrained(d_2 layout) {
        ArrayList<ConstraintWidget> constrained = this.constrainedWidgets;
        // Cleared first, so the list holds only the result of the latest call.
        constrained.clear();
        for (int i = 0, size = layout.s0_3.size(); i < size; i++) {
            ConstraintWidget widget = layout.s0_3.get(i);
            ConstraintWidget.DimensionBehaviour[] dimensionBehaviours = widget.V;
            ConstraintWidget.DimensionBehaviour widthBehavior = dimensionBehaviours[0];
            ConstraintWidget.DimensionBehaviour heightBehavior = dimensionBehaviours[1];
            ConstraintWidget.DimensionBehaviour match = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            // Either dimension is enough: width WRAP_CONTENT with height MATCH_CONSTRAINT is
            // collected.
            if (widthBehavior == match || heightBehavior == match) {
                constrained.add(widget);
            }
        }
        layout.u0.b = true;
    }

    public final boolean measure(int num, ConstraintWidget widget, MeasureListener listener) {
        ConstraintWidget.DimensionBehaviour[] dimensionBehaviours = widget.V;
        MeasureRequest measureRequest = this.measure;

        measureRequest.horizontalBehavior = dimensionBehaviours[0];
        measureRequest.verticalBehavior = dimensionBehaviours[1];
        measureRequest.width = widget.r();
        ConstraintWidget.DimensionBehaviour widthBehavior = measureRequest.horizontalBehavior;
        ConstraintWidget.DimensionBehaviour heightBehavior = measureRequest.verticalBehavior;
        measureRequest.height = widget.l();
        measureRequest.result = false;
        // The caller's num is exposed to the listener as mode for this call only and is reset to 0
        // afterwards.
        measureRequest.mode = num;

        boolean widthMatch = widthBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean heightMatch = heightBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean widthRatio = widthMatch && widget.Z > 0.0f;
        boolean heightRatio = heightMatch && widget.Z > 0.0f;
        int[] matchDefaults = widget.u;
        // Only the request changes; the widget's own behaviours in V stay as they were. A
        // MATCH_CONSTRAINT dimension with Z above 0 and the value 4 in u is reported to the
        // listener as FIXED.
        if (widthRatio && matchDefaults[0] == 4) {
            measureRequest.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (heightRatio && matchDefaults[1] == 4) {
            measureRequest.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }

        ((ConstraintLayout.c_2) listener).b(widget, measureRequest);
        // The measured fields, as the listener left them, are copied onto the widget; the listener
        // must be a ConstraintLayout.c_2 or the cast above throws.
        widget.P(measureRequest.measuredWidth);
        widget.M(measureRequest.measuredHeight);
        widget.F = measureRequest.hasBaseline;
        widget.J(measureRequest.measuredBaseline);
        measureRequest.mode = 0;
        // result was cleared to false above, so it is true only if the listener set it.
        return measureRequest.result;
    }

    public static final class MeasureRequest {
        public int width;
        public int height;
        public boolean hasBaseline;
        public boolean result;
        public ConstraintWidget.DimensionBehaviour horizontalBehavior;
        public ConstraintWidget.DimensionBehaviour verticalBehavior;
        public int measuredWidth;
        public int measuredHeight;
        public int measuredBaseline;
        public int mode;
    }

    public interface MeasureListener {
    }
}
