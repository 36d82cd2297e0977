/*
 * Visits the direct children of a ViewGroup, passing itself to the callback as the walker so the
 * callback can recurse through it. Children come either in index order or in ascending Z order,
 * and describe reports a view's screen position and size as JSON.
 */
package app.view.capture;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import viewutil.ViewJsonFactory;

import org.json.JSONObject;

public class ChildViewWalker implements ViewTreeVisitor {

  /**
   * Reused by every describe call, so each call overwrites the previous coordinates.
   */
  private final int[] location = {0, 0};

  private void walkChildren(
      ViewGroup root,
      JSONObject json,
      ViewTreeVisitor.ViewVisitCallback visitor,
      boolean onlyVisitVisibleChildren) {

    for (int i = 0; i < root.getChildCount(); i++) {
      View child = root.getChildAt(i);
      // onlyVisitVisibleChildren is only passed on; this walker itself filters nothing.
      visitor.visit(child, this, json, onlyVisitVisibleChildren);
    }
  }

  private void walkChildrenByZ(
      ViewGroup root,
      JSONObject json,
      ViewTreeVisitor.ViewVisitCallback visitor,
      boolean onlyVisitVisibleChildren) {
    // Group children by only the Z axis
    Map<Float, ArrayList> zMap = new HashMap<>();
    // Children with equal Z share one list and keep their index order within it.
    for (int i = 0; i < root.getChildCount(); i++) {
      View child = root.getChildAt(i);
      ArrayList<View> list = zMap.get(child.getZ());
      if (list == null) {
        list = new ArrayList<>();
        zMap.put(child.getZ(), list);
      }
      list.add(child);
    }

    // Sort the Z-groups, lowest to highest
    ArrayList<Float> zKeys = new ArrayList<>(zMap.keySet());
    // Each Z value appears once, so sorting the keys orders the groups from lowest to highest,
    // drawing the lowest Z first.
    Collections.sort(zKeys);

    for (float z : zKeys) {
      ArrayList<View> list = zMap.get(z);
      for (View v : list) {
        visitor.visit(v, this, json, onlyVisitVisibleChildren);
      }
    }
  }

  @Override
  public JSONObject describe(View view) {
    // A null view yields an all-zero position and size instead of failing.
    if (view == null) {
      return ViewJsonFactory.create(0, 0, 0, 0);
    }

    final int width = view.getWidth();
    final int height = view.getHeight();
    view.getLocationOnScreen(location);
    return ViewJsonFactory.create(location[0], location[1], width, height);
  }

  @Override
  public void walk(
      View root,
      JSONObject json,
      ViewTreeVisitor.ViewVisitCallback visitor,
      boolean visualOrder,
      boolean onlyVisitVisibleChildren) {

    // Views without children, those that are not ViewGroups, produce no visits.
    if (!(root instanceof ViewGroup)) {
      return;
    }

    ViewGroup container = (ViewGroup) root;
    if (visualOrder) {
      walkChildrenByZ(container, json, visitor, onlyVisitVisibleChildren);
    } else {
      walkChildren(container, json, visitor, onlyVisitVisibleChildren);
    }
  }
}
