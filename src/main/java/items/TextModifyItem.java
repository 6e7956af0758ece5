/*
 * Immutable text item carrying font, layout, color and shadow settings on top of the base strings.
 * Every value arrives through one long positional constructor, and toString renders most of them
 * as one line between newlines.
 */
package items;

public final class TextModifyItem extends BaseItem {
    public final String fontFamily;
    public final int rowCount;
    public final int textOrientation;
    /**
     * Stored exactly as given, unlike charSpacing, which the constructor divides.
     */
    public final float lineSpacing;
    public final boolean suspension;
    public final float charSpacing;
    public final int fontSize;
    public final int horAlign;
    public final int verAlign;
    public final String textColor;
    public final String text;
    public final String fontGuid;
    public final int fontWeight;
    public final int shadowAlpha;
    public final int shadowBlur;
    public final float shadowRadius;
    public final float shadowX;
    public final float shadowY;
    public final String shadowColor;

    /**
     * Parameter order differs from field order: fontWeight, shadowAlpha and shadowBlur come before
     * fontGuid, and shadowRadius, shadowX, shadowY and shadowColor close the list. Callers must
     * follow this signature exactly, because swapped neighbouring ints or floats still compile.
     */
    public TextModifyItem(String dataType, String frame, String itemType, String fontFamily, int rowCount,
                          int textOrientation, float lineSpacing, boolean suspension, float charSpacing, int fontSize,
                          int horAlign, int verAlign, String textColor, String text, int fontWeight, int shadowAlpha,
                          int shadowBlur, String fontGuid, float shadowRadius, float shadowX, float shadowY,
                          String shadowColor) {
        super(dataType, frame, itemType);
        this.fontFamily = fontFamily;
        this.rowCount = rowCount;
        this.textOrientation = textOrientation;
        this.lineSpacing = lineSpacing;
        this.suspension = suspension;
        // The given char spacing is scaled down by 100
        this.charSpacing = charSpacing / 100.0F;
        this.fontSize = fontSize;
        this.horAlign = horAlign;
        this.verAlign = verAlign;
        this.textColor = textColor;
        this.text = text;
        this.fontGuid = fontGuid;
        this.shadowRadius = shadowRadius;
        this.shadowX = shadowX;
        this.shadowY = shadowY;
        this.shadowColor = shadowColor;
        this.fontWeight = fontWeight;
        this.shadowAlpha = shadowAlpha;
        this.shadowBlur = shadowBlur;
    }

    /**
     * Prints every field except fontWeight, shadowAlpha, shadowBlur and the three base strings,
     * and shows charSpacing after the division by 100.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\nTextModifyItem{mFontFamily='").append(fontFamily).append("', mRowCount=").append(rowCount)
                .append(", mTextOrientation=").append(textOrientation).append(", mLineSpacing=").append(lineSpacing)
                .append(", mIsSuspension=").append(suspension).append(", mCharSpacing=").append(charSpacing)
                .append(", mFontSize=").append(fontSize).append(", mHorAlign=").append(horAlign).append(", mVerAlign=")
                .append(verAlign).append(", mTextColor='").append(textColor).append("', mText='").append(text)
                .append("', mFontGuid='").append(fontGuid).append("', mShadowRadius='").append(shadowRadius)
                .append("', mShadowX='").append(shadowX).append("', mShadowY='").append(shadowY)
                .append("', mShadowColor='").append(shadowColor).append("'}\n");
        return sb.toString();
    }
}
