/*
 * Gson type token that captures a List of GradientBackground, for parsing a JSON array into that
 * list.
 */
package app.background;

import com.google.gson.reflect.TypeToken;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.background.GradientBackground;

import java.util.List;

class GradientBackgroundTypeToken extends TypeToken<List<GradientBackground>> {
    public GradientBackgroundTypeToken() {
    }
}
