/*
 * Gathers a HeaderView and six nested bindings of differing types, named sectionA through
 * sectionF, under a RelativeLayout root, so a screen reaches each section's views through one
 * object; getRoot returns the RelativeLayout.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.HeaderView;

public final class MultiSectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HeaderView header;

  /**
   * Each section field is a binding object; use its getRoot or its fields to reach the views
   * within.
   */
  @NonNull
  public final ButtonDividerBinding sectionA;

  @NonNull
  public final SubscriptionScreenBinding sectionB;

  @NonNull
  public final ContainerTitleBinding sectionC;

  @NonNull
  public final AppInfoBinding sectionD;

  @NonNull
  public final SingleTextBinding sectionE;

  @NonNull
  public final ProgressTextBinding sectionF;

  /**
   * Stores the header and the six section bindings unchanged, without any lookup.
   */
  public MultiSectionBinding(@NonNull RelativeLayout rootView, @NonNull HeaderView header,
      @NonNull ButtonDividerBinding sectionA, @NonNull SubscriptionScreenBinding sectionB,
      @NonNull ContainerTitleBinding sectionC, @NonNull AppInfoBinding sectionD,
      @NonNull SingleTextBinding sectionE, @NonNull ProgressTextBinding sectionF) {
    this.rootView = rootView;
    this.header = header;
    this.sectionA = sectionA;
    this.sectionB = sectionB;
    this.sectionC = sectionC;
    this.sectionD = sectionD;
    this.sectionE = sectionE;
    this.sectionF = sectionF;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
