/*
 * A ListDao fixed to TextScaleValueEntity that adds one operation, clear.
 */
package app.data.store;

public interface ClearableDao extends ListDao<TextScaleValueEntity> {
    void clear();
}
