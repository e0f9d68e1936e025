package ui.binding;

import android.content.Context;

/**
 * Play Integrity's provider of the integrity service client (kind 2: built from the component's
 * context and logger), which the release build had merged into SwitchableLayoutBinding. It reads
 * the integrity library's internals known only by their release names, and only the integrity
 * component setup (CalendarScrollerIntegrityPart) creates it, so this file stays out of the build.
 */
final class SwitchableLayoutBindingIntegrityPart implements sd.g_2 {
  public final Object layout;
  public final Object view;
  public final int kind;

  public SwitchableLayoutBindingIntegrityPart(df.e_2 layout, sd.f_2 view, h0.c0_2 view1) {
    kind = 2;
    this.layout = layout;
    this.view = view;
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
