/*
 * An entry for one drink amount, with its date, time, unit and the drinks it may choose from.
 * selectDrink and withAmount return new entries instead of changing this one, but selectDrink
 * returns this same instance when no drink matches.
 */
package app.stats2;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Collections;
import java.util.List;

import net.dordaren.data.entities.Drink;

import app.model2.Unit;

import com.google.gson.internal.ErrorLogger;

public final class DrinkEntry2 {
    /**
     * Built once when the class loads, so its date and time are from that moment and not from each
     * use; it has no drinks and uses milliliters.
     */
    public static final DrinkEntry2 DEFAULT;

    public long id;
    public long parentId;
    public List<Drink> drinks;
    public LocalDate date;
    public LocalTime time;

    public long drinkId;
    public float amount;
    public float maxAmount;
    public Unit unit;

    static {
        DrinkEntry2 entry = new DrinkEntry2();
        entry.drinks = Collections.emptyList();
        entry.date = LocalDate.now();
        entry.time = LocalTime.now();
        entry.unit = Unit.MILLILITER;
        DEFAULT = entry;
    }

    public DrinkEntry2(long id, long parentId, List<Drink> drinks, LocalDate date, LocalTime time, long drinkId, float amount, float maxAmount, Unit unit) {
        this.drinks = Collections.emptyList();
        this.date = LocalDate.now();
        this.time = LocalTime.now();
        this.id = id;
        this.parentId = parentId;
        this.drinks = drinks;
        this.date = date;
        this.time = time;
        this.drinkId = drinkId;
        this.amount = amount;
        this.maxAmount = maxAmount;
        this.unit = unit;
    }

    public DrinkEntry2() {

    }

    public boolean hasId() {
        return 0L != id;
    }

    public DrinkEntry2 selectDrink(long id) {
        Drink drink = null;
        // Linear search: the first drink with a matching id wins, and a null list is treated as
        // empty.
        if (drinks != null) {
            for (Drink candidate : drinks) {
                if (candidate.getId() == id) {
                    drink = candidate;
                    break;
                }
            }
        }
        if (null != drink) {
            // The parameter id hides the field, hence this.id for the entry's own id. maxAmount
            // comes from drink.getMaxVolume in the current unit, while amount stays as it was.
            return new DrinkEntry2(this.id, parentId, drinks, date, time, drink.getId(), amount, drink.getMaxVolume(unit), unit);
        } else {
            ErrorLogger.log("Drink has not been found. Should not happen!");
            return this;
        }

    }

    public DrinkEntry2 withAmount(float amount) {
        // Only amount changes; maxAmount stays the same and the new amount is not checked against
        // it.
        return new DrinkEntry2(id, parentId, drinks, date, time, drinkId, amount, maxAmount, unit);
    }

}
