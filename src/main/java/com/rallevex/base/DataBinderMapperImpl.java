/*
 * Connects two layout resources to their data binding classes, checking each inflated root view's
 * tag before building a binding. layoutIds turns a layout resource id into a small case number,
 * and LayoutTags turns a tag string back into a layout id. Layouts not in the table give null or
 * 0, so other mappers, such as the one from collectDependencies, can handle them.
 */
package com.rallevex.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.EditBindingImpl;
import app.ui.binding.PreviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.rallevex.gallery.R;

public class DataBinderMapperImpl extends DataBinderMapper {
 /**
  * Maps each layout resource id to case 1 or 2; SparseIntArray.get returns 0 for any id not put
  * here.
  */
 private static final SparseIntArray layoutIds = new SparseIntArray(2);

 static  {
  layoutIds.put(R.layout.activity_feedback, 1);
  layoutIds.put(R.layout.dialog_top_show, 2);
 }

 @Override
 public String convertBrIdToString(int i) {
  // Returns null for every id, so no BR names are resolved here.
  return null;
 }

 @Override
 public List collectDependencies() {
  ArrayList addDataBinders = new ArrayList(1);
  addDataBinders.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  return addDataBinders;
 }

 @Override
 public ViewDataBinding getDataBinder(DataBindingComponent viewDataBindingComponent, View view, int i) {
  // A layout id that is not in the table unboxes to 0, which fails the check below and ends in
  // null.
  Integer id = layoutIds.get(i);
  if (id > 0) {
   Object tag = view.getTag();
   if (tag == null) {
    throw new RuntimeException("view must have a tag");
   }
   // activity_feedback is bound with EditBindingImpl and dialog_top_show with PreviewBindingImpl;
   // the tag must match exactly, or an IllegalArgumentException quotes the tag that was received.
   if (id == 1) {
    if ("layout/activity_feedback_0".equals(tag)) {
     return new EditBindingImpl(viewDataBindingComponent, view);
    } else {
     throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
    }
   } else if (id == 2) {
    if ("layout/dialog_top_show_0".equals(tag)) {
     return new PreviewBindingImpl(viewDataBindingComponent, view);
    } else {
     throw new IllegalArgumentException("The tag for dialog_top_show is invalid. Received: " + tag);
    }
   }
  }
  return null;
 }

 @Override
 public ViewDataBinding getDataBinder(DataBindingComponent viewDataBindingComponent, View[] viewArr, int i) {
  // The checks short-circuit in order, so a null or empty array never reaches viewArr[0]. This
  // overload never builds a binding: it only throws when a known layout's first view has no tag,
  // and otherwise returns null.
  if (viewArr != null && viewArr.length != 0 && layoutIds.get(i) > 0 && viewArr[0].getTag() == null) {
   throw new RuntimeException("view must have a tag");
  }
  return null;
 }

 @Override
 public int getLayoutId(String str) {
  Integer localFileData;
  int i = 0;
  if (str == null) {
   return 0;
  }
  // Reverse lookup from a tag such as "layout/dialog_top_show_0" to its layout id; a null or
  // unknown tag gives 0.
  localFileData = (Integer) LayoutTags.tagIds.get(str);
  if (localFileData != null) {
   i = localFileData;
  }
  return i;
 }

 private static abstract class LayoutTags {
  static final HashMap tagIds = new HashMap(2);

  static {
   tagIds.put("layout/activity_feedback_0", R.layout.activity_feedback);
   tagIds.put("layout/dialog_top_show_0", R.layout.dialog_top_show);
  }
 }
}
