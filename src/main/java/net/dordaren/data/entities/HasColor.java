/*
 * Exposes the theme color an entity is drawn with.
 */
package net.dordaren.data.entities;

import app.util2.ThemeColors;

public interface HasColor {
  public ThemeColors getColor();
}
