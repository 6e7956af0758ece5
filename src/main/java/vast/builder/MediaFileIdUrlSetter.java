/*
 * Consumer that sets either the id or the URL on a MediaFile.Builder, as chosen by a fixed type
 * code.
 */
package vast.builder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileIdUrlSetter implements Consumer {

    /**
     * 0 selects setId; any other value selects setUrl.
     */
    public final int type;

    public final MediaFile.Builder builder;

    public MediaFileIdUrlSetter(MediaFile.Builder builder, int type) {
        this.type = type;
        this.builder = builder;
    }

    @Override
    public final void accept(Object t) {
        int type = this.type;
        MediaFile.Builder builder = this.builder;
        // Both branches need a String, so the cast happens once before choosing.
        String str = (String) t;
        switch (type) {
            case 0:
                builder.setId(str);
                return;
            default:
                builder.setUrl(str);
                return;
        }
    }
}
