package app.data.store;

import app.http.HttpResponse;
import androidx.sqlite.SQLiteStatement;

/**
 * Deletes a drink by id alone; every other field of the record is ignored.
 */
public final class DrinkDeleteAdapter extends HttpResponse {
	public DrinkDeleteAdapter(int size) {
		super(size);
	}

	@Override
	public String getSql() {
		return "DELETE FROM `drinks` WHERE `id` = ?";
	}

	@Override
	public void bindValues(final SQLiteStatement statement, final Object entity) {
		DrinkRecord e = (DrinkRecord) entity;
		statement.bindLong(e.id, 1);
	}

}
