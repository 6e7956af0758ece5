/*
 * Mutable data holder for one festival promotion. It keeps remote text and image URLs, string and
 * millisecond forms of the start time and duration, and local drawable ids. applyType records the
 * type and, for the six known type strings, picks the matching home banner and subscribe top image
 * drawables. toString lists every field.
 */
package app.festival;

import app.util.StringUtils;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class FestivalBean {
    public String content;
    /**
     * Defaults to one day: 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    public long durationMillis = 86400000L;
    public String duration;
    public String id;
    /**
     * Stays 0 until applyType matches a known type.
     */
    public int localBannerImageResId;
    public int localImageResId;
    /**
     * Defaults to the time the object was created.
     */
    public long startTimeMillis = System.currentTimeMillis();
    public String startTime;
    public String title;
    public String type;
    public String bannerImageUrl;
    public String imageUrl;

    /**
     * An unknown type only stores the string and leaves both resource ids unchanged. A null value
     * throws NullPointerException at the switch, after type has already been set to null.
     */
    public final void applyType(String value) {
        this.type = value;
        switch (value) {
            case "valentine_day":
                this.localBannerImageResId = R.drawable.img_home_banner_valentine;
                this.localImageResId = R.drawable.img_subscribe_top_mask_valentine_photoart;
                break;
            case "black_friday":
                this.localBannerImageResId = R.drawable.img_home_banner_blackfriday;
                this.localImageResId = R.drawable.img_subscribe_topmask_blackfriday;
                break;
            case "thanksgiving_day":
                this.localBannerImageResId = R.drawable.img_home_banner_thanksgivingday;
                this.localImageResId = R.drawable.img_subscribe_topmask_thanksgivingday;
                break;
            case "christmas":
                this.localBannerImageResId = R.drawable.img_home_banner_christmas;
                this.localImageResId = R.drawable.img_subscribe_topmask_christmas;
                break;
            case "halloween":
                this.localBannerImageResId = R.drawable.img_home_banner_halloween;
                this.localImageResId = R.drawable.img_subscribe_topmask_halloween;
                break;
            case "new_year":
                this.localBannerImageResId = R.drawable.img_home_banner_happynewyear;
                this.localImageResId = R.drawable.img_subscribe_topmask_happynewyear;
                break;
        }
    }

    @Override
    public final String toString() {
        // Text fields are wrapped in single quotes; numeric fields are not.
        StringBuilder sb = new StringBuilder("FestivalBean{id='");
        sb.append(this.id);
        sb.append("', type='");
        sb.append(this.type);
        sb.append("', bannerImageUrl='");
        sb.append(this.bannerImageUrl);
        sb.append("', localBannerImageResId=");
        sb.append(this.localBannerImageResId);
        sb.append(", title='");
        sb.append(this.title);
        sb.append("', content='");
        sb.append(this.content);
        sb.append("', imageUrl='");
        sb.append(this.imageUrl);
        sb.append("', localImageResId=");
        sb.append(this.localImageResId);
        sb.append(", startTime='");
        sb.append(this.startTime);
        sb.append("', duration='");
        sb.append(this.duration);
        sb.append("', startTimeMillis=");
        sb.append(this.startTimeMillis);
        sb.append(", durationMillis=");
        // The durationMillis value and the closing brace are added by
        // StringUtils.appendLongAndChar, whose result is returned.
        return StringUtils.appendLongAndChar(sb, this.durationMillis, '}');
    }
}
