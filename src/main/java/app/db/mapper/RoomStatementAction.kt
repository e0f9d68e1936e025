/*
 * Runs one of three database actions on an SQLiteConnection, chosen by the constructor integer.
 * Value 1 empties WorkProgress and returns Unit, value 2 reads every drinks row into DrinkRecord
 * objects ordered by form_order, and any other value empties text_scale_values and returns null.
 * Each branch prepares its own statement and closes it in a finally block, so a failed step or a
 * failed mapping still releases it. Any argument other than a connection fails on the cast before
 * anything runs.
 */
package app.db.mapper

import androidx.sqlite.SQLiteConnection
import app.data.store.DrinkRecord
import app.ui.binding.UtilsHelper

internal class RoomStatementAction(
    private val `$platformDispatcher`: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (`$platformDispatcher`) {
        1 -> {
val statementAndroid = p0 as SQLiteConnection
                // A DELETE with no WHERE clause removes every row, and a single step() carries it
                // out.
                val _stmt = statementAndroid.prepare("DELETE FROM WorkProgress")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // This branch yields Unit, while the text_scale_values branch yields null, so
                // callers that check the result see different values.
                Unit
            }
        2 -> {
val statementAndroid = p0 as SQLiteConnection
                // Rows are ordered only by form_order, so SQLite leaves the order of rows with
                // equal form_order unspecified.
                val _stmt = statementAndroid.prepare("SELECT * FROM drinks ORDER BY form_order")
                try {
                    // All thirteen column positions are found by name once, before the loop, and
                    // reused for each row.
                    val _columnIndexOfId = UtilsHelper.getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfCreatedAt = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfCreatedAtWithOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_with_offset")
                    val _columnIndexOfCreatedAtOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_offset")
                    val _columnIndexOfPredefinedDrinkId = UtilsHelper.getColumnIndexOrThrow(_stmt, "id_predefined_drink")
                    val _columnIndexOfName = UtilsHelper.getColumnIndexOrThrow(_stmt, "name")
                    val _columnIndexOfIconName = UtilsHelper.getColumnIndexOrThrow(_stmt, "icon_name")
                    val _columnIndexOfColorCode = UtilsHelper.getColumnIndexOrThrow(_stmt, "color_code")
                    val _columnIndexOfMaxVolume = UtilsHelper.getColumnIndexOrThrow(_stmt, "max_volume")
                    val _columnIndexOfHydration = UtilsHelper.getColumnIndexOrThrow(_stmt, "hydration")
                    val _columnIndexOfVisible = UtilsHelper.getColumnIndexOrThrow(_stmt, "is_visible")
                    val _columnIndexOfFormOrder = UtilsHelper.getColumnIndexOrThrow(_stmt, "form_order")
                    val _columnIndexOfCaloriesPerLiter = UtilsHelper.getColumnIndexOrThrow(_stmt, "calories_per_liter")
                    val _result = ArrayList<DrinkRecord>()
                    // The loop ends when step() returns false, so an empty table gives an empty
                    // list.
                    while (_stmt.step()) {
                        val _item: DrinkRecord
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        val _tmpCreatedAtWithOffset: Long
                        _tmpCreatedAtWithOffset = _stmt.getLong(_columnIndexOfCreatedAtWithOffset)
                        val _tmpCreatedAtOffset: Long
                        _tmpCreatedAtOffset = _stmt.getLong(_columnIndexOfCreatedAtOffset)
                        val _tmpPredefinedDrinkId: Int
                        val _tmp_1: Long
                        _tmp_1 = _stmt.getLong(_columnIndexOfPredefinedDrinkId)
                        // The Long is narrowed with toInt, which keeps only the low 32 bits of
                        // id_predefined_drink.
                        _tmpPredefinedDrinkId = _tmp_1.toInt()
                        // name, icon_name and color_code are the only drink columns checked with
                        // isNull, so a NULL in them maps to null.
                        val _tmpDatabaseName: String?
                        if (_stmt.isNull(_columnIndexOfName)) {
                            _tmpDatabaseName = null
                        } else {
                            _tmpDatabaseName = _stmt.getText(_columnIndexOfName)
                        }
                        val _tmpIconName: String?
                        if (_stmt.isNull(_columnIndexOfIconName)) {
                            _tmpIconName = null
                        } else {
                            _tmpIconName = _stmt.getText(_columnIndexOfIconName)
                        }
                        val _tmpColorCode: String?
                        if (_stmt.isNull(_columnIndexOfColorCode)) {
                            _tmpColorCode = null
                        } else {
                            _tmpColorCode = _stmt.getText(_columnIndexOfColorCode)
                        }
                        val _tmpMaxVolume: Float
                        val _tmp_2: Double
                        _tmp_2 = _stmt.getDouble(_columnIndexOfMaxVolume)
                        // The stored double is narrowed to Float, which keeps about seven
                        // significant digits: 250.123456789 reads back as roughly 250.12346.
                        _tmpMaxVolume = _tmp_2.toFloat()
                        val _tmpHydration: Float
                        val _tmp_3: Double
                        _tmp_3 = _stmt.getDouble(_columnIndexOfHydration)
                        _tmpHydration = _tmp_3.toFloat()
                        val _tmpVisible: Boolean
                        val _tmp_4: Int
                        val _tmp_5: Long
                        _tmp_5 = _stmt.getLong(_columnIndexOfVisible)
                        _tmp_4 = _tmp_5.toInt()
                        // Any nonzero value counts as visible, but the value is narrowed to Int
                        // first, so 4294967296 becomes 0 and reads as not visible.
                        _tmpVisible = _tmp_4 != 0
                        val _tmpFormOrder: Int
                        val _tmp_6: Long
                        _tmp_6 = _stmt.getLong(_columnIndexOfFormOrder)
                        _tmpFormOrder = _tmp_6.toInt()
                        val _tmpCaloriesPerLiter: Float
                        val _tmp_7: Double
                        _tmp_7 = _stmt.getDouble(_columnIndexOfCaloriesPerLiter)
                        _tmpCaloriesPerLiter = _tmp_7.toFloat()
                        // Each DrinkRecord is created empty and then filled through its setters,
                        // in the same order the columns were read.
                        _item = DrinkRecord()
                        _item.id = _tmpId
                        _item.createdAt = _tmpCreatedAt
                        _item.createdAtWithOffset = _tmpCreatedAtWithOffset
                        _item.createdAtOffset = _tmpCreatedAtOffset
                        _item.predefinedDrinkId = _tmpPredefinedDrinkId
                        _item.name = _tmpDatabaseName
                        _item.iconName = _tmpIconName
                        _item.colorCode = _tmpColorCode
                        _item.maxVolume = _tmpMaxVolume
                        _item.hydration = _tmpHydration
                        _item.visible = _tmpVisible
                        _item.formOrder = _tmpFormOrder
                        _item.caloriesPerLiter = _tmpCaloriesPerLiter
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        else -> {
val statementAndroid = p0 as SQLiteConnection
                // Clears every row of text_scale_values in a single step.
                val _stmt = statementAndroid.prepare("DELETE FROM text_scale_values")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // This delete branch returns null, unlike the WorkProgress branch.
                null
            }
    }
}
