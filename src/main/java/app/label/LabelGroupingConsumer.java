/*
 * For each key it receives, adds the label held in the pair's second slot to the list stored under
 * that key in the shared map, building a key-to-labels index.
 */
package app.label;

import android.util.Pair;

import com.welvelix.photoeditor.main.model.data.LabelData;

import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

public final class LabelGroupingConsumer implements Consumer {
    public final HashMap map;
    public final Pair pair;

    public LabelGroupingConsumer(HashMap map, Pair pair) {
        this.map = map;
        this.pair = pair;
    }

    @Override
    public final void accept(Object object) {
        String key = (String) object;
        HashMap map = this.map;
        // A missing key gets a fresh list from the supplier. The put below stores that new list
        // and just rewrites the entry for an existing one.
        List list = Optional.ofNullable((List) map.get(key)).orElseGet(new LinkedOrArrayListSupplier(0));
        LabelData label = (LabelData) this.pair.second;
        list.add(label);
        map.put(key, list);
    }
}
