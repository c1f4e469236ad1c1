/*
 * Connects up to thirteen buttons in a CircularMenu's layout to methods on that menu, routing each
 * click through a debouncing listener that drops rapid repeat clicks. Each button is looked up by
 * id under the source view, and an id absent from the layout is skipped, leaving its field null.
 * The found views are kept in fields so that unbind can detach their listeners, which otherwise
 * keep the menu reachable. The constructor binds everything once, and unbind may then run at most
 * once.
 */
package org.lormerex.lormerex.ui.floating;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import org.lormerex.lormerex.R;

public class CircularMenu_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, so a null target marks the binding as released.
   */
  private CircularMenu target;

  /**
   * Each view field is set only when its button was found, so unbind detaches exactly the
   * listeners that were attached.
   */
  private View scriptListView;

  private View recordView;

  private View inspectLayoutView;

  private View layoutBoundsView;

  private View layoutHierarchyView;

  private View stopAllScriptsView;

  private View settingsView;

  private View accessibilityServiceView;

  private View packageNameView;

  private View classNameView;

  private View openLauncherView;

  private View pointerLocationView;

  private View exitView;

  /**
   * Uses plain findViewById rather than a required lookup, so a layout may omit any of these
   * buttons without an error.
   */
  @UiThread
  public CircularMenu_ViewBinding(final CircularMenu target, View source) {
    this.target = target;

    // Reused for every lookup; each hit is copied into its own field before the next lookup
    // overwrites it.
    View view;
    view = source.findViewById(R.id.script_list);
    if (view != null) {
      scriptListView = view;
      // The listener captures the final target parameter rather than the field, so clicks keep
      // reaching the menu until unbind removes the listener.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showScriptList();
        }
      });
    }
    // Each block below repeats the pattern: find by id, remember the view, attach a listener that
    // calls one menu method.
    view = source.findViewById(R.id.record);
    if (view != null) {
      recordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.startRecord();
        }
      });
    }
    view = source.findViewById(R.id.layout_inspect);
    if (view != null) {
      inspectLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.inspectLayout();
        }
      });
    }
    view = source.findViewById(R.id.layout_bounds);
    if (view != null) {
      layoutBoundsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showLayoutBounds();
        }
      });
    }
    view = source.findViewById(R.id.layout_hierarchy);
    if (view != null) {
      layoutHierarchyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showLayoutHierarchy();
        }
      });
    }
    // Stop-all-scripts is wired like the rest, with no extra guard beyond debouncing.
    view = source.findViewById(R.id.stop_all_scripts);
    if (view != null) {
      stopAllScriptsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.stopAllScripts();
        }
      });
    }
    view = source.findViewById(R.id.settings);
    if (view != null) {
      settingsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.settings();
        }
      });
    }
    view = source.findViewById(R.id.accessibility_service);
    if (view != null) {
      accessibilityServiceView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Only forwards the click; whatever enabling involves happens in the menu's method.
          target.enableAccessibilityService();
        }
      });
    }
    view = source.findViewById(R.id.package_name);
    if (view != null) {
      packageNameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.copyPackageName();
        }
      });
    }
    view = source.findViewById(R.id.class_name);
    if (view != null) {
      classNameView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.copyActivityName();
        }
      });
    }
    view = source.findViewById(R.id.open_launcher);
    if (view != null) {
      openLauncherView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.openLauncher();
        }
      });
    }
    view = source.findViewById(R.id.pointer_location);
    if (view != null) {
      pointerLocationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.togglePointerLocation();
        }
      });
    }
    // Exit calls close on the menu but does not unbind here; the caller still owns that step.
    view = source.findViewById(R.id.exit);
    if (view != null) {
      exitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.close();
        }
      });
    }
  }

  /**
   * Marked CallSuper so a subclass that extends this binding must still run this cleanup.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Rejects a second call, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the anonymous listener and the menu it captured; views not found
    // at bind time are skipped by the null check.
    if (scriptListView != null) {
      scriptListView.setOnClickListener(null);
      scriptListView = null;
    }
    if (recordView != null) {
      recordView.setOnClickListener(null);
      recordView = null;
    }
    if (inspectLayoutView != null) {
      inspectLayoutView.setOnClickListener(null);
      inspectLayoutView = null;
    }
    if (layoutBoundsView != null) {
      layoutBoundsView.setOnClickListener(null);
      layoutBoundsView = null;
    }
    if (layoutHierarchyView != null) {
      layoutHierarchyView.setOnClickListener(null);
      layoutHierarchyView = null;
    }
    if (stopAllScriptsView != null) {
      stopAllScriptsView.setOnClickListener(null);
      stopAllScriptsView = null;
    }
    if (settingsView != null) {
      settingsView.setOnClickListener(null);
      settingsView = null;
    }
    if (accessibilityServiceView != null) {
      accessibilityServiceView.setOnClickListener(null);
      accessibilityServiceView = null;
    }
    if (packageNameView != null) {
      packageNameView.setOnClickListener(null);
      packageNameView = null;
    }
    if (classNameView != null) {
      classNameView.setOnClickListener(null);
      classNameView = null;
    }
    if (openLauncherView != null) {
      openLauncherView.setOnClickListener(null);
      openLauncherView = null;
    }
    if (pointerLocationView != null) {
      pointerLocationView.setOnClickListener(null);
      pointerLocationView = null;
    }
    // The last of the thirteen; once this runs, every view field is null.
    if (exitView != null) {
      exitView.setOnClickListener(null);
      exitView = null;
    }
  }
}
