/*
 * Holds two untyped values and uses them in one of two roles: as a ValueMapper it merges an
 * argument with two stored TextScaleValues, and as a Refreshable it asks a controller to refresh a
 * stored Refreshable.
 */
package net.dordaren.data.entities;

import app.callback.Refreshable;
import app.core2.AiMealController;
import app.base.BaseController;
import mapping.ValueMapper;

public final class TextScaleValueMerger implements ValueMapper, Refreshable {
  public final Object first;
  public final Object second;

  public TextScaleValueMerger(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  /**
   * Requires first and second to be TextScaleValue, otherwise the casts throw ClassCastException;
   * mergeValues receives first, second, then the argument.
   */
  @Override
  public Object apply(Object o) {
    return TextScaleWithValues.mergeValues(
        (TextScaleValue) first,
        (TextScaleValue) second,
        (TextScaleValue) o
    );
  }

  /**
   * Requires first to be an AiMealController.Section.Callback and second a Refreshable; the
   * refresh runs through the callback's enclosing controller.
   */
  @Override
  public void refresh() {
    AiMealController.Section.Callback callback = (AiMealController.Section.Callback) first;
    Refreshable refreshable = (Refreshable) second;
    BaseController controller = callback.enclosing.controller;
    controller.refreshAll(new Refreshable[]{refreshable});
  }
}
