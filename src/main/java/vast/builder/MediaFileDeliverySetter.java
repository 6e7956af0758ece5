/*
 * Consumer that sets either the delivery or the codec on a MediaFile.Builder, as chosen by a fixed
 * type code.
 */
package vast.builder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Delivery;
import com.smaato.sdk.video.vast.model.MediaFile;

public final class MediaFileDeliverySetter implements Consumer {
    /**
     * 0 selects setDelivery with a Delivery; any other value selects setCodec with a String.
     */
    public final int type;

    public final MediaFile.Builder builder;

    public MediaFileDeliverySetter(MediaFile.Builder builder, int type) {
        this.type = type;
        this.builder = builder;
    }

    @Override
    public final void accept(Object t) {
        int type = this.type;
        MediaFile.Builder builder = this.builder;
        // Each branch casts to its own type, so the argument must match the chosen setter.
        switch (type) {
            case 0:
                builder.setDelivery((Delivery) t);
                return;
            default:
                builder.setCodec((String) t);
                return;
        }
    }
}
