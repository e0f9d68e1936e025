/*
 * Holds a TagGroup as flat database fields and converts between the two. Color, group type and
 * form group are kept as id numbers and resolved again with fromId. The creation time is split
 * into UTC epoch millis plus the zone offset in millis.
 */
package app.data.store;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.concurrent.TimeUnit;

import app.util2.ThemeColors;
import form.FormGroup;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupType;

public final class TagGroupRecord {

    public long id;
    public int predefinedId;
    public int formOrder;
    public String name;
    public int color;
    public long createdAtMillis;
    public long offsetMillis;
    public long createdAtWithOffsetMillis;
    public int tagGroupType;
    public int formGroup;

    public TagGroupRecord() {
        this.name = "";
    }

    /**
     * For createdAt at +02:00, the offset is 7200 s, so offsetMillis is 7,200,000 and
     * createdAtWithOffsetMillis is the epoch millis plus 7,200,000.
     */
    public TagGroupRecord(TagGroup tagGroup) {
        this.name = "";
        this.id = tagGroup.getId();
        this.predefinedId = tagGroup.getPredefinedId();
        this.name = tagGroup.getName();
        this.color = tagGroup.getColor().id;
        this.formOrder = tagGroup.getFormOrder();
        this.createdAtMillis = tagGroup.getCreatedAt().toInstant().toEpochMilli();
        this.offsetMillis = TimeUnit.SECONDS.toMillis((long)tagGroup.getCreatedAt().getOffset().getTotalSeconds());
        this.createdAtWithOffsetMillis = this.createdAtMillis + this.offsetMillis;
        this.tagGroupType = tagGroup.getTagGroupType().id;
        this.formGroup = tagGroup.getFormGroup().id;
    }

    /**
     * Rebuilds createdAt from createdAtMillis and offsetMillis only; createdAtWithOffsetMillis is
     * not read, and the millis-to-seconds step drops any sub-second part of the offset.
     */
    public final TagGroup toTagGroup() {
        long id = this.id;
        int n = this.formOrder;
        String name = this.name;
        int predefinedId = this.predefinedId;
        ThemeColors themeColor = ThemeColors.fromId(this.color);
        TagGroupType tagGroupType = TagGroupType.fromId(this.tagGroupType);

        Instant epochMilli = Instant.ofEpochMilli(this.createdAtMillis);
        ZoneOffset offset = ZoneOffset.ofTotalSeconds((int)TimeUnit.MILLISECONDS.toSeconds(this.offsetMillis));

        OffsetDateTime createdAt = OffsetDateTime.ofInstant(epochMilli, offset);
        FormGroup group = FormGroup.fromId(formGroup);

        return new TagGroup(id, n, name, predefinedId, themeColor, tagGroupType, createdAt, group);
    }

}
