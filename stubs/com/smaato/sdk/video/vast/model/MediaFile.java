// Stand-in for the Smaato SDK's com.smaato.sdk.video.vast.model.MediaFile (not served): a VAST media file, built by the
// parser (vast/builder's setters); no VAST ad is ever filled.
package com.smaato.sdk.video.vast.model;

public final class MediaFile {

    public static final class Builder {
        public String id;
        public String url;
        public String type;
        public String mediaType;
        public String codec;
        public String apiFramework;
        public Delivery delivery;
        public Integer fileSize;
        public Float width;
        public Float height;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setMediaType(String mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder setCodec(String codec) {
            this.codec = codec;
            return this;
        }

        public Builder setApiFramework(String apiFramework) {
            this.apiFramework = apiFramework;
            return this;
        }

        public Builder setDelivery(Delivery delivery) {
            this.delivery = delivery;
            return this;
        }

        public Builder setFileSize(Integer fileSize) {
            this.fileSize = fileSize;
            return this;
        }

        public Builder setWidth(Float width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(Float height) {
            this.height = height;
            return this;
        }
    }
}
