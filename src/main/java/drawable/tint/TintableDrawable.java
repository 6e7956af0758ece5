/*
 * Declares how tint is set on a drawable: as a color state list, as one color, or as the blend
 * mode used to apply it.
 */
package drawable.tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unused")
public interface TintableDrawable {
    void setTintList(@Nullable ColorStateList tint);
    void setTint(@ColorInt int tintColor);
    void setTintMode(@NonNull PorterDuff.Mode tintMode);
}
