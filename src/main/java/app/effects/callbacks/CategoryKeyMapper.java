/*
 * Maps one input to a derived value, with the mapping picked by the kind fixed at construction.
 * Each kind casts its input to its own type, so a mismatched input throws ClassCastException.
 * Kinds take a list's first category, read category guids, read a search intent flag, build search
 * view holders, wrap font items, and unbox an Integer for any other kind.
 */
package app.effects.callbacks;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.adapter.FontCardAdapter;
import app.blur.BlurEditFragment;
import app.log2.Logger;
import app.ui.support.BindingViewHolder;
import com.welmero.photoeditor.databinding.HolderSearchHistoryBinding;
import com.welmero.photoeditor.databinding.HolderSearchImageBinding;
import com.welvelix.photoeditor.components.effects.fragments.EditMagicBgFragment;
import com.welvelix.photoeditor.components.effects.magicbg.data.MagicBgCategoryInfo;
import com.welvelix.photoeditor.components.effects.neon.data.NeonCategoryInfo;
import com.welvelix.photoeditor.main.ui.activity.ResourceSearchActivity;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.text.FontDataItem;

import java.util.List;
import java.util.function.Function;

public final class CategoryKeyMapper implements Function {
    public final int kind;

    public CategoryKeyMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0: {
                // Takes element 0 without a size check, so an empty list throws
                // IndexOutOfBoundsException.
                List categoryList = (List) o;
                Logger logger = EditMagicBgFragment.LOG;
                return (MagicBgCategoryInfo) categoryList.get(0);
            }
            case 1:
                return ((MagicBgCategoryInfo) o).guid;
            case 2:
                return ((NeonCategoryInfo) o).guid;
            case 3: {
                Intent intent = (Intent) o;
                int defaultType = ResourceSearchActivity.DEFAULT_SEARCH_TYPE;
                // Defaults to false when the intent carries no such extra.
                return intent.getBooleanExtra("is_search_for_use", false);
            }
            case 4: {
                ViewGroup viewGroup = (ViewGroup) o;
                int defaultType = ResourceSearchActivity.DEFAULT_SEARCH_TYPE;
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                // The binding is inflated with no parent, so the group only supplies the context.
                return BindingViewHolder.of(HolderSearchImageBinding.inflate(inflater));
            }
            case 5: {
                ViewGroup viewGroup = (ViewGroup) o;
                int defaultType = ResourceSearchActivity.DEFAULT_SEARCH_TYPE;
                LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
                return BindingViewHolder.of(HolderSearchHistoryBinding.inflate(inflater));
            }
            case 6:
                return new FontCardAdapter.FontEntry((FontDataItem) o);
            default: {
                Logger logger = BlurEditFragment.LOG;
                // Every kind above 6 lands here, and a null input throws NullPointerException on
                // unboxing.
                return ((Integer) o).intValue();
            }
        }
    }
}
