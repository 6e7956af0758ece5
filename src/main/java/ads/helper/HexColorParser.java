/*
 * Groups several unrelated one-argument conversions into one Function, with the constructor's kind
 * choosing which one runs. The argument is cast to the type that kind expects, so a mismatched
 * argument throws ClassCastException. BaseActivity uses kind 0 to turn the serialized "pro_res"
 * argument into a list.
 */
package ads.helper;

import android.graphics.Color;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.adapter.StoreStickerAdapter;
import app.label.StickerViewModel;
import app.ui.support.BindingViewHolder;
import com.welmero.photoeditor.databinding.FragmentStoreCenterFontBinding;
import com.welmero.photoeditor.databinding.HolderSearchThinkBinding;
import com.welvelix.photoeditor.components.effects.neon.data.NeonCategoryInfo;
import com.welvelix.photoeditor.main.ui.view.edittoolbar.sticker.StickerItemGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Function;

public final class HexColorParser implements Function {
    public final int kind;

    public HexColorParser(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0: {
                Serializable s = (Serializable) o;
                // In BaseActivity this runs only after ResourcePredicate kind 0 has confirmed the
                // value is an ArrayList.
                return (ArrayList) s;
            }
            case 1: {
                return (NeonCategoryInfo) o;
            }
            case 2: {
                List it = (List) o;
                // Returns a stream over the list's elements in list order.
                return it.stream();
            }
            case 3: {
                ViewGroup parent = (ViewGroup) o;
                return BindingViewHolder.of(HolderSearchThinkBinding.inflate(LayoutInflater.from(parent.getContext())));
            }
            case 4: {
                StickerItemGroup it = (StickerItemGroup) o;
                return new StoreStickerAdapter.StickerItemData(it);
            }
            case 5: {
                FragmentStoreCenterFontBinding binding = (FragmentStoreCenterFontBinding) o;
                return binding.vpFontPage;
            }
            case 6: {
                String it = (String) o;
                // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". For example,
                // "#FF0000" gives 0xFFFF0000; unparseable text throws IllegalArgumentException.
                return Color.parseColor(it);
            }
            case 7: {
                byte[] it = (byte[]) o;
                // Decodes the bytes with the platform default charset.
                return new String(it);
            }
            case 8: {
                List products = (List) o;
                // Copies into a new LinkedList, so later changes to the result leave the input
                // list untouched.
                return new LinkedList<>(products);
            }
            case 9: {
                String str = (String) o;
                byte[] bytes;
                // A null or empty string gives a zero-length array without calling the decoder.
                if (str == null || str.length() == 0) {
                    bytes = new byte[0];
                } else {
                    bytes = Base64.decode(str, Base64.NO_WRAP);
                }
                return bytes;
            }
            default: {
                // Every kind outside 0 to 9 lands here and reads the panel state's enabled flag.
                StickerViewModel.PanelState state = (StickerViewModel.PanelState) o;
                return state.enabled;
            }
        }
    }
}
