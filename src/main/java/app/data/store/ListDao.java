/*
 * Declares three batch operations, each taking an ArrayList, for DAOs to implement.
 */
package app.data.store;

import java.util.ArrayList;
import java.util.List;

public interface ListDao<T> {
    void deleteByIds(ArrayList list);

    List findByIds(ArrayList list);

    void insertAll(ArrayList list);
}
