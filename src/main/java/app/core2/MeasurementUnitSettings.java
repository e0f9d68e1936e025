/*
 * Stores the preferred volume, weight and energy units in app preferences and notifies observers
 * after each write. Units can be set one at a time or as a whole system from a code: 1 for US
 * customary, 2 for UK imperial, 3 for metric. They can also come from the device locale, or once
 * from an older stored unit-system preference while the migration flag is set.
 */
package app.core2;

import android.content.Context;
import android.icu.util.LocaleData;
import android.icu.util.ULocale;
import android.os.Build;

import app.analytics.ErrorReporter;
import app.base.BaseController;
import app.base.Presenter;
import app.di2.AppPreferences;
import app.di2.UnitsModule;
import app.model2.Unit;
import app.model2.UnitSystem;
import app.util2.LocaleUtils;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MeasurementUnitSettings extends BaseController implements UnitsModule {
    @Override
    public final Unit getDefaultUnit() {
        // Returns the stored volume unit, which may be the combined millilitre-or-litre choice
        // that getVolumeUnit maps to plain millilitres.
        return Unit.fromId(AppPreferences.read(AppPreferences.preferredVolumeMeasureUnit));
    }

    @Override
    public final Unit getEnergyUnit() {
        return Unit.fromId(AppPreferences.read(AppPreferences.preferredEnergyMeasureUnit));
    }

    @Override
    public final Unit getVolumeUnit() {
        Unit defaultUnit = getDefaultUnit();
        // For example, a stored MILLILITER_OR_LITER returns MILLILITER, and any other unit comes
        // back unchanged.
        return Unit.MILLILITER_OR_LITER.equals(defaultUnit) ? Unit.MILLILITER : defaultUnit;
    }

    @Override
    public final Unit getWeightUnit() {
        return Unit.fromId(AppPreferences.read(AppPreferences.preferredWeightMeasureUnit));
    }

    @Override
    public final void onHide() {
        AppPreferences.PrefKey prefKey = AppPreferences.isMeasureUnitsMigrationNeeded;
        // The migration runs once: after the old system is applied, the flag is written false, so
        // later calls skip it.
        if ((Boolean) AppPreferences.read(prefKey)) {
            resetToDefaults();
            AppPreferences.write(prefKey, Boolean.FALSE);
            // The setters already notify, but this call also covers an unknown old system, where
            // no unit is written.
            this.notifyObservers();
        }
    }

    @Override
    public final void resetToDefaults() {
        AppPreferences.PrefKey<Integer> prefKey = AppPreferences.preferredMeasureUnitSystem;
        // Reads the older whole-system preference and maps it to a code for
        // applyMeasureUnitSystem; an unknown value is only logged, and no unit changes.
        UnitSystem unitSystem = UnitSystem.fromId(AppPreferences.read(prefKey));
        if (UnitSystem.US_CUSTOMARY.equals(unitSystem)) {
            this.applyMeasureUnitSystem(1);
        } else if (UnitSystem.UK_IMPERIAL.equals(unitSystem)) {
            this.applyMeasureUnitSystem(2);
        } else if (UnitSystem.METRIC.equals(unitSystem)) {
            this.applyMeasureUnitSystem(3);
        } else {
            com.google.gson.internal.ErrorLogger.log("Undefined deprecated measure unit system detected. Should not happen!");
        }
        // The old key is removed in every case, an unknown value included, so it is not read
        // again.
        AppPreferences.remove(prefKey);
    }

    @Override
    public final List<Presenter> getDependencies() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Writes volume, then weight, and each write notifies observers, so listeners may see the new
     * volume before the new weight. Any code other than 1 or 2 falls back to metric, and a code
     * other than 3 is also logged.
     */
    public final void applyMeasureUnitSystem(int n) {
        if (1 == n) {
            this.setVolumeUnit(Unit.US_OUNCE);
            this.setWeightUnit(Unit.POUNDS);
        } else if (2 == n) {
            this.setVolumeUnit(Unit.UK_OUNCE);
            this.setWeightUnit(Unit.POUNDS);
        } else {
            if (3 != n) {
                com.google.gson.internal.ErrorLogger.log("Undefined deprecated measure unit system detected. Should not happen!");
            }
            this.setVolumeUnit(Unit.MILLILITER_OR_LITER);
            this.setWeightUnit(Unit.KILOGRAM);
        }
    }

    @Override
    public final void setEnergyUnit(Unit unit) {
        AppPreferences.write(AppPreferences.preferredEnergyMeasureUnit, unit.id);
        this.notifyObservers();
    }

    @Override
    public final void setVolumeUnit(Unit unit) {
        AppPreferences.write(AppPreferences.preferredVolumeMeasureUnit, unit.id);
        this.notifyObservers();
    }

    @Override
    public final void setWeightUnit(Unit unit) {
        AppPreferences.write(AppPreferences.preferredWeightMeasureUnit, unit.id);
        this.notifyObservers();
    }

    @Override
    public final void updateLocale(Context context, Locale locale) {
        // Picks the measurement system from the locale on API 28+, otherwise from the country code.
        int measurementSystemType = 3; // Default: Metric
        // On API 28 and later, ICU locale data decides; a system other than SI, UK or US, or any
        // exception, is reported and falls back to metric.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                LocaleData.MeasurementSystem system = LocaleData.getMeasurementSystem(ULocale.forLocale(locale));
                if (LocaleData.MeasurementSystem.SI.equals(system)) {
                    measurementSystemType = 3; // Metric
                } else if (LocaleData.MeasurementSystem.UK.equals(system)) {
                    measurementSystemType = 2; // UK Imperial
                } else if (LocaleData.MeasurementSystem.US.equals(system)) {
                    measurementSystemType = 1; // US Customary
                } else {
                    ErrorReporter.report(new RuntimeException("New non-existing measure unit system detected - " + system.toString()));
                    measurementSystemType = 3; // Metric (Default fallback for new system)
                }
            } catch (Throwable t) {
                ErrorReporter.report(new RuntimeException(t));
                measurementSystemType = 3; // Metric (Default fallback on error)
            }
        } else {
            // Older versions use the device's country code rather than the given locale: us, lr
            // and mm give US customary, gb, io and vg give UK imperial, and any other code gives
            // metric.
            String countryCode = LocaleUtils.getCountryCode(context).toLowerCase();
            if ("us".equalsIgnoreCase(countryCode) || "lr".equalsIgnoreCase(countryCode) || "mm".equalsIgnoreCase(countryCode)) {
                measurementSystemType = 1; // US Customary
            } else if ("gb".equalsIgnoreCase(countryCode) || "io".equalsIgnoreCase(countryCode) || "vg".equalsIgnoreCase(countryCode)) {
                measurementSystemType = 2; // UK Imperial
            } else {
                measurementSystemType = 3; // Metric
            }
        }
        // The energy unit is chosen on its own, always from the country code, even on API 28 and
        // later.
        this.applyMeasureUnitSystem(measurementSystemType);

        // Kilojoules for the countries that use them, kilocalories elsewhere
        String code = LocaleUtils.getCountryCode(context).toLowerCase();
        if ("au".equals(code) || "nz".equals(code) || "za".equals(code)) {
            this.setEnergyUnit(Unit.KILO_JOULE);
            return;
        }
        this.setEnergyUnit(Unit.KILO_CALORIES);
    }
}
