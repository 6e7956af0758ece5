/*
 * Takes a list of group keys and adds one font to each matching group in fontMap. Keys with no
 * group are skipped. A key that appears twice adds the font twice.
 */
package editor.text.panel;

import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;


public final class FontListConsumer implements Consumer {
    public final HashMap fontMap;
    public final FontDataItem callback;

    public FontListConsumer(HashMap fontMap, FontDataItem callback) {
        this.fontMap = fontMap;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        Stream stream = ((List) o).stream();
        HashMap fonts = fontMap;
        // Fails at once when the map is null, before the method reference is bound.
        Objects.requireNonNull(fonts);
        stream.map(fonts::get).filter(Objects::nonNull).forEach(group -> ((FontTagItem) group).fonts.add(callback));
    }
}
