/*
 * Holds one adjust control's settings and turns its integer slider position into a float display
 * value. The constructors derive a step size and two per-unit scales from the bounds they get.
 * applyValue then maps a position to displayValue starting from baseValue, using negScale below
 * zero and posScale above it. An item whose label is exactly "Hue" uses its own scale formulas.
 * clone copies the numeric and resource fields but leaves the copy with changed, dirty and
 * selected all false.
 */
package app.adjust;

import androidx.annotation.NonNull;

import com.welvelix.photoeditor.components.adjust.AdjustOperationType;

public final class AdjustItemData {

    public final String label;
    public final int index;
    public final int id;
    public final AdjustOperationType operationType;
    public int min;
    public int max;
    public int offset;
    public float baseValue;
    public int value;
    public float displayValue;
    public int stepIndex;
    public boolean changed;
    public boolean dirty;
    public float negScale;
    public float posScale;
    public int stepSize;
    /** Icon and title shown for the item in the adjust list. */
    public int iconRes;
    public int titleRes;
    /** The item is the one the seek bar edits. */
    public boolean selected;

    public AdjustItemData(String label, int index, int id, AdjustOperationType operationType) {
        // The defaults give bounds 0..100 and base 0. For a non-Hue label they also give negScale
        // 0 and posScale 1, so a position of 40 shows 40.0.
        this(label, index, id, operationType, 0, 100, 0.0f, 100.0f, 0.0f);
    }

    public AdjustItemData(String label, int index, int id, int min, int max, float maxValue, float minValue, float baseValue) {
        this(label, index, id, AdjustOperationType.SHOW_SEEK_BAR, min, max, maxValue, minValue, baseValue);
    }

    public AdjustItemData(String label, int index, int id, AdjustOperationType operationType, int min, int max, float maxValue, float minValue, float baseValue) {
        this.label = label;
        this.index = index;
        this.id = id;
        this.operationType = operationType;
        this.min = min;
        this.max = max;
        this.offset = 0;
        this.baseValue = baseValue;
        this.displayValue = baseValue;
        // This is integer division: max 100 gives 1 and max 50 gives 2, so stepIndex in applyValue
        // counts slider units per step.
        this.stepSize = 100 / max;

        if (label.equals("Hue")) {
            // For Hue, posScale ignores the base. For example, maxValue 0, minValue 180 and base 0
            // give posScale 1.8, so position 100 shows 180.
            this.negScale = (baseValue - maxValue) / 100.0f;
            this.posScale = minValue / 100.0f;
        } else {
            // Each scale is the value change per slider unit. For example, base 1.0, maxValue 0
            // and minValue 2 give negScale 0.01 and posScale 0.01, so positions -50 and 50 yield
            // 0.5 and 1.5.
            this.negScale = baseValue - maxValue;
            this.posScale = minValue - baseValue;
            this.negScale /= 100.0f;
            this.posScale /= 100.0f;
        }

        this.dirty = false;
    }


    public final void applyValue(int value) {
        float result = this.baseValue;

        if (this.label.equals("Hue")) {
            // Position 0 matches neither branch and leaves the result at baseValue.
            if (value < 0) {
                result = this.baseValue + (this.negScale * value);
            } else if (value > 0) {
                // positive hue values are scaled from zero rather than from the base value
                result = this.posScale * value;
            }
        } else {
            if (value < 0) {
                result = this.baseValue + (value * this.negScale);
            } else if (value > 0) {
                result = this.baseValue + (value * this.posScale);
            }
        }

        this.value = value;
        // Truncates toward zero, e.g. value 7 with stepSize 2 gives 3, and -7 gives -3.
        this.stepIndex = value / this.stepSize;
        this.displayValue = result;
    }

    @NonNull
    @Override
    public final AdjustItemData clone() {
        // The four-argument constructor computes default scales and step size first; the lines
        // below overwrite them with this item's values.
        AdjustItemData cloned = new AdjustItemData(this.label, this.index, this.id, this.operationType);
        cloned.min = this.min;
        cloned.max = this.max;
        cloned.offset = this.offset;
        cloned.value = this.value;
        cloned.stepIndex = this.stepIndex;
        cloned.baseValue = this.baseValue;
        cloned.displayValue = this.displayValue;
        cloned.negScale = this.negScale;
        cloned.posScale = this.posScale;
        cloned.stepSize = this.stepSize;
        cloned.iconRes = this.iconRes;
        cloned.titleRes = this.titleRes;
        cloned.dirty = false;
        cloned.changed = false;
        return cloned;
    }
}
