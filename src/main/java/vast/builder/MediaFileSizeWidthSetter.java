/*
 * Consumer that sets either the file size or the width on a MediaFile.Builder, as chosen by a
 * fixed type code.
 */
package vast.builder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileSizeWidthSetter implements Consumer {

    public final MediaFile.Builder builder;
    /**
     * 0 selects setFileSize with an Integer; any other value selects setWidth with a Float. A
     * Float passed to type 0 throws ClassCastException.
     */
    public final int type;

    public MediaFileSizeWidthSetter(MediaFile.Builder builder, int type) {
        this.type = type;
        this.builder = builder;
    }

    @Override
    public final void accept(Object t) {
        int type = this.type;
        MediaFile.Builder builder = this.builder;
        switch (type) {
            case 0:
                builder.setFileSize((Integer) t);
                return;
            default:
                builder.setWidth((Float) t);
                return;
        }
    }
}
