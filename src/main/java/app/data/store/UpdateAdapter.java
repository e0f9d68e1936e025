/*
 * Writes one of two UPDATE statements per entity, chosen by the variant passed in: 0 targets
 * entries_to_assets, and any other value targets number_scales. createQuery and bind switch on the
 * same variant, so the SQL and the bound values always refer to one table.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class UpdateAdapter extends EntityDeleteOrUpdateAdapter {
	public final int variant;

	public UpdateAdapter(int variant) {
		super();
		this.variant = variant;
	}

	@Override
	public String createQuery() {
		switch (variant) {
			case 0: return "UPDATE OR ABORT `entries_to_assets` SET `id_entry` = ?,`id_asset` = ? WHERE `id_entry` = ? AND `id_asset` = ?";
			default: return "UPDATE OR ABORT `number_scales` SET `id` = ?,`id_predefined` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`name` = ?,`id_color` = ?,`form_order` = ?,`state` = ?,`minimum` = ?,`maximum` = ?,`step` = ?,`unit` = ?,`form_group` = ? WHERE `id` = ?";
		}
	}

	@Override
	public void bind(final SQLiteStatement statement, final Object entity) {
		switch (variant) {
			case 0: {
				// The same entry and asset ids fill both the SET values (1, 2) and the WHERE keys
				// (3, 4).
				EntryAssetLink link = (EntryAssetLink) entity;
				statement.bindLong(1, link.entryId);
				statement.bindLong(2, link.assetId);
				statement.bindLong(3, link.entryId);
				statement.bindLong(4, link.assetId);
				break;
			}
			default: {
				NumberScaleRow e = (NumberScaleRow) entity;
				// Placeholders 1 to 14 are the SET columns in query order and 15 is the WHERE id,
				// so e.id is bound twice. A null name or unit binds SQL NULL.
				statement.bindLong(1, e.id);
				statement.bindLong(2, e.predefinedId);
				statement.bindLong(3, e.createdAt);
				statement.bindLong(4, e.createdAtWithOffset);
				statement.bindLong(5, e.createdAtOffset);
				if (e.name == null) {
					statement.bindNull(6);
				} else {
					statement.bindText(6, e.name);
				}
				statement.bindLong(7, e.colorId);
				statement.bindLong(8, e.formOrder);
				statement.bindLong(9, e.state);
				statement.bindDouble(10, e.minimum);
				statement.bindDouble(11, e.maximum);
				statement.bindDouble(12, e.step);
				if (e.unit == null) {
					statement.bindNull(13);
				} else {
					statement.bindText(13, e.unit);
				}
				statement.bindLong(14, e.formGroup);
				statement.bindLong(15, e.id);
			}
		}
	}

}
