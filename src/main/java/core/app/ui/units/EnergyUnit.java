package core.app.ui.units;

import app.model2.Unit;

/**
 * The energy units that can be chosen; the ids are those of the app's units, as stored in the
 * preferred energy unit setting.
 */
public enum EnergyUnit {
    KILO_CALORIES(Unit.KILO_CALORIES),
    KILO_JOULE(Unit.KILO_JOULE);

    /**
     * The app's unit that this one stands for.
     */
    public final Unit unit;
    public final int id;
    /**
     * The unit's full name (a string resource).
     */
    public final int nameResId;

    EnergyUnit(Unit unit) {
        this.unit = unit;
        this.id = unit.id;
        this.nameResId = unit.nameRes;
    }

    /**
     * The energy unit with the given id; kilocalories for an unknown one, as the setting's
     * default.
     */
    public static EnergyUnit fromId(int id) {
        for (EnergyUnit energyUnit : values()) {
            if (energyUnit.id == id) {
                return energyUnit;
            }
        }
        return KILO_CALORIES;
    }
}
