/*
 * A ListDao of TimedCount rows that also offers a reset.
 */
package app.data.store;

public interface ResettableDao extends ListDao<TimedCount> {

    void reset();
}
