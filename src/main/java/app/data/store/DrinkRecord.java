/*
 * Flat row form of a drink that converts both ways. The constructor flattens a Drink into plain
 * fields. toDrink rebuilds a Drink from them, mapping the stored index back to a DrinkType and the
 * stored millis back to an OffsetDateTime.
 */
package app.data.store;

import app.store.DrinkType;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.concurrent.TimeUnit;

import net.dordaren.data.entities.Drink;

public final class DrinkRecord {
    public long id;
    public long createdAt;
    public long createdAtOffset;
    public long createdAtWithOffset;
    public int predefinedDrinkId;
    public String name;
    public String iconName;
    public String colorCode;
    public float maxVolume;
    public float hydration;
    public boolean visible;
    public int formOrder;
    public float caloriesPerLiter;

    public DrinkRecord(Drink drink) {
        this.id = drink.getId();
        this.createdAt = drink.getCreatedAt().toInstant().toEpochMilli();
        // Converts the offset to millis: -05:00 is -18,000 s, so -18,000,000 ms, which puts
        // createdAtWithOffset five hours before createdAt.
        long millis = TimeUnit.SECONDS.toMillis(drink.getCreatedAt().getOffset().getTotalSeconds());
        this.createdAtOffset = millis;
        this.createdAtWithOffset = this.createdAt + millis;
        // Only the DrinkType's index is stored; toDrink searches DrinkType.values() for it.
        this.predefinedDrinkId = drink.getPredefinedDrink().index;
        this.name = drink.getDatabaseName();
        this.iconName = drink.getIconName();
        this.colorCode = drink.getColorCode();
        Float databaseMaxVolume = drink.getDatabaseMaxVolume();
        // -1 stands for a missing maximum volume
        this.maxVolume = databaseMaxVolume == null ? -1.0f : databaseMaxVolume.floatValue();
        this.hydration = drink.getHydration();
        this.visible = drink.isVisible();
        this.formOrder = drink.getFormOrder();
        this.caloriesPerLiter = drink.getCaloriesPerLiter();
    }

    public final Drink toDrink() {
        int predefinedDrinkId = this.predefinedDrinkId;
        DrinkType drinkType = null;
        // Linear search; the first constant with a matching index wins.
        for (DrinkType candidate : DrinkType.values()) {
            if (predefinedDrinkId == candidate.index) {
                drinkType = candidate;
                break;
            }
        }
        if (drinkType == null) {
            // The message goes to ErrorLogger.log, and the method returns null instead of throwing.
            com.google.gson.internal.ErrorLogger.log("Predefined drink is missing`. Should not happen!");
            return null;
        }
        // Turns the offset from millis back into whole seconds: 19,800,000 ms gives 19,800 s,
        // which is +05:30. createdAtWithOffset is not used here.
        OffsetDateTime atOffset = Instant.ofEpochMilli(this.createdAt).atOffset(ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(this.createdAtOffset)));
        float volume = this.maxVolume;
        // A stored -1 turns back into a null maximum volume, so a real maximum of exactly -1
        // cannot be told apart from none.
        return new Drink(this.id, this.name, drinkType, atOffset, this.iconName, this.colorCode, volume == -1.0f ? null : Float.valueOf(volume), this.hydration, this.visible, this.formOrder, this.caloriesPerLiter);
    }

    public DrinkRecord() {
    }
}
