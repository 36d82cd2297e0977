/*
 * Wraps a walker whose walk ignores the given root and instead visits every distinct root view
 * behind the visible tracked views, ordered by Z. Each root is passed to the callback with the
 * wrapped walker, which then handles that root's children.
 */
package app.view.capture;

import android.view.View;

import tracking.TrackedView;

import registry.ViewTrackerRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

import viewutil.DeviceInfo;
import viewutil.ViewJsonFactory;
import viewutil.ViewUtils;

import org.json.JSONObject;

/**
 * Wraps a visitor and discovers Android root views dynamically.
 */
public class RootViewCollector implements ViewTreeVisitor {

  private final ViewTreeVisitor delegate;

  public RootViewCollector(ViewTreeVisitor wrapped) {
    delegate = wrapped;
  }

  @Override
  public JSONObject describe(View view) {
    // The view argument is ignored: the result is a zero rectangle plus device info.
    final JSONObject json = ViewJsonFactory.create(0, 0, 0, 0);
    ViewJsonFactory.putInfo(json, DeviceInfo.get());
    return json;
  }

  ArrayList collectRootViews() {
    ArrayList result = new ArrayList<>();
    ViewTrackerRegistry tracker = ViewTrackerRegistry.getInstance();

    // Without a registry there are no roots, so walk visits nothing.
    if (tracker == null) {
      return result;
    }

    Collection<TrackedView> views = tracker.getTrackedViews();
    // Keyed by identity, so each root is added once even when many tracked views share it.
    Map<View, View> collected = new IdentityHashMap<>(views.size() * 2 + 3);
    for (TrackedView tv : views) {
      View view = tv.getView();
      if (view == null || !ViewUtils.isVisible(view)) {
        continue;
      }

      View rootView = view.getRootView();
      if (rootView == null || collected.containsKey(rootView)) {
        continue;
      }

      collected.put(rootView, rootView);

      // Keep the list ordered by Z, inserting after roots with the same or lower Z
      float z = ViewUtils.getZ(rootView);
      int i = result.size();
      // Scanning back from the end keeps the list sorted, with ties after earlier roots: inserting
      // Z 1 into roots with Z 0 and 2 places it between them.
      while (i > 0 && ViewUtils.getZ((View) result.get(i - 1)) > z) {
        i--;
      }

      result.add(i, rootView);
    }

    return result;
  }

  @Override
  public void walk(
      View root,
      JSONObject json,
      ViewVisitCallback visitor,
      boolean visualOrder,
      boolean onlyVisitVisibleChildren) {

    ArrayList rootViews = collectRootViews();

    for (Object rootView : rootViews) {
      // The given root and visualOrder are unused; the callback receives the delegate, so descent
      // into each root uses the wrapped walker.
      visitor.visit((View) rootView, delegate, json, onlyVisitVisibleChildren);
    }
  }
}
