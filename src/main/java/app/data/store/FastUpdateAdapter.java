/*
 * Rewrites every column of one fasts row from a FastEntity, finding the row by the entity's id.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class FastUpdateAdapter
extends EntityDeleteOrUpdateAdapter {

    public FastUpdateAdapter(int n) {
        super();
    }

    @Override
    public final void bind(SQLiteStatement closableResource, Object object) {
        FastEntity fast = (FastEntity)object;
        // Placeholders 1 to 17 are the SET values in column order, so the id is also written back
        // onto itself.
        closableResource.bindLong(1, fast.id);

        closableResource.bindLong(2, fast.goalHours);
        closableResource.bindLong(3, fast.createdAt);
        closableResource.bindLong(4, fast.createdAtWithOffset);
        closableResource.bindLong(5, fast.createdAtOffset);
        closableResource.bindLong(6, fast.startYear);
        closableResource.bindLong(7, fast.startMonth);
        closableResource.bindLong(8, fast.startDay);
        closableResource.bindLong(9, fast.startHour);
        closableResource.bindLong(10, fast.startMinute);
        closableResource.bindLong(11, fast.startSecond);
        closableResource.bindLong(12, fast.endYear);
        closableResource.bindLong(13, fast.endMonth);
        closableResource.bindLong(14, fast.endDay);
        closableResource.bindLong(15, fast.endHour);
        closableResource.bindLong(16, fast.endMinute);
        closableResource.bindLong(17, fast.endSecond);


        long id = fast.id;
        // Placeholder 18 is the WHERE id; an id that matches no row changes nothing.
        closableResource.bindLong(18, id);
    }

    @Override
    public final String createQuery() {
        // OR ABORT stops the statement on a constraint conflict, such as a unique clash, undoes
        // its changes and raises an error.
        return "UPDATE OR ABORT `fasts` SET `id` = ?,`goal` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`start_year` = ?,`start_month` = ?,`start_day` = ?,`start_hour` = ?,`start_minute` = ?,`start_second` = ?,`end_year` = ?,`end_month` = ?,`end_day` = ?,`end_hour` = ?,`end_minute` = ?,`end_second` = ? WHERE `id` = ?";
    }
}
