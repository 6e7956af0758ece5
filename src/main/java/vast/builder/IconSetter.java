/*
 * Consumer that sets one of two Icon.Builder properties, picked by the type code given to the
 * constructor.
 */
package vast.builder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Icon;

public final class IconSetter implements Consumer {
    public final Icon.Builder builder;
    /**
     * 0 selects setProgram with a String; any other value selects setWidth with a Float.
     */
    public final int type;

    public IconSetter(Icon.Builder builder, int type) {
        this.type = type;
        this.builder = builder;
    }

    @Override
    public final void accept(Object obj) {
        int type = this.type;
        Icon.Builder builder = this.builder;
        switch (type) {
            case 0:
                builder.setProgram((String) obj);
                return;
            default:
                builder.setWidth((Float) obj);
                return;
        }
    }
}
