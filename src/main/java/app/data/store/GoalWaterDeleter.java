/*
 * A Room delete adapter that removes one row per entity, matched on its key alone. The kind
 * decides both the table and the class that bind casts the entity to, so createQuery and bind must
 * be given the same kind.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class GoalWaterDeleter extends EntityDeleteOrUpdateAdapter {
    // 0 deletes goals, anything else water entries
    public final int kind;

    public GoalWaterDeleter(final int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        final int _key = this.kind;
        String _switchResult = null;
        switch(_key) {
            case 0:
                // Goals are keyed by id_goal, and the record's goalId fills the only placeholder.
                _switchResult = "DELETE FROM `goals` WHERE `id_goal` = ?";
                break;
            default:
                _switchResult = "DELETE FROM `water_entries` WHERE `id` = ?";
                break;
        }
        return _switchResult;
    }

    @Override
    public void bind(final SQLiteStatement statement, final Object entity) {
        final int _key = this.kind;
        switch(_key) {
            case 0:
                final GoalRecord data = (GoalRecord)entity;
                final int _argIndex = 1;
                statement.bindLong(_argIndex, data.goalId);
                break;
            default:
                // For any other kind the entity must be a LegacyWeightEntryRecord, and its id
                // fills the single placeholder of the water_entries delete.
                final LegacyWeightEntryRecord data2 = (LegacyWeightEntryRecord)entity;
                final int _argIndex2 = 1;
                statement.bindLong(_argIndex2, data2.id);
                break;
        }
    }
}
