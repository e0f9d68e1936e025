/*
 * Holds one media item record: id, checksum, media type, creation time with its offset, optional
 * metadata text, and integer cloud and device states. Apart from setId the fields are never
 * reassigned, so state changes go through withCloudState or withDeviceState, which return copies.
 * JSON conversion carries the time as epoch milliseconds plus the offset in milliseconds, and it
 * leaves out both states, which come back as 0.
 */
package net.dordaren.data.entities.assets;

import app.sync.MediaType;
import app.sync.SyncItem;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import anonymization.JsonConvertible;

import net.dordaren.data.entities.HasId;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * Parceler reads this annotation; the companion Asset$$Parcelable rebuilds instances through the
 * seven-argument constructor.
 */
@Parcel
public class Asset implements HasId, JsonConvertible
{
    private String m_checksum;
    private int m_cloudState;
    private OffsetDateTime m_createdAt;
    private int m_deviceState;
    private long m_id;
    private String m_metadata;
    private MediaType m_type;

    private static final String JSON_ID = "id";
    private static final String JSON_CHECKSUM = "checksum";
    private static final String JSON_TYPE = "type";
    private static final String JSON_CREATED_AT = "createdAt";
    private static final String JSON_CREATED_AT_OFFSET = "createdAtOffset";
    private static final String JSON_ANDROID_METADATA = "android_metadata";


    /**
     * No argument is checked, yet equals, hashCode and toJson dereference checksum, type and
     * createdAt, so callers must pass those non-null; only metadata may be null.
     */
    public Asset(long m_id, String m_checksum, MediaType m_type, OffsetDateTime m_createdAt, String m_metadata, int m_cloudState, int m_deviceState)
    {
        this.m_id = m_id;
        this.m_checksum = m_checksum;
        this.m_type = m_type;
        this.m_createdAt = m_createdAt;
        this.m_metadata = m_metadata;
        this.m_cloudState = m_cloudState;
        this.m_deviceState = m_deviceState;
    }

    /**
     * Starts with id 0 until setId supplies a real one.
     */
    public Asset(MediaType type, String checksum, OffsetDateTime createdAt, String metadata, int cloudState, int deviceState)
    {
        this(0, checksum, type, createdAt, metadata, cloudState, deviceState);
    }

    public Asset(JSONObject json) throws JSONException
    {
        // The offset is stored in milliseconds and truncated to whole seconds: 19800000 becomes
        // 19800 seconds, which is +05:30. ZoneOffset.ofTotalSeconds throws DateTimeException
        // beyond plus or minus 18 hours, and an absent metadata key gives null.
        this(
                json.getLong(JSON_ID),
                json.getString(JSON_CHECKSUM),
                MediaType.fromValue(json.getInt(JSON_TYPE)),
                Instant.ofEpochMilli(json.getLong(JSON_CREATED_AT)).atOffset(ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(json.getLong(JSON_CREATED_AT_OFFSET)))),
                json.has(JSON_ANDROID_METADATA) ? json.getString(JSON_ANDROID_METADATA) : null,
                0,
                0
        );
    }

    /**
     * Uses the same decoding as the JSONObject constructor, so the two must change together; the
     * states are reset to 0.
     */
    public static Asset fromJson(JSONObject json) throws JSONException
    {
        return new Asset(
                json.getLong(JSON_ID),
                json.getString(JSON_CHECKSUM),
                MediaType.fromValue(json.getInt(JSON_TYPE)),
                Instant.ofEpochMilli(json.getLong(JSON_CREATED_AT)).atOffset(ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(json.getLong(JSON_CREATED_AT_OFFSET)))),
                json.has(JSON_ANDROID_METADATA) ? json.getString(JSON_ANDROID_METADATA) : null,
                0,
                0
        );
    }


    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof Asset))
        {
            return false;
        }

        Asset asset = (Asset) o;

        if (m_id != asset.m_id)
        {
            return false;
        }
        if (m_cloudState != asset.m_cloudState)
        {
            return false;
        }
        if (m_deviceState != asset.m_deviceState)
        {
            return false;
        }
        if (!m_checksum.equals(asset.m_checksum))
        {
            return false;
        }
        if (m_type != asset.m_type)
        {
            return false;
        }
        // OffsetDateTime.equals also compares the offset, so the same instant at different offsets
        // counts as unequal.
        if (!m_createdAt.equals(asset.m_createdAt))
        {
            return false;
        }
        return Objects.equals(m_metadata, asset.m_metadata);
    }

    /**
     * Matches only on media type, and on checksum against the descriptor's name; id, time,
     * metadata and states are ignored.
     */
    public boolean equalsComparingToAssetDescriptor(SyncItem descriptor)
    {
        return m_type.equals(descriptor.type) && m_checksum.equals(descriptor.name);
    }

    public String getChecksum()
    {
        return this.m_checksum;
    }

    public int getCloudState()
    {
        return this.m_cloudState;
    }

    public OffsetDateTime getCreatedAt()
    {
        return m_createdAt;
    }

    public int getDeviceState()
    {
        return this.m_deviceState;
    }

    @Override
    public long getId()
    {
        return this.m_id;
    }

    public String getMetadata()
    {
        return this.m_metadata;
    }

    /**
     * Takes the month from createdAt in its own offset, as 1 to 12 with no zero padding, so March
     * gives "3".
     */
    public String getMonthString()
    {
        YearMonth ym = YearMonth.from(m_createdAt);
        return String.valueOf(ym.getMonthValue());
    }

    public MediaType getType()
    {
        return this.m_type;
    }

    public String getYearString()
    {
        YearMonth ym = YearMonth.from(m_createdAt);
        return String.valueOf(ym.getYear());
    }

    @Override
    public int hashCode()
    {
        // Combines the same seven fields as equals with multiplier 31, folding the long id into an
        // int by xoring its two halves, as Long.hashCode does.
        long l = this.m_id;
        return (((((((((((31 * ((int) (l ^ (l >>> 32)))) + this.m_checksum.hashCode()) * 31) + this.m_type.hashCode()) * 31) + this.m_createdAt.hashCode()) * 31) + (m_metadata != null ? m_metadata.hashCode() : 0)) * 31) + this.m_cloudState) * 31) + this.m_deviceState;
    }

    @Override
    public void setId(long id)
    {
        this.m_id = id;
    }

    /**
     * Cloud and device states are not written, so a round trip through fromJson sets both to 0.
     */
    @Override
    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put(JSON_ID, this.m_id);
        json.put(JSON_CHECKSUM, this.m_checksum);
        json.put(JSON_TYPE, this.m_type.value);
        json.put(JSON_CREATED_AT, this.m_createdAt.toInstant().toEpochMilli());
        // Offset seconds become milliseconds to match the reader: +05:30 is 19800 seconds, written
        // as 19800000.
        json.put(JSON_CREATED_AT_OFFSET, TimeUnit.SECONDS.toMillis((long) this.m_createdAt.getOffset().getTotalSeconds()));
        // A null metadata makes put remove the key, and the readers then treat the absent key as
        // null.
        json.put(JSON_ANDROID_METADATA, this.m_metadata);

        return json;
    }

    @Override
    public String toString()
    {
        return "Asset{m_id=" + this.m_id + ", m_checksum='" + this.m_checksum + "', m_type=" + this.m_type + ", m_createdAt=" + this.m_createdAt + ", m_metadata='" + this.m_metadata + "', m_cloudState=" + this.m_cloudState + ", m_deviceState=" + this.m_deviceState + '}';
    }

    /**
     * Returns a copy that differs only in cloud state; this instance is unchanged.
     */
    public Asset withCloudState(int state)
    {
        return new Asset(this.m_id, this.m_checksum, this.m_type, this.m_createdAt, this.m_metadata, state, this.m_deviceState);
    }

    public Asset withDeviceState(int state)
    {
        return new Asset(this.m_id, this.m_checksum, this.m_type, this.m_createdAt, this.m_metadata, this.m_cloudState, state);
    }

}
