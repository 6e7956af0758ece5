/*
 * Applies one of several small extractions to its input, picked by the kind fixed at construction.
 * These are first-element lookups, an intent flag, a builder from a pair, a tab view from a font
 * store binding, a list copy and a label value. A mismatched input throws ClassCastException.
 */
package app.effects.callbacks;

import android.content.Intent;

import com.welmero.photoeditor.databinding.FragmentStoreCenterFontBinding;
import com.welvelix.photoeditor.components.effects.magicbg.data.MagicBgCategoryInfo;
import com.welvelix.photoeditor.components.effects.neon.data.NeonCategoryInfo;
import com.welvelix.photoeditor.main.model.data.LabelData;
import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;
import com.welvelix.photoeditor.main.ui.dialog.AppRateDialogFragment;
import androidx.core.util.Pair;
import photo.saveresult.FontStoreFragment;

import app.log2.Logger;

import java.util.LinkedList;
import java.util.List;
import java.util.function.Function;

public final class ListFinisher implements Function {
    public final int kind;

    public ListFinisher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0:
                // Element 0 is read without a size check, so an empty list throws.
                return (MagicBgCategoryInfo) ((List) o).get(0);
            case 1:
                return (NeonCategoryInfo) ((List) o).get(0);
            case 2: {
                Intent intent = (Intent) o;
                int defaultType = ResourceSearchActivity.DEFAULT_SEARCH_TYPE;
                // Unlike the search-for-use flag in CategoryKeyMapper, a missing extra here counts
                // as true.
                return intent.getBooleanExtra("is_support_multiple", true);
            }
            case 3: {
                Pair item = (Pair) o;
                Logger logger = AppRateDialogFragment.LOG;
                // A null first element makes the StringBuilder constructor throw
                // NullPointerException.
                return new StringBuilder((String) item.first);
            }
            case 4: {
                FragmentStoreCenterFontBinding binding = (FragmentStoreCenterFontBinding) o;
                int defaultTab = FontStoreFragment.DEFAULT_TAB_INDEX;
                return binding.rtlFontTabs;
            }
            case 5:
                // Builds a new list with the same elements, so later changes to the copy leave the
                // input list untouched.
                return new LinkedList((List) o);
            case 6:
                return ((LabelData) o).getValue();
            default:
                return ((LabelData) o).getValue();
        }
    }
}
