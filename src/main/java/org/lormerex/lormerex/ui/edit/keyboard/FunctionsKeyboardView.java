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

  public static Map<String, List<String>> load(Context context) {
    Map<String, List<String>> functions = new LinkedHashMap<>();
    try {
      JSONObject json = new JSONObject(Scripts.read(() -> context.getAssets().open("functions.json")));
      for (Iterator<String> modules = json.keys(); modules.hasNext(); ) {
        String module = modules.next();
        JSONArray array = json.getJSONArray(module);
        List<String> properties = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) properties.add(array.getString(i));
        functions.put(module, properties);
      }
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    return functions;
  }

  public void setFunctions(Map<String, List<String>> functions, Consumer<String> onPropertyClick) {
    mModulesView.setAdapter(new StringListAdapter(new ArrayList<>(functions.keySet()), null,
        module -> mPropertiesView.setAdapter(new StringListAdapter(functions.get(module), null, onPropertyClick))));
  }
}
