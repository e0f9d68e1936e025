/*
 * Interface for legacy weight entry records: delete them all, list them all, or get the latest
 * one.
 */
package app.data.store;

import java.util.List;

@Deprecated
public interface AssetDao extends ListDao<LegacyWeightEntryRecord> {
  void deleteAll();

  List<LegacyWeightEntryRecord> getAll();

  LegacyWeightEntryRecord getLatest();
}
