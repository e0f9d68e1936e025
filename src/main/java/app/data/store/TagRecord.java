/*
 * Converts between a Tag and a flat record of its fields, storing the creation time as UTC epoch
 * millis, the offset in millis and their sum.
 */
package app.data.store;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.concurrent.TimeUnit;

import net.dordaren.data.entities.Tag;

public final class TagRecord {

    public long id;
    public String name;
    public int iconId;
    public int groupOrder;
    public long tagGroupId;
    public int state;
    public long createdAtMillis;
    public long offsetMillis;
    public long createdAtWithOffsetMillis;

    public TagRecord() {
        name = "";
    }

    /**
     * The sum is the local wall-clock time in epoch millis; for an offset of -05:00, offsetMillis
     * is -18,000,000 and the sum is 18,000,000 ms below createdAtMillis.
     */
    public TagRecord(Tag t) {
        super();

        this.name = "";
        this.id = t.getId();
        this.name = t.getName();
        this.iconId = t.getIconId();
        this.groupOrder = t.getGroupOrder();
        this.tagGroupId = t.getTagGroupId();
        this.state = t.getState();
        this.createdAtMillis = t.getCreatedAt().toInstant().toEpochMilli();
        this.offsetMillis = TimeUnit.SECONDS.toMillis((long)t.getCreatedAt().getOffset().getTotalSeconds());
        this.createdAtWithOffsetMillis = this.createdAtMillis + this.offsetMillis;
    }


    /**
     * Only createdAtMillis and offsetMillis feed the rebuilt OffsetDateTime, and the offset is
     * truncated to whole seconds.
     */
    public final Tag toTag() {
        long id = this.id;
        long tagGroupId = this.tagGroupId;
        String name = this.name;

        int iconId = this.iconId;
        int n = this.groupOrder;
        int state = this.state;

        Instant epochMilli = Instant.ofEpochMilli(this.createdAtMillis);
        ZoneOffset offset = ZoneOffset.ofTotalSeconds((int)TimeUnit.MILLISECONDS.toSeconds(this.offsetMillis));

        return new Tag(id, tagGroupId, name, iconId, n, state, OffsetDateTime.ofInstant(epochMilli, offset));
    }

}
