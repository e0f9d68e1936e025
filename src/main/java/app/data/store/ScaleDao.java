/*
 * Declares lookups and deletes by name over DatedRecord rows, plus clearing and listing all of
 * them.
 */
package app.data.store;

import java.util.List;

public interface ScaleDao extends ListDao<DatedRecord> {
    void deleteAll();

    void deleteByName(String name);

    List<DatedRecord> findByName(String name);

    List<DatedRecord> getAll();
}
