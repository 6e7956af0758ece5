/*
 * Holds the drawable, string and colour resource IDs plus the AspectRatio that describe one
 * aspect-ratio entry, with hand-written equality, hashing and text form. Equality and hashing
 * cover the same ten fields in the same order, so items built from identical resources and colours
 * and the very same AspectRatio instance compare equal. activeColor is the only mutable field and
 * feeds both, so changing it changes the item's equality and hash.
 */
package aspectratio.item

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio

class AspectRatioItem(
    @DrawableRes val aspectRatioSelectedWidthRes: Int,
    @DrawableRes val aspectRatioUnselectedHeightRes: Int,
    @DrawableRes val specialSocialMediaImageRes: Int,
    @StringRes val aspectRatioNameRes: Int,
    @ColorInt var activeColor: Int,
    @ColorInt val passiveColor: Int,
    @ColorInt val socialActiveColor: Int,
    @ColorInt val socialPassiveColor: Int,
    val aspectRatio: AspectRatio,
) {
    /**
     * Not a constructor parameter: it is 0 in every instance, so it never makes two items differ.
     */
    @DrawableRes
    val socialMediaImageRes: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AspectRatioItem) return false
        if (aspectRatioSelectedWidthRes != other.aspectRatioSelectedWidthRes) return false
        if (aspectRatioUnselectedHeightRes != other.aspectRatioUnselectedHeightRes) return false
        if (socialMediaImageRes != other.socialMediaImageRes) return false
        if (specialSocialMediaImageRes != other.specialSocialMediaImageRes) return false
        if (aspectRatioNameRes != other.aspectRatioNameRes) return false
        if (activeColor != other.activeColor) return false
        if (passiveColor != other.passiveColor) return false
        if (socialActiveColor != other.socialActiveColor) return false
        if (socialPassiveColor != other.socialPassiveColor) return false
        // The AspectRatio is compared by reference, so items holding distinct but equal
        // AspectRatio objects are unequal.
        return aspectRatio === other.aspectRatio
    }

    override fun hashCode(): Int {
        // Folds the fields with the usual multiply-by-31 step; Int.hashCode is the value itself,
        // so values 1 and 2 give 1*31+2 = 33 after the second step, and overflow wraps silently.
        var result = aspectRatioSelectedWidthRes.hashCode()
        result = result * 31 + aspectRatioUnselectedHeightRes.hashCode()
        result = result * 31 + socialMediaImageRes.hashCode()
        result = result * 31 + specialSocialMediaImageRes.hashCode()
        result = result * 31 + aspectRatioNameRes.hashCode()
        result = result * 31 + activeColor.hashCode()
        result = result * 31 + passiveColor.hashCode()
        result = result * 31 + socialActiveColor.hashCode()
        result = result * 31 + socialPassiveColor.hashCode()
        return result * 31 + aspectRatio.hashCode()
    }

    /**
     * Colours print as signed decimal ints, so opaque black 0xFF000000 shows as -16777216.
     */
    override fun toString(): String =
        "AspectRatioItem(aspectRatioSelectedWidthRes=" + aspectRatioSelectedWidthRes +
            ", aspectRatioUnselectedHeightRes=" + aspectRatioUnselectedHeightRes +
            ", socialMediaImageRes=" + socialMediaImageRes +
            ", specialSocialMediaImageRes=" + specialSocialMediaImageRes +
            ", aspectRatioNameRes=" + aspectRatioNameRes +
            ", activeColor=" + activeColor +
            ", passiveColor=" + passiveColor +
            ", socialActiveColor=" + socialActiveColor +
            ", socialPassiveColor=" + socialPassiveColor +
            ", aspectRatio=" + aspectRatio + ")"
}
