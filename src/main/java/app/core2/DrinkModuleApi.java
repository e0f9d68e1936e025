/*
 * Declares a presenter that records drink entries and reports the drink volume of a date in a
 * given unit.
 */
package app.core2;

import app.base.Presenter;
import app.model2.Unit;
import net.dordaren.data.entities.DrinkEntry;

public interface DrinkModuleApi extends Presenter, LifecycleListener {
    void addDrinkEntry(DrinkEntry drinkEntry);
    float getDrinkVolume(long date, Unit unit);
}
