/*
 * Handles a cutout tool choice on FunctionCutoutActivity by storing the type, switching to the
 * brush or the eraser, and possibly showing that tool's guide. The guide appears only when the
 * "main" preferences hold cutout_guide_show_index equal to 3 and the tool's own guide flag is true
 * or unset. Any other type is stored and changes nothing else.
 */
package com.welvelix.photoeditor.main.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvelix.photoeditor.components.cutout.data.CutoutType;

import cutout.CutoutTypeAdapter;

public final class CutoutTypeSelectedListener implements CutoutTypeAdapter.OnTypeSelectedListener {

    public final FunctionCutoutActivity activity;

    public CutoutTypeSelectedListener(FunctionCutoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTypeSelected(CutoutType type) {
        // The type is stored before the switch, so types with no case below are still recorded.
        activity.cutoutType = type;
        switch (type) {
            case BRUSH: {
                activity.switchToBrush();
                SharedPreferences sharedPreferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                // A null preferences object counts as index 0, which never equals 3, so no guide
                // is shown.
                if ((sharedPreferences == null ? 0 : sharedPreferences.getInt("cutout_guide_show_index", 0)
                ) == 3) {
                    SharedPreferences guidePreferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                    // A null preferences object and a missing key (which defaults to true) both
                    // let the guide show.
                    if (guidePreferences == null || guidePreferences.getBoolean("cutout_guide_type_brush_show", true)) {
                        // 第一次进入抠图界面手动选择抠图工具
                        activity.showCutoutGuide(CutoutType.BRUSH, false);
                    }
                }
                break;
            }
            case ERASER: {
                activity.switchToEraser();
                SharedPreferences sharedPreferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                if ((sharedPreferences == null ? 0 : sharedPreferences.getInt("cutout_guide_show_index", 0)
                ) == 3) {
                    SharedPreferences guidePreferences = activity.getSharedPreferences("main", Context.MODE_PRIVATE);
                    if (guidePreferences == null || guidePreferences.getBoolean("cutout_guide_type_eraser_show", true)) {
                        // 第一次进入抠图界面手动选择抠图工具
                        activity.showCutoutGuide(CutoutType.ERASER, false);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
