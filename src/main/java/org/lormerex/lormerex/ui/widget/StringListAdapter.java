/*
 * RecyclerView adapter for a list of strings, working in two modes. With a checked array, each row
 * is a checkbox that reads and writes that array by position. Otherwise each row is plain text
 * that passes its string to onClick.
 */
package org.lormerex.lormerex.ui.widget;

import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

import java.util.*;
import java.util.function.*;

public class StringListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final List<String> mItems;
  private final boolean[] mChecked;
  private final Consumer<String> mOnClick;

  public StringListAdapter(List<String> items, boolean[] checked, Consumer<String> onClick) {
    mItems = items;
    // Kept by reference, so the caller sees checkbox changes in its own array.
    mChecked = checked;
    mOnClick = onClick;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The mode is fixed by whether checked is null, so one view type serves every row.
    TextView view = mChecked == null ? new TextView(parent.getContext()) : new CheckBox(parent.getContext());
    view.setPadding(24, 24, 24, 24);
    return new RecyclerView.ViewHolder(view) {
    };
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    TextView view = (TextView) holder.itemView;
    view.setText(mItems.get(position));
    if (mChecked == null) {
      view.setOnClickListener(v -> mOnClick.accept(mItems.get(position)));
      return;
    }
    CheckBox checkBox = (CheckBox) view;
    // The listener is removed before setChecked, so a recycled view does not write the new state
    // into its old position.
    checkBox.setOnCheckedChangeListener(null);
    checkBox.setChecked(mChecked[position]);
    checkBox.setOnCheckedChangeListener((v, checked) -> mChecked[position] = checked);
  }

  @Override
  public int getItemCount() {
    return mItems.size();
  }
}
