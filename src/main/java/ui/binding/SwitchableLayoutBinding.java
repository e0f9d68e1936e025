package ui.binding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

// Kinds 0 and 1 act as view bindings, kind 2 acts as a provider creating a new instance.
public final class SwitchableLayoutBinding implements ViewBinding, sd.g_2 {
  @NonNull
  public final Object layout;
  @NonNull
  public final Object view;

  /**
   * Set once by the constructor: 0 and 1 for the view binding forms, 2 for the provider form.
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

  public SwitchableLayoutBinding(df.e_2 layout, sd.f_2 view, h0.c0_2 view1) {
    kind = 2;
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

  @Override
  public Object c() {
    Context context = (Context) ((df.e_2) layout).q;
    sd.q_2 logger = (sd.q_2) ((sd.f_2) view).c();
    com.google.android.gms.internal.auth.e3_2 questionProgressTimerPresenter =
        new com.google.android.gms.internal.auth.e3_2(2);

    return new nd.h_2(context, logger, questionProgressTimerPresenter);
  }
}
