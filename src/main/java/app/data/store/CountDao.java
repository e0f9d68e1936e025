/*
 * Adds clearing and a by-id weight lookup, returned as a nullable Float, to ListDao.
 */
package app.data.store;

public interface CountDao extends ListDao<WeightSummary> {
    void clear();

    Float findWeight(long id);
}
