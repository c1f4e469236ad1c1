/*
 * Two-list keyboard. The first list shows the modules from functions.json, and tapping one fills
 * the second list with that module's properties. Each property tap goes to the caller's consumer.
 */
package org.lormerex.lormerex.ui.edit.keyboard;

import android.content.*;
import android.support.v7.widget.*;
import android.util.*;
import android.widget.*;

import org.json.*;
import org.lormerex.lormerex.*;
import org.lormerex.lormerex.script.*;
import org.lormerex.lormerex.ui.widget.*;

import java.util.*;
import java.util.function.*;

import butterknife.*;

public class FunctionsKeyboardView extends LinearLayout {
  RecyclerView mModulesView;
  RecyclerView mPropertiesView;

  public FunctionsKeyboardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.functions_keyboard, this);
    ButterKnife.bind(this);
    mModulesView.setLayoutManager(new LinearLayoutManager(context));
    mPropertiesView.setLayoutManager(new LinearLayoutManager(context));
  }

  // Module: space-separated properties.
  public static JSONObject load(Context context) {
    try {
      // A missing asset surfaces as IllegalStateException through Scripts.read, and bad JSON is
      // wrapped the same way here.
      return new JSONObject(Scripts.read(() -> context.getAssets().open("functions.json")));
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  public void setFunctions(JSONObject functions, Consumer<String> onPropertyClick) {
    List<String> modules = new ArrayList<>();
    // Module order follows the JSONObject's key iteration.
    functions.keys().forEachRemaining(modules::add);
    // A fresh adapter replaces the properties list on every module tap.
    mModulesView.setAdapter(new StringListAdapter(modules, null, module -> mPropertiesView.setAdapter(
        new StringListAdapter(Arrays.asList(functions.optString(module).split(" ")), null, onPropertyClick))));
  }
}
