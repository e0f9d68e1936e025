/*
 * Holds the views of a check box row under a LinearLayout root: a CheckBox, its TextView label and
 * a HeaderView, all set once through the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;

public final class CheckBoxItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final TextView label;

  public CheckBoxItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull HeaderView header, @NonNull TextView label) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.header = header;
    this.label = label;
  }

  /**
   * Returns the LinearLayout root for attaching or displaying the row.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
