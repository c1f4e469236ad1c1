/*
 * Dialog that lists a node's non-empty attributes as checkboxes, all checked, and on OK copies a
 * selector call built from the checked ones. The accessibility service also uses code to record
 * clicks. copy puts text on the clipboard and confirms with a toast.
 */
package org.lormerex.lormerex.ui.codegeneration;

import android.content.*;
import android.support.v7.widget.*;
import android.view.accessibility.*;

import org.lormerex.lormerex.*;
import org.lormerex.lormerex.script.*;
import org.lormerex.lormerex.ui.common.BindingDialogBuilder;
import org.lormerex.lormerex.ui.widget.*;

import java.util.*;

import static org.lormerex.lormerex.accessibility.AppAccessibilityService.*;

public class CodeGenerateDialog extends BindingDialogBuilder {
  RecyclerView mOptionsRecyclerView;

  public CodeGenerateDialog(Context context, AccessibilityNodeInfo node) {
    super(context, "Generate code", R.layout.dialog_code_generate);
    String[] values = attributes(node);
    List<String> options = new ArrayList<>();
    for (int i = 0; i < values.length; i++) {
      if (values[i] != null) options.add(ATTRIBUTES[i] + ": " + values[i]);
    }
    // checked has one slot per listed option, not per attribute, and the adapter writes into this
    // same array.
    boolean[] checked = new boolean[options.size()];
    Arrays.fill(checked, true);
    mOptionsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    mOptionsRecyclerView.setAdapter(new StringListAdapter(options, checked, null));
    setPositiveButton(android.R.string.ok, (dialog, which) -> {
      List<String> attributes = new ArrayList<>();
      int option = 0;
      for (int i = 0; i < values.length; i++) {
        // option advances only for present values, so it maps back to checked; with id absent and
        // text present, text is option 0.
        if (values[i] != null && checked[option++]) attributes.addAll(Arrays.asList(ATTRIBUTES[i], values[i]));
      }
      copy(context, code(attributes.toArray(new String[0])));
    });
  }

  public static String code(String... attributes) {
    StringBuilder code = new StringBuilder("selector()");
    // attributes holds name and value pairs, so its length must be even.
    for (int i = 0; i < attributes.length; i += 2) {
      // Backslashes are escaped first, so the escapes added for quotes and newlines are not
      // doubled; id a"b gives selector().id("a\"b").click();.
      code.append('.').append(attributes[i]).append("(\"")
          .append(attributes[i + 1].replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n")).append("\")");
    }
    return code.append(".click();").toString();
  }

  public static void copy(Context context, String text) {
    context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText(text, text));
    Scripts.toast(context, "Copied " + text);
  }
}
