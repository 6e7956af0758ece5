/*
 * Single Function whose conversion is picked by the discriminator fixed at construction; each case
 * casts its input to the type it expects, so a mismatched input throws ClassCastException, and any
 * discriminator outside 0 to 4 falls through to base64-encoding a String with EncodeUtils.
 */
package app.ui.listener;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welmero.photoeditor.databinding.HolderSearchImageBinding;
import com.welvelix.photoeditor.components.effects.neon.data.NeonCategoryInfo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;

import app.ui.support.BindingViewHolder;

import java.util.List;
import java.util.function.Function;

public final class ConvertFunction implements Function {
    public final int discriminator;

    public ConvertFunction(int discriminator) {
        this.discriminator = discriminator;
    }

    @Override
    public final Object apply(Object value) {
        boolean longEnough;
        int discriminator = this.discriminator;
        switch (discriminator) {
            case 0:
                // True from 10 characters up: a 9-character text gives false.
                longEnough = ((Editable) value).length() >= 10;
                return longEnough;
            case 1:
                return ((Integer) value).intValue();
            case 2:
                // Throws on an empty list, since get(0) needs at least one element.
                return (NeonCategoryInfo) ((List) value).get(0);
            case 3:
                {
                    View parent = (ViewGroup) value;
                    // The one-argument inflate gets no parent, so the new row is not attached to
                    // the passed ViewGroup, which only supplies the Context.
                    return BindingViewHolder.of(HolderSearchImageBinding.inflate(LayoutInflater.from(parent.getContext())));
                }
            case 4:
                return ((FontDataItem) value).getLangList();
            default:
                return com.blankj.utilcode.util.EncodeUtils.base64Encode((String) value);
        }
    }
}
