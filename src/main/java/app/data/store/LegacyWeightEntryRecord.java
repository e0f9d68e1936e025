/*
 * Holds a WaterEntry as flat columns and converts between the two forms. The entity's volume is
 * kept in the weight field, and its creation time is split into UTC epoch milliseconds plus an
 * offset in milliseconds.
 */
package app.data.store;

import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.concurrent.TimeUnit;

import net.dordaren.data.entities.WaterEntry;

@Deprecated
public final class LegacyWeightEntryRecord {
    public long createdAt;
    public long createdAtOffset;
    public long createdAtWithOffset;
    public int day;
    public long id;
    public int month;
    public float weight;
    public int year;

    public LegacyWeightEntryRecord() {
    }

    public LegacyWeightEntryRecord(WaterEntry waterEntry) {
        this.id = waterEntry.id;
        LocalDate date = waterEntry.date;
        this.year = date.getYear();
        this.month = date.getMonthValue();
        this.day = date.getDayOfMonth();
        this.weight = waterEntry.volume;
        OffsetDateTime createdAt = waterEntry.createdAt;
        this.createdAt = createdAt.toInstant().toEpochMilli();
        // The offset goes from seconds to milliseconds. For example, +02:00 is 7200 s, which gives
        // 7,200,000 ms.
        long timeUnit = TimeUnit.SECONDS.toMillis(createdAt.getOffset().getTotalSeconds());
        this.createdAtOffset = timeUnit;
        // This is the local wall-clock time in milliseconds, UTC plus offset. toEntity does not
        // read it back.
        this.createdAtWithOffset = this.createdAt + timeUnit;
    }

    public final WaterEntry toEntity() {
        Instant ofEpochMilli = Instant.ofEpochMilli(this.createdAt);
        // The offset is cut back to whole seconds. ZoneOffset.ofTotalSeconds throws for values
        // beyond ±18 hours.
        OffsetDateTime atOffset = ofEpochMilli.atOffset(ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(this.createdAtOffset)));
        // LocalDate.of throws DateTimeException when the stored parts do not form a real date.
        return new WaterEntry(this.id, LocalDate.of(this.year, this.month, this.day), this.weight, atOffset);
    }
}
