/*
 * Holds a WeightEntry as flat columns and converts between the two forms. The date is split into
 * year, month and day, and the creation time into UTC epoch milliseconds plus a separate offset in
 * milliseconds.
 */
package app.data.store;

import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.concurrent.TimeUnit;

import net.dordaren.data.entities.WeightEntry;

public final class WeightEntryRecord {
    public long createdAt;
    public long createdAtOffset;
    public long createdAtWithOffset;
    public int day;
    public long id;
    public int month;
    public float weight;
    public int year;

    public WeightEntryRecord() {
    }

    public WeightEntryRecord(WeightEntry weightEntry) {
        // getDate is called once per date part, so all three parts come from the entity's date as
        // the getter returns it.
        this.id = weightEntry.getId();
        this.year = weightEntry.getDate().getYear();
        this.month = weightEntry.getDate().getMonthValue();
        this.day = weightEntry.getDate().getDayOfMonth();
        this.weight = weightEntry.getWeight();
        this.createdAt = weightEntry.getCreatedAt().toInstant().toEpochMilli();
        // The offset goes from seconds to milliseconds. For example, -05:00 is -18000 s, which
        // gives -18,000,000 ms.
        long timeUnit = TimeUnit.SECONDS.toMillis(weightEntry.getCreatedAt().getOffset().getTotalSeconds());
        this.createdAtOffset = timeUnit;
        // This is the local wall-clock time in milliseconds. toWeightEntry rebuilds from createdAt
        // and the offset and does not read it.
        this.createdAtWithOffset = this.createdAt + timeUnit;
    }

    public final WeightEntry toWeightEntry() {
        Instant ofEpochMilli = Instant.ofEpochMilli(this.createdAt);
        // The offset is reduced to whole seconds. ZoneOffset.ofTotalSeconds throws outside ±18
        // hours.
        OffsetDateTime atOffset = ofEpochMilli.atOffset(ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(this.createdAtOffset)));
        // LocalDate.of throws DateTimeException when the stored year, month and day are not a
        // valid date.
        return new WeightEntry(this.id, LocalDate.of(this.year, this.month, this.day), this.weight, atOffset);
    }
}
