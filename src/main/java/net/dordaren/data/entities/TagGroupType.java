/*
 * Lists tag group kinds, each with a stored numeric id and the ColorModeEnum filter it belongs to,
 * and maps ids back to constants.
 */
package net.dordaren.data.entities;

import app.store.ColorModeEnum;

import app.analytics.ErrorReporter;

public enum TagGroupType {

  NOT_SET(0, ColorModeEnum.ALL),

  FOOD(1, ColorModeEnum.FOOD_AND_DRINKS),
  DRINKS(2, ColorModeEnum.FOOD_AND_DRINKS),
  EXERCISE(3, ColorModeEnum.EXERCISE),
  PLACES(4, ColorModeEnum.PLACES),
  HEALTH(5, ColorModeEnum.HEALTH),

  @Deprecated
  FOOD_AND_DRINKS(6, ColorModeEnum.FOOD_AND_DRINKS),

  @Deprecated
  ALL(7, ColorModeEnum.ALL);

  /**
   * Scans values() in order; an unknown id does not throw but reports a RuntimeException through
   * ErrorReporter and falls back to NOT_SET, e.g. fromId(9) yields NOT_SET.
   */
  public static TagGroupType fromId(int id) {
    TagGroupType result = null;
    for (TagGroupType tagGroupType : values()) {
      if (tagGroupType.id == id) {
        result = tagGroupType;
        break;
      }
    }

    if (result == null) {
      result = NOT_SET;
      ErrorReporter.report(new RuntimeException("Non-existing tag group type id! - " + id));
    }

    return result;
  }

  /**
   * Ids must stay unique and stable, because fromId returns the first constant whose id matches.
   */
  public final int id;
  public final ColorModeEnum filter;

  TagGroupType(int id, ColorModeEnum filter) {
    this.id = id;
    this.filter = filter;
  }
}
