/*
 * Declares how energy, weight and volume units are read, set and reset to defaults, and how they
 * are updated for a given locale.
 */
package app.di2;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.core2.LifecycleListener;
import app.model2.Unit;
import app.base.Presenter;

public interface UnitsModule extends LifecycleListener, Presenter {
  /**
   * The three volume choices, kept in this fixed order.
   */
  List<Unit> UNITS = Arrays.asList(Unit.US_OUNCE, Unit.UK_OUNCE, Unit.MILLILITER_OR_LITER);

  Unit getEnergyUnit();

  /** The volume unit as chosen, MILLILITER_OR_LITER included. */
  Unit getDefaultUnit();

  Unit getWeightUnit();

  Unit getVolumeUnit();

  void setWeightUnit(Unit unit);

  void setVolumeUnit(Unit unit);

  void setEnergyUnit(Unit unit);

  void resetToDefaults();

  void updateLocale(Context context, Locale locale);
}
