package app.items;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One row of a checkbox list: the check box, the item's name and its 1-based number. The whole row
 * toggles the box.
 */
public final class CustomizeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNumber;

  public CustomizeItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView textName, @NonNull TextView textNumber) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.textName = textName;
    this.textNumber = textNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
