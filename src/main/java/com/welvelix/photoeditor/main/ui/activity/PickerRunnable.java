/*
 * Calls startPick on the held picker view when run, so a pick can be started later through any API
 * that takes a Runnable, such as a handler.
 */
package com.welvelix.photoeditor.main.ui.activity;

import com.welvelix.photoeditor.main.ui.view.colorpicker.PickerView;

public final class PickerRunnable implements Runnable {
    public final int position;
    public final PickerView pickerView;

    public PickerRunnable(PickerView pickerView, int position) {
        this.position = position;
        this.pickerView = pickerView;
    }

    @Override
    public final void run() {
        int i = this.position;
        this.pickerView.startPick();
    }
}
