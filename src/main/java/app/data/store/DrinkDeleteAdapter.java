/*
 * Deletes drinks rows one entity at a time: Room prepares the query below and calls bind for each
 * DrinkRecord, whose id fills the single placeholder.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class DrinkDeleteAdapter extends EntityDeleteOrUpdateAdapter {
	public DrinkDeleteAdapter(int size) {
		super();
	}

	@Override
	public String createQuery() {
		return "DELETE FROM `drinks` WHERE `id` = ?";
	}

	@Override
	public void bind(final SQLiteStatement statement, final Object entity) {
		DrinkRecord e = (DrinkRecord) entity;
		statement.bindLong(1, e.id);
	}

}
