/*
 * Maps the activity_group layout to its generated binding class for the data binding library. A
 * layout id is first turned into a local index through the lookup table, and the root view's tag
 * is checked before the binding is built. Ids outside the table give null, so the library can try
 * the mappers returned as dependencies. The tag-to-layout and variable-id-to-name lookups cover
 * the one layout and the viewModel and _all variables.
 */
package com.pelreria.pdfscanner;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelreria.pdfscanner.databinding.ActivityGroupBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps resource layout ids to small local indexes. get returns 0 for any id not put here, and
   * getDataBinder reads 0 as "not this mapper's layout".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelreria.pdfscanner.R.layout.activity_group, 1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_group_0".equals(tag)) {
            return new ActivityGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // activity_group has a single root, so no binding is made from several views.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Only the exact root tag "layout/activity_group_0" maps back to the layout; any other tag,
    // including null, yields 0.
    return "layout/activity_group_0".equals(tag) ? com.pelreria.pdfscanner.R.layout.activity_group : 0;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    return localId == BR.viewModel ? "viewModel" : localId == BR._all ? "_all" : null;
  }
}
