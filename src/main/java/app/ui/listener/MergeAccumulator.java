/*
 * Stream accumulator for reduce, paired with MergeCombiner of the same discriminator: case 0
 * appends each install name in brackets, so names a and b build "[a][b]", and any other value puts
 * each ResourceInfo into the map, mutating and returning the map it was given.
 */
package app.ui.listener;

import com.welvelix.photoeditor.main.business.source.ResourceInfo;

import app.collector.InstallInfo;

import java.util.HashMap;
import java.util.function.BiFunction;

public final class MergeAccumulator implements BiFunction {
    public final int discriminator;

    public MergeAccumulator(int discriminator) {
        this.discriminator = discriminator;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object apply(Object /* T,U */ value0, Object /* T,U */ value1) {
        int discriminator = this.discriminator;
        switch (discriminator) {
            case 0:
                return ((StringBuilder) value0).append('[').append(((InstallInfo) value1).name).append(']');
            default:
                {
                    HashMap map = (HashMap) value0;
                    ResourceInfo info = (ResourceInfo) value1;
                    // A null resource type fails this equals check and is keyed by guid.
                    if ("stickers".equals(info.getResourceType())) {
                        map.put(info.getUrl(), info);
                    } else {
                        map.put(info.getGuid(), info);
                    }
                    return map;
                }
        }
    }
}
