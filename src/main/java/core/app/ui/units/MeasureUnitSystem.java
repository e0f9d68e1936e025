package core.app.ui.units;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import app.di2.Modules;
import app.di2.UnitsModule;
import net.dordaren.R;

/**
 * The unit systems: each sets the weight and volume units together (as the units settings
 * apply them for a locale's system). The current system is the one of the units set now.
 */
public enum MeasureUnitSystem {
    US_CUSTOMARY(1, R.string.unit_system_us_customary, MeasureUnit.POUND, MeasureUnit.US_OUNCE),
    UK_IMPERIAL(2, R.string.unit_system_uk_imperial, MeasureUnit.POUND, MeasureUnit.UK_OUNCE),
    METRIC(3, R.string.unit_system_metric, MeasureUnit.KILOGRAM, MeasureUnit.MILLILITER);

    public final int id;
    /**
     * The system's name (a string resource).
     */
    public final int nameResId;
    /**
     * The system's unit for each measure type, weight first.
     */
    public final Map<MeasureType, MeasureUnit> units;

    MeasureUnitSystem(int id, int nameResId, MeasureUnit weightUnit, MeasureUnit volumeUnit) {
        this.id = id;
        this.nameResId = nameResId;
        EnumMap<MeasureType, MeasureUnit> systemUnits = new EnumMap<>(MeasureType.class);
        systemUnits.put(MeasureType.WEIGHT, weightUnit);
        systemUnits.put(MeasureType.VOLUME, volumeUnit);
        this.units = Collections.unmodifiableMap(systemUnits);
    }

    public final MeasureUnit getUnit(MeasureType measureType) {
        return units.get(measureType);
    }

    /**
     * Sets the system's weight and volume units as the app's units.
     */
    public final void apply() {
        UnitsModule unitsModule = Modules.get(UnitsModule.class);
        unitsModule.setWeightUnit(getUnit(MeasureType.WEIGHT).unit);
        unitsModule.setVolumeUnit(getUnit(MeasureType.VOLUME).unit);
    }

    /**
     * The system whose weight and volume units are both set now; when the units were chosen one
     * by one and match no system, the one with the volume unit set now.
     */
    public static MeasureUnitSystem getCurrent() {
        UnitsModule unitsModule = Modules.get(UnitsModule.class);
        MeasureUnit weightUnit = MeasureUnit.fromUnit(unitsModule.getWeightUnit());
        MeasureUnit volumeUnit = MeasureUnit.fromUnit(unitsModule.getVolumeUnit());
        MeasureUnitSystem byVolume = METRIC;
        for (MeasureUnitSystem unitSystem : values()) {
            if (unitSystem.getUnit(MeasureType.VOLUME).equals(volumeUnit)) {
                if (unitSystem.getUnit(MeasureType.WEIGHT).equals(weightUnit)) {
                    return unitSystem;
                }
                byVolume = unitSystem;
            }
        }
        return byVolume;
    }
}
