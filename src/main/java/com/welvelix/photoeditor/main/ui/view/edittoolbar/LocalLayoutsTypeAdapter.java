/*
 * Gson adapter that writes a LocalLayoutSourceItem as a flat JSON object of nine keys, taking each
 * value from the item's getters.
 */
package com.welvelix.photoeditor.main.ui.view.edittoolbar;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class LocalLayoutsTypeAdapter extends TypeAdapter<LocalLayoutSourceItem> {

    @Override
    public void write(JsonWriter out, LocalLayoutSourceItem value) throws IOException {
        // Each name call is followed by its value before the next name, as JsonWriter requires,
        // and the key order in the output is the order of these calls.
        out.beginObject();
        out.name("guid").value(value.getGuid());
        out.name("subt").value(value.getSubt());
        out.name("nick").value(value.getNick());
        out.name("thumb").value(value.getThumb());
        out.name("pic_count").value(value.getPic_count());
        out.name("is_hot").value(value.isIs_hot());
        out.name("is_lock").value(value.isIs_lock());
        out.name("is_publish").value(value.isIs_publish());
        out.name("my_order").value(value.getMy_order());
        out.endObject();
    }

    @Override
    public LocalLayoutSourceItem read(JsonReader in) throws IOException {
        return null;
    }
}
