/*
 * Declares queries over GoalRecord rows by name, by id or all at once, plus deleteAll, on top of
 * ListDao.
 */
package app.data.store;

import java.util.List;

public interface RecordDao extends ListDao<GoalRecord> {
    void deleteAll();

    List<GoalRecord> findAll();

    List<GoalRecord> findByNames(String... strArr);

    GoalRecord findByName(String str);

    GoalRecord findById(long id);

    List selectByNames(String... strArr);

    List findAllUnsorted();
}
