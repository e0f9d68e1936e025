package core.app.ui.units;

/**
 * What a unit measures; a unit system holds one unit for each.
 */
public enum MeasureType {
    WEIGHT,
    VOLUME
}
