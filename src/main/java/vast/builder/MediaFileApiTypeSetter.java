/*
 * Consumer that sets either the API framework or the type on a MediaFile.Builder, as chosen by a
 * fixed type code.
 */
package vast.builder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileApiTypeSetter implements Consumer {
    public final MediaFile.Builder builder;
    /**
     * 0 selects setApiFramework; any other value, such as 1, selects setType.
     */
    public final int type;

    public MediaFileApiTypeSetter(MediaFile.Builder builder, int type) {
        this.type = type;
        this.builder = builder;
    }

    @Override
    public final void accept(Object t) {
        int type = this.type;
        MediaFile.Builder builder = this.builder;
        // Cast before the switch, so both branches require a String argument.
        String str = (String) t;
        switch (type) {
            case 0:
                builder.setApiFramework(str);
                return;
            default:
                builder.setType(str);
                return;
        }
    }
}
