/*
 * Interface over TagRecord rows: delete all, list all, fetch one by id.
 */
package app.data.store;

import java.util.List;

public interface GoalDao extends ListDao<TagRecord> {
  void deleteAll();

  List<TagRecord> getAll();

  TagRecord getById(long id);
}
