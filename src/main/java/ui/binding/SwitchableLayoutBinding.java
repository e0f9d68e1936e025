package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

// Kinds 0 and 1 act as view bindings.
public final class SwitchableLayoutBinding implements ViewBinding {
  @NonNull
  public final Object layout;
  @NonNull
  public final Object view;

  /**
   * Set once by the constructor: 0 and 1 for the two view binding forms.
   */
  public final int kind;

  public SwitchableLayoutBinding(LinearLayout layout, View view, TextView view1) {
    kind = 0;
    this.layout = layout;
    this.view = view1;
  }

  public SwitchableLayoutBinding(LinearLayout layout, TextView view) {
    kind = 1;
    this.layout = layout;
    this.view = view;
  }

  @Override
  public View getRoot() {
    // Both branches cast to LinearLayout, and only kinds 0 and 1 store one in layout.
    switch(kind) {
      case 0:
        return (LinearLayout) layout;
      default:
        return (LinearLayout) layout;
    }
  }
}
