/*
 * Maps the four data-binding layouts of this module to their generated binding classes. A layout
 * resource id is first turned into a local code from 1 to 4, then the root view's tag must match
 * the tag that layout expects before its binding is built. getLayoutId does the reverse, from a
 * tag string to the resource id, and convertBrIdToString gives the name of a bindable property id.
 * collectDependencies returns two further mappers, from the base adapters library and the core_ui
 * module.
 */
package com.obratia.core_ui_player;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obratia.core_ui_player.databinding.ActivityCastDeviceSelectionActivityBindingImpl;
import com.obratia.core_ui_player.databinding.ActivityFragmentHolderBindingImpl;
import com.obratia.core_ui_player.databinding.ActivityPlayerBindingImpl;
import com.obratia.core_ui_player.databinding.ActivityPlayerDebugSelectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean that the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYCASTDEVICESELECTIONACTIVITY = 1;

  private static final int LAYOUT_ACTIVITYFRAGMENTHOLDER = 2;

  private static final int LAYOUT_ACTIVITYPLAYER = 3;

  private static final int LAYOUT_ACTIVITYPLAYERDEBUGSELECTION = 4;

  /**
   * Sized for the four layouts. It is filled once in the static block below, before any lookup can
   * run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obratia.core_ui_player.R.layout.activity_cast_device_selection_activity, LAYOUT_ACTIVITYCASTDEVICESELECTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obratia.core_ui_player.R.layout.activity_fragment_holder, LAYOUT_ACTIVITYFRAGMENTHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obratia.core_ui_player.R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obratia.core_ui_player.R.layout.activity_player_debug_selection, LAYOUT_ACTIVITYPLAYERDEBUGSELECTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id of activity_player gives 3 and leads to ActivityPlayerBindingImpl, while
    // an id from another module gives 0, skips the switch and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is set on the root view of each layout and names the layout it was built from. A
      // view without one cannot be checked, so it fails here instead of getting a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCASTDEVICESELECTIONACTIVITY: {
          // Only the exact tag string is accepted. Any other tag for a known layout throws, and
          // the message includes the tag that was received.
          if ("layout/activity_cast_device_selection_activity_0".equals(tag)) {
            return new ActivityCastDeviceSelectionActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cast_device_selection_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFRAGMENTHOLDER: {
          if ("layout/activity_fragment_holder_0".equals(tag)) {
            return new ActivityFragmentHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fragment_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYER: {
          if ("layout/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYERDEBUGSELECTION: {
          if ("layout/activity_player_debug_selection_0".equals(tag)) {
            return new ActivityPlayerDebugSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player_debug_selection is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path returns null; a known layout only adds the check that the first view carries a
    // tag.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag that is not in the map gives 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id that has no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obratia.core_ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: Java fills its static map the first time convertBrIdToString touches it,
   * not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.debugInfoCloseButtonVisible, "debugInfoCloseButtonVisible");
      sKeys.put(BR.debugInfoVisible, "debugInfoVisible");
      sKeys.put(BR.playerLoadingVisible, "playerLoadingVisible");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Filled lazily in the same way, on the first call to getLayoutId. The keys are the same tag
     * strings that getDataBinder checks.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_cast_device_selection_activity_0", com.obratia.core_ui_player.R.layout.activity_cast_device_selection_activity);
      sKeys.put("layout/activity_fragment_holder_0", com.obratia.core_ui_player.R.layout.activity_fragment_holder);
      sKeys.put("layout/activity_player_0", com.obratia.core_ui_player.R.layout.activity_player);
      sKeys.put("layout/activity_player_debug_selection_0", com.obratia.core_ui_player.R.layout.activity_player_debug_selection);
    }
  }
}
