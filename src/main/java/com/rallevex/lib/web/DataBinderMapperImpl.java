/*
 * Resolves two layouts of this module to their binding classes in both directions: from a layout
 * resource id plus the root view's tag to a binding object, and from a tag string back to a layout
 * id. INTERNAL_LAYOUT_ID_LOOKUP maps resource ids to small local constants that the switch in
 * getDataBinder dispatches on, and InnerLayoutIdLookup holds the reverse map. Layouts outside this
 * module yield null or 0. collectDependencies names the base-adapters mapper to consult alongside
 * this one.
 */
package com.rallevex.lib.web;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.gallery.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.web.databinding.ActivityWebBrowserBinding;
import app.web.databinding.LibBrowserItemImageListBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYWEBBROWSER = 1;

  private static final int LAYOUT_LIBBROWSERITEMIMAGELIST = 2;

  /**
   * SparseIntArray.get returns 0 for an unknown key, so the local constants start at 1 and 0 means
   * the layout is not this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_browser, LAYOUT_ACTIVITYWEBBROWSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_browser_item_image_list, LAYOUT_LIBBROWSERITEMIMAGELIST);
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No variables in this module's layouts.
    return null;
  }

  @Override
  public List collectDependencies() {
    ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(1);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a layout variant, so this fails hard rather
      // than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEBBROWSER: {
          // The tag must equal the exact stored variant string. Any other tag on a known layout
          // throws instead of falling through to null.
          if("layout/activity_web_browser_0".equals(tag)) {
            return new ActivityWebBrowserBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_browser is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBBROWSERITEMIMAGELIST: {
          if("layout/lib_browser_item_image_list_0".equals(tag)) {
            return new LibBrowserItemImageListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lib_browser_item_image_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout here is mapped for the multi-view form, so after the tag check this returns null
    // unless that check throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Returns 0 for unknown tags, matching the 0 used for unknown ids above. For example,
    // "layout/activity_web_browser_0" gives R.layout.activity_web_browser.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The map sits in a nested holder, so class initialization builds it only when getLayoutId first
   * reads it.
   */
  private abstract static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_web_browser_0", R.layout.activity_web_browser);
      sKeys.put("layout/lib_browser_item_image_list_0", R.layout.lib_browser_item_image_list);
    }
  }
}
