package app.core2;

import app.base.Presenter;
import app.model2.Unit;
import net.dordaren.data.entities.DrinkEntry;

/**
 * The drink volume cache: the amount a new drink entry of a drink starts with.
 */
public interface FooterBinding3 extends Presenter, LifecycleListener {
    /**
     * Remembers the entry's volume as the amount its drink starts with next time.
     */
    void onDrinkEntryChanged(DrinkEntry drinkEntry);

    /**
     * The amount, in millilitres, a new entry of the drink with this id starts with.
     */
    float getVolume(long drinkId, Unit unit);
}
