package app.data.store;

import app.http.HttpResponse;
import androidx.sqlite.SQLiteStatement;

/**
 * Supplies an UPDATE for one of two tables: variant 0 for entries_to_assets, and any other value
 * for number_scales.
 */
public final class UpdateAdapter extends HttpResponse {
	public final int variant;

	public UpdateAdapter(int variant) {
		super(8);
		this.variant = variant;
	}

	@Override
	public String getSql() {
		switch (variant) {
			// SET and WHERE take the same entry and asset ids, so only a row already holding that
			// pair is matched.
			case 0: return "UPDATE OR ABORT `entries_to_assets` SET `id_entry` = ?,`id_asset` = ? WHERE `id_entry` = ? AND `id_asset` = ?";
			default: return "UPDATE OR ABORT `number_scales` SET `id` = ?,`id_predefined` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`name` = ?,`id_color` = ?,`form_order` = ?,`state` = ?,`minimum` = ?,`maximum` = ?,`step` = ?,`unit` = ?,`form_group` = ? WHERE `id` = ?";
		}
	}

	@Override
	public void bindValues(final SQLiteStatement statement, final Object entity) {
		switch (variant) {
			case 0: {
				EntryAssetLink link = (EntryAssetLink) entity;
				statement.bindLong(link.entryId, 1);
				statement.bindLong(link.assetId, 2);
				statement.bindLong(link.entryId, 3);
				statement.bindLong(link.assetId, 4);
				break;
			}
			default: {
				NumberScaleRow e = (NumberScaleRow) entity;
				// The id is bound twice: at 1 for SET and at 15 for the WHERE clause.
				statement.bindLong(e.id, 1);
				statement.bindLong(e.predefinedId, 2);
				statement.bindLong(e.createdAt, 3);
				statement.bindLong(e.createdAtWithOffset, 4);
				statement.bindLong(e.createdAtOffset, 5);
				if (e.name == null) {
					statement.bindNull(6);
				} else {
					statement.bindText(6, e.name);
				}
				statement.bindLong(e.colorId, 7);
				statement.bindLong(e.formOrder, 8);
				statement.bindLong(e.state, 9);
				statement.bindDouble(10, e.minimum);
				statement.bindDouble(11, e.maximum);
				statement.bindDouble(12, e.step);
				if (e.unit == null) {
					statement.bindNull(13);
				} else {
					statement.bindText(13, e.unit);
				}
				statement.bindLong(e.formGroup, 14);
				statement.bindLong(e.id, 15);
			}
		}
	}

}
