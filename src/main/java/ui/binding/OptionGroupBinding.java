/*
 * Holds the views of a RelativeLayout-rooted group: a header, three LinearLayouts and three nested
 * HeaderItemBinding options. No lookup happens here; the caller supplies every view and nested
 * binding to the constructor, and the binding exposes them as final fields.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;

public final class OptionGroupBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;

  @NonNull public final LinearLayout layoutOne;

  @NonNull public final LinearLayout layoutTwo;

  @NonNull public final LinearLayout layoutThree;

  @NonNull public final HeaderView header;

  /**
   * Each option is a nested binding, so its child views are reached through optionOne, optionTwo
   * or optionThree rather than directly.
   */
  @NonNull public final HeaderItemBinding optionOne;

  @NonNull public final HeaderItemBinding optionTwo;

  @NonNull public final HeaderItemBinding optionThree;

  public OptionGroupBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutTwo, @NonNull LinearLayout layoutThree,
      @NonNull HeaderView header, @NonNull HeaderItemBinding optionOne,
      @NonNull HeaderItemBinding optionTwo, @NonNull HeaderItemBinding optionThree) {
    this.rootView = rootView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.header = header;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
