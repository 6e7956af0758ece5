/*
 * Function whose mapping is picked by type code, and the argument's class is fixed by that code.
 * Codes 0 and 1 unbox an Integer; 2 reads the keyOfResultUsage extra from an Intent; 3 returns a
 * filter edit state's bitmap; 4 inflates a search image binding into a new view holder. Code 5
 * builds a ViewModelProvider for an owner, 6 turns bytes into a String, and any other code casts
 * to SearchResultData and returns it unchanged.
 */
package app.effects.callbacks;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.data.model.SearchResultData;
import app.filter.FilterEditState;
import app.log2.Logger;
import app.ui.support.BindingViewHolder;

import com.welmero.photoeditor.databinding.HolderSearchImageBinding;
import com.welvelix.photoeditor.components.effects.fragments.DoubleExposeFragment;
import com.welvelix.photoeditor.components.effects.fragments.EditMotionFragment;
import com.welvelix.photoeditor.main.ui.activity.CutoutActivity;

import java.util.function.Function;

public final class ValueMapper implements Function {
    public final int type;

    public ValueMapper(int idx) {
        this.type = idx;
    }

    @Override
    public Object apply(Object x) {
        switch (type) {
            case 0:
                Logger l1 = DoubleExposeFragment.LOG;
                // Unboxing a null Integer throws NullPointerException; the int is boxed again as
                // the Object result.
                return ((Integer) x).intValue();
            case 1:
                Logger l2 = EditMotionFragment.logger;
                return ((Integer) x).intValue();
            case 2:
                Intent i = (Intent) x;
                Logger l3 = CutoutActivity.LOG;
                // Yields null when the Intent has no such extra.
                return i.getStringExtra("keyOfResultUsage");
            case 3:
                FilterEditState state = (FilterEditState) x;
                return state.bitmap;
            case 4:
                ViewGroup parent = (ViewGroup) x;
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // The binding is inflated without the parent, which only supplies the context for
                // the inflater.
                HolderSearchImageBinding binding = HolderSearchImageBinding.inflate(inflater);
                return BindingViewHolder.of(binding);
            case 5:
                androidx.lifecycle.ViewModelStoreOwner owner = (androidx.lifecycle.ViewModelStoreOwner) x;
                return new androidx.lifecycle.ViewModelProvider(owner);
            case 6:
                byte[] bytes = (byte[]) x;
                // Decodes with the platform default charset.
                return new String(bytes);
            default:
                return (SearchResultData) x;
        }
    }
}
