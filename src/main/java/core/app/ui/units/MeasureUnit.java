package core.app.ui.units;

import android.content.Context;

import java.util.Locale;

import app.model2.Unit;

/**
 * A unit that a unit system uses. Each stands for one of the app's units, whose name, size and
 * formatting it takes; millilitres are the app's volume unit shown in millilitres or litres.
 */
public enum MeasureUnit {
    KILOGRAM(Unit.KILOGRAM),
    POUND(Unit.POUNDS),
    MILLILITER(Unit.MILLILITER_OR_LITER),
    US_OUNCE(Unit.US_OUNCE),
    UK_OUNCE(Unit.UK_OUNCE);

    /**
     * The app's unit that this one stands for.
     */
    public final Unit unit;
    /**
     * The unit's full name (a string resource).
     */
    public final int nameResId;
    /**
     * One unit's size in the stored base unit: a value shown in this unit is stored multiplied
     * by it.
     */
    public final float conversionFactor;

    MeasureUnit(Unit unit) {
        this.unit = unit;
        this.nameResId = unit.nameRes;
        this.conversionFactor = unit.factor;
    }

    /**
     * The stored value converted into this unit and formatted with its abbreviation.
     */
    public final String format(Context context, Locale locale, float value) {
        return unit.formatWithUnit(value, context, locale);
    }

    /**
     * The measure unit that stands for the app's unit; pounds for stones, millilitres for the
     * other metric volume units.
     */
    public static MeasureUnit fromUnit(Unit unit) {
        for (MeasureUnit measureUnit : values()) {
            if (measureUnit.unit.equals(unit)) {
                return measureUnit;
            }
        }
        return Unit.POUNDS.equals(unit) || Unit.STONES.equals(unit) ? POUND
                : Unit.KILOGRAM.equals(unit) ? KILOGRAM : MILLILITER;
    }
}
