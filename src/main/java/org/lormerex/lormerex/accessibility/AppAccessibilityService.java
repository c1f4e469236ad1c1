/*
 * Accessibility service that publishes its running instance, and the package and class of the last
 * window state change, through static fields. While sRecord is non-null, it also appends a
 * selector click line for each clicked view. attributes turns a node into the four ATTRIBUTES
 * values. collect walks a node tree depth-first into parallel lists of nodes and indented labels.
 * Both are static, so scripts and the floating menu can use them without holding the service.
 */
package org.lormerex.lormerex.accessibility;

import android.accessibilityservice.*;
import android.text.*;
import android.view.accessibility.*;

import org.lormerex.lormerex.ui.codegeneration.*;

import java.util.*;

public class AppAccessibilityService extends AccessibilityService {
  public static final String[] ATTRIBUTES = {"id", "text", "desc", "className"};
  public static AppAccessibilityService sInstance;
  public static String sPackageName, sClassName;
  public static StringBuilder sRecord;

  @Override
  public void onCreate() {
    super.onCreate();
    // sInstance is set here and cleared in onDestroy, so readers must treat null as the service
    // not running.
    sInstance = this;
  }

  @Override
  public void onDestroy() {
    sInstance = null;
    super.onDestroy();
  }

  @Override
  public void onAccessibilityEvent(AccessibilityEvent event) {
    if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
      sPackageName = String.valueOf(event.getPackageName());
      sClassName = String.valueOf(event.getClassName());
    } else if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED && sRecord != null && event.getSource() != null) {
      String[] values = attributes(event.getSource());
      // Picks the first present value of id, text and desc; for a node with no id but text "OK", i
      // is 1 and the line becomes a text selector. className is never chosen here.
      int i = values[0] != null ? 0 : values[1] != null ? 1 : 2;
      // When id, text and desc are all null, i ends at 2 and nothing is recorded.
      if (values[i] != null) sRecord.append(CodeGenerateDialog.code(ATTRIBUTES[i], values[i])).append('\n');
    }
  }

  @Override
  public void onInterrupt() {
  }

  // As in ATTRIBUTES; null where empty.
  public static String[] attributes(AccessibilityNodeInfo node) {
    CharSequence[] attributes = {node.getViewIdResourceName(), node.getText(), node.getContentDescription(), node.getClassName()};
    String[] values = new String[4];
    for (int i = 0; i < 4; i++) values[i] = TextUtils.isEmpty(attributes[i]) ? null : attributes[i].toString();
    return values;
  }

  // Tree order; labels: class name, then text or id, indented by depth.
  public static void collect(AccessibilityNodeInfo node, String indent, List<AccessibilityNodeInfo> nodes, List<String> labels) {
    if (node == null) return;
    String[] values = attributes(node);
    nodes.add(node);
    // A Button with text "OK" at depth 1 gets the label "  android.widget.Button OK". With neither
    // text nor id, the label ends in a space.
    labels.add(indent + values[3] + " " + Objects.toString(values[1], Objects.toString(values[0], "")));
    // Recursion goes one level per tree depth; null children are dropped by the check at the top.
    for (int i = 0; i < node.getChildCount(); i++) collect(node.getChild(i), indent + "  ", nodes, labels);
  }
}
