/*
 * ArrayAdapter whose behaviour is chosen by mode. Modes 0 and 1 paint each row's text1 TextView
 * white. Mode 2, which only the four-argument constructor sets, reports stable ids equal to
 * positions. Any other mode behaves like a plain ArrayAdapter.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class WhiteTextArrayAdapter extends ArrayAdapter {
  public final int mode;

  /**
   * Always sets mode 2; textResId names the TextView inside the layout that shows each value.
   */
  public WhiteTextArrayAdapter(Context context, int dropDownResId, int textResId,
      Object[] values) {
    super(context, dropDownResId, textResId, values);
    this.mode = 2;
  }

  /**
   * Passing 0 or 1 gives white text; any other value, including 2, uses the default ArrayAdapter
   * behaviour for that mode.
   */
  public WhiteTextArrayAdapter(Context context, int layoutResId, Object[] values, int mode) {
    super(context, layoutResId, values);
    this.mode = mode;
  }

  @Override
  public long getItemId(int position) {
    // In mode 2 the id is the position, so position 3 has id 3; together with hasStableIds
    // returning true, this lets the list treat positions as stable ids.
    switch (this.mode) {
      case 2:
        return position;
      default:
        return super.getItemId(position);
    }
  }

  @Override
  @NonNull
  public View getView(int position, View convertView, ViewGroup parent) {
    // Modes 0 and 1 need the row layout to contain a TextView with android.R.id.text1; without
    // one, findViewById returns null and setTextColor throws.
    switch (this.mode) {
      case 0:
        {
          View itemView = super.getView(position, convertView, parent);
          ((TextView) itemView.findViewById(android.R.id.text1)).setTextColor(Color.WHITE);
          return itemView;
        }
      case 1:
        {
          View itemView = super.getView(position, convertView, parent);
          ((TextView) itemView.findViewById(android.R.id.text1)).setTextColor(Color.WHITE);
          return itemView;
        }
      default:
        return super.getView(position, convertView, parent);
    }
  }

  @Override
  public boolean hasStableIds() {
    switch (this.mode) {
      case 2:
        return true;
      default:
        return super.hasStableIds();
    }
  }
}
