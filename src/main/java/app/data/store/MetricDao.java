/*
 * Interface over LongPair rows, adding only bulk deletion to ListDao.
 */
package app.data.store;

public interface MetricDao extends ListDao<LongPair> {
  void deleteAll();
}
