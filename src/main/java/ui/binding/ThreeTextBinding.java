package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds three text lines, title, value and subtitle, under a LinearLayout root.
 */
public final class ThreeTextBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView titleText;

  public final TextView valueText;

  public final TextView subtitleText;

  public ThreeTextBinding(LinearLayout rootView, TextView titleText,
      TextView valueText, TextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
