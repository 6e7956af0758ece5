/*
 * Maps data-binding layout ids and tags to the binding for a single layout, the ratio row. A
 * layout id is first translated to a local constant. The root view's tag must then equal the
 * expected tag string before the binding is built. Ids not in the lookup return null, so the
 * binding framework can try the dependency mappers listed by collectDependencies. The two inner
 * lookups turn tags into layout ids and BR ids into names for the framework.
 */
package com.elvalia.aspectratiorecyclerviewlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.aspectratiorecyclerviewlib.databinding.ItemAspectRatioBindingImpl;
import com.elvalia.croppylib.BR;
import com.elvalia.croppylib.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The aspect-ratio list module's binder mapper (the app's and the Croppy module's mappers list it
 * among their dependencies): it makes the binding of a ratio row's layout. Its layouts' R and BR
 * are the ones the shrinker merged under com.elvalia.croppylib.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not handled here.
   */
  private static final int LAYOUT_ITEMASPECTRATIO = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_aspect_ratio, LAYOUT_ITEMASPECTRATIO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_aspect_ratio gives 1, while any other id gives the default 0 and
    // falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag throws instead of returning null, so a view from this layout that lacks
      // its tag fails loudly.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ITEMASPECTRATIO: {
          // Only this exact tag string is accepted; any other tag on a view of this layout throws
          // IllegalArgumentException.
          if ("layout/item_aspect_ratio_0".equals(tag)) {
            return new ItemAspectRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_aspect_ratio is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before the lookup, so views[0] below always exists.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // For every id, this overload builds nothing and returns null; for this module's layout it
    // only enforces that the first view has a tag.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gets null from the map, and it is turned into 0 before unboxing, so no
    // NullPointerException can occur.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than the two entries below get null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is listed so bindings from that library are also found through this
    // mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two BR ids stored below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.viewState, "viewState");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/item_aspect_ratio_0", R.layout.item_aspect_ratio);
    }
  }
}
