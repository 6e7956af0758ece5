// Stand-in for the Croppy library's rotateScaleViewr.OnRulerValueChangeListener (com.elvalia.croppylib
// is not served): told the ruler's whole value and its label when the ruler moves.
package com.elvalia.croppylib.rotateScaleViewr;

public interface OnRulerValueChangeListener {
    void onRulerValueChanged(int value, String text);
}
