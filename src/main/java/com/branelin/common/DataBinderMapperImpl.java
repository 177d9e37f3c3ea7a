/*
 * Maps the common module's two data-bound layouts to their binding classes. DataBindingUtil passes
 * in a layout resource id, or asks for the id behind a root view's tag, and gets back the matching
 * binding or null. A lookup turns the resource id into a local number, switches on that number and
 * checks the root tag before it builds the binding.
 */
package com.branelin.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelin.common.databinding.ActivityPickCountryBindingImpl;
import com.branelin.common.databinding.LayoutRefreshViewBindingImpl;

/**
 * Data-binding mapper of the common module: its two data-bound layouts, by id and by root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get gives 0 for a missing key, and 0 here
   * means "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYPICKCOUNTRY = 1;

  private static final int LAYOUT_LAYOUTREFRESHVIEW = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pick_country, LAYOUT_ACTIVITYPICKCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refresh_view, LAYOUT_LAYOUTREFRESHVIEW);
  }

  private static final SparseArray<String> BR_NAMES = new SparseArray<String>(1);

  static {
    BR_NAMES.put(0, "_all");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root's tag names the layout variant it was inflated from. Without a tag the binding
      // cannot be checked, so the call throws instead of returning null.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYPICKCOUNTRY: {
          if ("layout/activity_pick_country_0".equals(tag)) {
            return new ActivityPickCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pick_country is invalid. Received: " + tag);
        }
        case LAYOUT_LAYOUTREFRESHVIEW: {
          if ("layout/layout_refresh_view_0".equals(tag)) {
            return new LayoutRefreshViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_refresh_view is invalid. Received: " + tag);
        }
      }
    }
    // Any other layout id gets null, so the merged mapper can try its other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/activity_pick_country_0".equals(tag)) {
      return R.layout.activity_pick_country;
    }
    if ("layout/layout_refresh_view_0".equals(tag)) {
      return R.layout.layout_refresh_view;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here; any other id yields null.
    return BR_NAMES.get(localId);
  }
}
