/*
 * Maps data binding layout resource ids to the generated binding classes for two layouts, and
 * converts binding variable ids back to their names. A resource id first becomes a local constant
 * through a lookup table. The root view's tag, which must be the layout path with a _0 suffix, is
 * then checked before the binding class is built. Tag strings also map back to resource ids. The
 * base adapters library mapper is returned as the one dependency.
 */
package com.norvitor.benesse;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvitor.benesse.databinding.EditEventDialogBindingImpl;
import com.norvitor.benesse.databinding.ViewItemNurseWellbeingNurseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_EDITEVENTDIALOG = 1;

  private static final int LAYOUT_VIEWITEMNURSEWELLBEINGNURSE = 2;

  /**
   * Keys are layout resource ids and values are the local constants. SparseIntArray.get returns 0
   * for an absent key, which is why no constant uses 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_event_dialog, LAYOUT_EDITEVENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_nurse_wellbeing_nurse, LAYOUT_VIEWITEMNURSEWELLBEINGNURSE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout not registered here gives 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout must carry a tag on its root view. A missing tag throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EDITEVENTDIALOG: {
          // The tag must match exactly. A view tagged layout/edit_event_dialog_0 builds
          // EditEventDialogBindingImpl, while any other tag throws IllegalArgumentException naming
          // the tag it received.
          if ("layout/edit_event_dialog_0".equals(tag)) {
            return new EditEventDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_event_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMNURSEWELLBEINGNURSE: {
          if ("layout/view_item_nurse_wellbeing_nurse_0".equals(tag)) {
            return new ViewItemNurseWellbeingNurseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_nurse_wellbeing_nurse is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No layout here is handled as multiple roots, so even
      // a registered layout with a tag yields null.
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
    // An unknown tag gives 0, the same as a null tag and as an absent key in the resource lookup.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for absent keys, so any id other than 0, 1 or 2 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds exactly one dependency mapper, for the base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Indexes match the constants in BR, so id 1 converts to event.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "event");
      sKeys.put(2, "model");
    }
  }

  /**
   * Reverses the tag check in getDataBinder: each key is the exact tag string that method accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/edit_event_dialog_0", R.layout.edit_event_dialog);
      sKeys.put("layout/view_item_nurse_wellbeing_nurse_0", R.layout.view_item_nurse_wellbeing_nurse);
    }
  }
}
