/*
 * Groups a LinearLayout root, a label, a FastingCircleView and four nested bindings (one
 * TwoButtonBinding, one CompletionStatsBinding and two TextButtonBinding) under one ViewBinding,
 * all set once by the constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.FastingCircleView;

public final class FastingCircleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TwoButtonBinding stageView;

  @NonNull
  public final CompletionStatsBinding timerView;

  /**
   * phaseStartView and phaseEndView share a type, so argument order alone decides which object
   * lands in which field; swapping the arguments swaps them silently.
   */
  @NonNull
  public final TextButtonBinding phaseStartView;

  @NonNull
  public final TextButtonBinding phaseEndView;

  @NonNull
  public final TextView label;

  @NonNull
  public final FastingCircleView circleView;

  public FastingCircleBinding(@NonNull LinearLayout rootView,
      @NonNull TwoButtonBinding stageView, @NonNull CompletionStatsBinding timerView,
      @NonNull TextButtonBinding phaseStartView, @NonNull TextButtonBinding phaseEndView,
      @NonNull TextView label, @NonNull FastingCircleView circleView) {
    this.rootView = rootView;
    this.stageView = stageView;
    this.timerView = timerView;
    this.phaseStartView = phaseStartView;
    this.phaseEndView = phaseEndView;
    this.label = label;
    this.circleView = circleView;
  }

  /**
   * Returns the outer LinearLayout, not any view held by the nested binding fields.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
