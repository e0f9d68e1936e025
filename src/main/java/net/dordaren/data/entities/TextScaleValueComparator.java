/*
 * Stateless comparator for TextScaleValue; order and ties come entirely from the delegated static
 * method, so one instance can be shared.
 */
package net.dordaren.data.entities;

import java.util.Comparator;

/**
 * Adapts TextScaleWithValues.compareValueOrder for sorting.
 */
public final class TextScaleValueComparator implements Comparator<TextScaleValue> {
  @Override
  public int compare(TextScaleValue lhs, TextScaleValue rhs) {
    return TextScaleWithValues.compareValueOrder(lhs, rhs);
  }
}
