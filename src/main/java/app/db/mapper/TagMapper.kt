/*
 * Loads every row of the tags table, ordered by group_order, as TagRecord objects over the
 * SQLiteConnection passed in. Column positions are resolved by name once, then each stepped row
 * fills one record; the statement is closed in finally, and the list is empty when the table has
 * no rows.
 */
package app.db.mapper

import androidx.compose.ui.text.style.TextDecoration
import app.ui.binding.UtilsHelper.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.data.store.TagRecord

// variant 0 wraps an Int; any other variant loads all tags from the given connection
class TagMapper(@JvmField val variant: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Every variant reaches this branch, so each call runs the query.
        when (variant) {
            else -> {
                val mapped = (value as SQLiteConnection).prepare("SELECT * FROM tags ORDER BY group_order")
                val result = mutableListOf<TagRecord>()
                try {
                    // Indexes are looked up once before the loop so each row is read by position.
                    val idIndex = getColumnIndexOrThrow(mapped, "id")
                    val tagGroupIdIndex = getColumnIndexOrThrow(mapped, "id_tag_group")
                    val createdAtIndex = getColumnIndexOrThrow(mapped, "created_at")
                    val createdAtWithOffsetIndex = getColumnIndexOrThrow(mapped, "created_at_with_offset")
                    val offsetIndex = getColumnIndexOrThrow(mapped, "created_at_offset")
                    val nameIndex = getColumnIndexOrThrow(mapped, "name")
                    val iconIdIndex = getColumnIndexOrThrow(mapped, "id_icon")
                    val groupOrderIndex = getColumnIndexOrThrow(mapped, "group_order")
                    val stateIndex = getColumnIndexOrThrow(mapped, "state")
                    while (mapped.step()) {
                        result.add(TagRecord().apply {
                            id = mapped.getLong(idIndex)
                            tagGroupId = mapped.getLong(tagGroupIdIndex)
                            createdAtMillis = mapped.getLong(createdAtIndex)
                            createdAtWithOffsetMillis = mapped.getLong(createdAtWithOffsetIndex)
                            offsetMillis = mapped.getLong(offsetIndex)
                            // Only name is checked for SQL NULL, giving a Kotlin null instead of
                            // text.
                            name = if (mapped.isNull(nameIndex)) null else mapped.getText(nameIndex)
                            // These three columns are read as Long and narrowed by toInt, which
                            // keeps only the low 32 bits.
                            iconId = mapped.getLong(iconIdIndex).toInt()
                            groupOrder = mapped.getLong(groupOrderIndex).toInt()
                            state = mapped.getLong(stateIndex).toInt()
                        })
                    }
                } finally {
                    // If a read fails, the statement is still closed and the exception propagates,
                    // so no partial list is returned.
                    mapped.close()
                }
                return result
            }
        }
    }
}
