/*
 * Turns a layout resource id and an inflated root view into the matching binding object for eleven
 * app layouts, and supplies the lookup tables the data binding runtime asks for. getDataBinder
 * first maps the layout id to a local case number through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * requires the root view's tag to equal that layout's "layout/<name>_0" string before constructing
 * the matching BindingImpl. getLayoutId runs the other way, from such a tag back to a layout id
 * via InnerLayoutIdLookup, and convertBrIdToString names binding property ids via InnerBrLookup.
 * All three tables are static and filled in static initializers, and collectDependencies lists the
 * library mappers to consult as well.
 */
package com.welmero.photoeditor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmero.photoeditor.databinding.ActivityCutoutBindingImpl;
import com.welmero.photoeditor.databinding.ActivityResourceSearchBindingImpl;
import com.welmero.photoeditor.databinding.DialogFragmentAppRateBindingImpl;
import com.welmero.photoeditor.databinding.DialogGuideMessageBindingImpl;
import com.welmero.photoeditor.databinding.FragmentCustomStickerBindingImpl;
import com.welmero.photoeditor.databinding.FragmentCutoutGuideBindingImpl;
import com.welmero.photoeditor.databinding.FragmentEditTalsaRiaBindingImpl;
import com.welmero.photoeditor.databinding.FragmentEditMotionBindingImpl;
import com.welmero.photoeditor.databinding.FragmentEditNeonBindingImpl;
import com.welmero.photoeditor.databinding.FragmentRemoveGuideBindingImpl;
import com.welmero.photoeditor.databinding.ItemBgColorPickerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as a layout that does not belong here.
   */
  private static final int LAYOUT_ACTIVITYCUTOUT = 1;

  private static final int LAYOUT_ACTIVITYRESOURCESEARCH = 2;

  private static final int LAYOUT_DIALOGFRAGMENTAPPRATE = 3;

  private static final int LAYOUT_DIALOGGUIDEMESSAGE = 4;

  private static final int LAYOUT_FRAGMENTCUSTOMSTICKER = 5;

  private static final int LAYOUT_FRAGMENTCUTOUTGUIDE = 6;

  private static final int LAYOUT_FRAGMENTEDITMAGICBG = 7;

  private static final int LAYOUT_FRAGMENTEDITMOTION = 8;

  private static final int LAYOUT_FRAGMENTEDITNEON = 9;

  private static final int LAYOUT_FRAGMENTREMOVEGUIDE = 10;

  private static final int LAYOUT_ITEMBGCOLORPICKER = 11;

  // Maps a layout resource id to the local case number used in getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Eleven entries, matching the capacity given above; each layout id gets a distinct case
    // number from 1 to 11.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cutout, LAYOUT_ACTIVITYCUTOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_resource_search, LAYOUT_ACTIVITYRESOURCESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_app_rate, LAYOUT_DIALOGFRAGMENTAPPRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_message, LAYOUT_DIALOGGUIDEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_sticker, LAYOUT_FRAGMENTCUSTOMSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cutout_guide, LAYOUT_FRAGMENTCUTOUTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_magic_bg, LAYOUT_FRAGMENTEDITMAGICBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_motion, LAYOUT_FRAGMENTEDITMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_neon, LAYOUT_FRAGMENTEDITNEON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remove_guide, LAYOUT_FRAGMENTREMOVEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bg_color_picker, LAYOUT_ITEMBGCOLORPICKER);
  }

  /**
   * Each call builds a new list holding new instances of the base adapters mapper and the two
   * library mappers, so bindings and property ids defined there can be resolved together with
   * these.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.elvalia.aspectratiorecyclerviewlib.DataBinderMapperImpl());
    result.add(new com.elvalia.croppylib.DataBinderMapperImpl());
    return result;
  }

  /**
   * SparseArray.get returns null for an id with no entry, so 5 yields "inputText" while 21 or -1
   * yields null.
   */
  @Override
  public final String convertBrIdToString(int i) {
    return InnerBrLookup.sKeys.get(i);
  }

  /**
   * Example: R.layout.activity_cutout maps to case 1, and a root tagged "layout/activity_cutout_0"
   * gives an ActivityCutoutBindingImpl. The same layout with any other tag throws
   * IllegalArgumentException, and a layout id absent from the table returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is required for every known layout and is checked before the case is chosen, so an
      // untagged root fails with RuntimeException whatever the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCUTOUT: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw below instead of raising a cast error.
          if ("layout/activity_cutout_0".equals(tag)) {
            return new ActivityCutoutBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_cutout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESOURCESEARCH: {
          if ("layout/activity_resource_search_0".equals(tag)) {
            return new ActivityResourceSearchBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_resource_search is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTAPPRATE: {
          if ("layout/dialog_fragment_app_rate_0".equals(tag)) {
            return new DialogFragmentAppRateBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_app_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGUIDEMESSAGE: {
          if ("layout/dialog_guide_message_0".equals(tag)) {
            return new DialogGuideMessageBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guide_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMSTICKER: {
          if ("layout/fragment_custom_sticker_0".equals(tag)) {
            return new FragmentCustomStickerBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUTOUTGUIDE: {
          if ("layout/fragment_cutout_guide_0".equals(tag)) {
            return new FragmentCutoutGuideBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cutout_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITMAGICBG: {
          if ("layout/fragment_edit_magic_bg_0".equals(tag)) {
            return new FragmentEditTalsaRiaBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_magic_bg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITMOTION: {
          if ("layout/fragment_edit_motion_0".equals(tag)) {
            return new FragmentEditMotionBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_motion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITNEON: {
          if ("layout/fragment_edit_neon_0".equals(tag)) {
            return new FragmentEditNeonBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_neon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOVEGUIDE: {
          if ("layout/fragment_remove_guide_0".equals(tag)) {
            return new FragmentRemoveGuideBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remove_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBGCOLORPICKER: {
          if ("layout/item_bg_color_picker_0".equals(tag)) {
            return new ItemBgColorPickerBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for item_bg_color_picker is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0; every case from 1 to 11 above either returns or throws.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // 0 stands for no layout, both for a null tag and for a tag absent from the table such as
    // "layout/activity_cutout_1".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    // Checked first so views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; any later views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for all inputs,
    // known layouts included.
    return null;
  }

  // Maps a layout tag to its layout resource id.
  public static final class InnerLayoutIdLookup {
    /**
     * Keys are the same literals that getDataBinder compares against; a layout added there needs
     * its tag here too so getLayoutId can find it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_cutout_0", R.layout.activity_cutout);
      sKeys.put("layout/activity_resource_search_0", R.layout.activity_resource_search);
      sKeys.put("layout/dialog_fragment_app_rate_0", R.layout.dialog_fragment_app_rate);
      sKeys.put("layout/dialog_guide_message_0", R.layout.dialog_guide_message);
      sKeys.put("layout/fragment_custom_sticker_0", R.layout.fragment_custom_sticker);
      sKeys.put("layout/fragment_cutout_guide_0", R.layout.fragment_cutout_guide);
      sKeys.put("layout/fragment_edit_magic_bg_0", R.layout.fragment_edit_magic_bg);
      sKeys.put("layout/fragment_edit_motion_0", R.layout.fragment_edit_motion);
      sKeys.put("layout/fragment_edit_neon_0", R.layout.fragment_edit_neon);
      sKeys.put("layout/fragment_remove_guide_0", R.layout.fragment_remove_guide);
      sKeys.put("layout/item_bg_color_picker_0", R.layout.item_bg_color_picker);
    }
  }

  // Maps a binding resource id to its property name.
  public static final class InnerBrLookup {
    /**
     * Holds 21 names for ids 0 to 20, with 0 reserved for "_all"; convertBrIdToString returns a
     * name only for ids in that range.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "hasHistory");
      sKeys.put(2, "hasPopular");
      sKeys.put(3, "hasRecommend");
      sKeys.put(4, "horizontalBias");
      sKeys.put(5, "inputText");
      sKeys.put(6, "isEmpty");
      sKeys.put(7, "isFirstGuide");
      sKeys.put(8, "isOthersSelected");
      sKeys.put(9, "isSecondGuide");
      sKeys.put(10, "isSingleFunction");
      sKeys.put(11, "isThirdGuide");
      sKeys.put(12, "manualBtnIsEnable");
      sKeys.put(13, "nextBtnIsEnabled");
      sKeys.put(14, "scaleDirectionIsUp");
      sKeys.put(15, "score");
      sKeys.put(16, "selected");
      sKeys.put(17, "showType");
      sKeys.put(18, "state");
      sKeys.put(19, "verticalBias");
      sKeys.put(20, "viewState");
    }
  }
}
