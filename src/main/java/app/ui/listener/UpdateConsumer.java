/*
 * Consumer whose action is picked by discriminator: it sets the feedback contact text, syncs the
 * LightFx or magic background selection with a chosen item, applies seek-bar progress as sticker
 * opacity, or adds a font to a tag. In cases 3 and 4 the stored instance is the data and the
 * received value is the target.
 */
package app.ui.listener;

import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;
import com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment;
import com.welvelix.photoeditor.components.effects.fragments.LightFxFragment;
import com.welvelix.photoeditor.components.effects.lightfx.data.LightFxInfo;
import com.welvelix.photoeditor.components.effects.magicbg.data.MagicBgItemInfo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;

import app.effects.callbacks.ItemFilterPredicate;
import app.effects.callbacks.ModePredicate;
import app.effects.callbacks.MultiActionConsumer;
import app.effects.callbacks.SelectionConsumer;
import app.photoeditor.sticker.StickerView;
import editor.text.panel.FontTagItem;

import com.warkiz.tickseekbar.SeekParams;

import java.util.Optional;
import java.util.function.Consumer;

public final class UpdateConsumer implements Consumer {
    public final Object instance;
    public final int discriminator;

    public UpdateConsumer(Object instance, int discriminator) {
        this.discriminator = discriminator;
        this.instance = instance;
    }

    @Override
    public final void accept(Object value) {
        int discriminator = this.discriminator;
        Object instance = this.instance;
        switch (discriminator) {
            case 0:
                ((AdvancedFeedbackActivity) instance).contactEditText.setText((String) value);
                return;
            case 1:
                {
                    LightFxFragment fragment = (LightFxFragment) instance;
                    LightFxInfo info = (LightFxInfo) value;
                    // Only the first item matching ItemFilterPredicate is passed to
                    // SelectionConsumer; with no match the fragment's selection is reset instead.
                    Optional optional = fragment.infoList.stream().filter(new ItemFilterPredicate(info, 0)).findFirst();
                    if (optional.isPresent()) {
                        optional.ifPresent(new SelectionConsumer(fragment, info));
                    } else {
                        fragment.resetSelection();
                    }
                    return;
                }
            case 2:
                {
                    EditMagicBgFragment fragment = (EditMagicBgFragment) instance;
                    MagicBgItemInfo info = (MagicBgItemInfo) value;
                    // Same pattern as case 1, using ModePredicate and MultiActionConsumer on the
                    // magic background list.
                    Optional optional = fragment.itemList.stream().filter(new ModePredicate(info, 0)).findFirst();
                    if (optional.isPresent()) {
                        optional.ifPresent(new MultiActionConsumer(0, fragment, info));
                    } else {
                        fragment.resetSelection();
                    }
                    return;
                }
            case 3:
                ((StickerView) value).setStickerOpacity(((SeekParams) instance).progress / 100.0F);
                return;
            default:
                ((FontTagItem) value).fonts.add((FontDataItem) instance);
                return;
        }
    }
}
