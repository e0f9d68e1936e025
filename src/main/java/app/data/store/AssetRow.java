/*
 * Flat row holding an asset's fields, with its creation time stored as UTC epoch millis, offset
 * millis and their sum, and converted to and from Asset in both directions.
 */
package app.data.store;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.concurrent.TimeUnit;

import net.dordaren.data.entities.assets.Asset;
import app.sync.MediaType;

public final class AssetRow {
  public long assetId;

  public String checksum = "";

  public int type;

  public long createdAt;

  public long createdAtWithOffset;

  public long createdAtOffset;

  public int cloudState;

  public int deviceState;

  public String metadata = "";

  public AssetRow() {
  }

  public AssetRow(final Asset asset) {
    this.assetId = asset.getId();
    this.checksum = asset.getChecksum();
    type = 1;
    createdAt = asset.getCreatedAt().toInstant().toEpochMilli();
    createdAtOffset = TimeUnit.SECONDS.toMillis(asset.getCreatedAt().getOffset().getTotalSeconds());
    // With a UTC instant of 1,000,000 ms and a +02:00 offset (7,200,000 ms), the sum is 8,200,000,
    // the local wall-clock time counted as if it were UTC.
    createdAtWithOffset = createdAt + createdAtOffset;
    cloudState = asset.getCloudState();
    deviceState = asset.getDeviceState();
    metadata = asset.getMetadata();
  }

  public final Asset toAsset() {
    // The offset goes back to whole seconds (7,200,000 ms becomes 7200) for
    // ZoneOffset.ofTotalSeconds, which throws outside ±18 hours.
    final int offset = (int) TimeUnit.MILLISECONDS.toSeconds(createdAtOffset);
    final OffsetDateTime createdAt = Instant.ofEpochMilli(this.createdAt).atOffset(ZoneOffset.ofTotalSeconds(offset));

    return new Asset(assetId, checksum, MediaType.fromValue(type), createdAt, metadata, cloudState, deviceState);
  }
}
