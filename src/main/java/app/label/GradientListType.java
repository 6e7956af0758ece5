/*
 * Passes the full generic type of a gradient background list to Gson, which a plain class literal
 * cannot express because of erasure.
 */
package app.label;

import com.google.gson.reflect.TypeToken;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.GradientBackground;

import java.util.List;

class GradientListType extends TypeToken<List<GradientBackground>> {
    public GradientListType() {
    }
}
