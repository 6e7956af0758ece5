/*
 * Consumer that writes each accepted value into one of two Companion.Builder properties, chosen
 * once by the type code given to the constructor.
 */
package vast.builder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

import java.util.List;

public final class CompanionSetter implements Consumer {
    public final Companion.Builder builder;
    /**
     * 0 selects setPxRatio with a Float; any other value, such as 1, selects setTrackingEvents
     * with a List.
     */
    public final int type;

    public CompanionSetter(Companion.Builder builder, int type) {
        this.type = type;
        this.builder = builder;
    }

    @Override
    public final void accept(Object t) {
        int type = this.type;
        Companion.Builder builder = this.builder;
        switch (type) {
            case 0:
                builder.setPxRatio((Float) t);
                return;
            default:
                builder.setTrackingEvents((List) t);
                return;
        }
    }
}
