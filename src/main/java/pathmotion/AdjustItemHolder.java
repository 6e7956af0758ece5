/*
 * Mutable holder of one adjust type, null until set.
 */
package pathmotion;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.adjust.AdjustType;

/** An adjust item of the edit tool bar; app.ui.listener.MappingFunction kind 8 maps it to its type. */
public final class AdjustItemHolder {
    public AdjustType adjustType;
}
