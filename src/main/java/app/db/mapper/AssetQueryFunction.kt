/*
 * Reads every row of the assets table whose device_state is 0, ordered by ascending id, and turns
 * each row into an AssetRow. invoke takes an SQLiteConnection as its untyped argument, prepares
 * the query, finds each column position by name once, and then steps through the results, copying
 * every column into a fresh AssetRow. The constructor integer goes into a when with only an else
 * branch, so every value runs the same query. The prepared statement is closed in a finally block,
 * whether mapping finishes or throws.
 */
package app.db.mapper

import androidx.sqlite.SQLiteConnection
import app.data.store.AssetRow
import app.ui.binding.UtilsHelper

internal class AssetQueryFunction(
    private val `$platformDispatcher`: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = when (`$platformDispatcher`) {
        else -> {
// The argument must be an SQLiteConnection; any other type fails on this cast before a statement
// is prepared.
val statementAndroid = p0 as SQLiteConnection
                val _stmt = statementAndroid.prepare("SELECT * FROM assets WHERE device_state =? ORDER BY id ASC")
                try {
                    // SQLite placeholders are numbered from 1, so this binds 0 to the only
                    // placeholder and keeps only rows with device_state 0.
                    _stmt.bindLong(1, 0)
                    // Column positions are looked up by name once, before stepping, and the loop
                    // reuses them for every row.
                    val _columnIndexOfId = UtilsHelper.getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfChecksum = UtilsHelper.getColumnIndexOrThrow(_stmt, "checksum")
                    val _columnIndexOfType = UtilsHelper.getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfCreatedAt = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at")
                    val _columnIndexOfCreatedAtWithOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_with_offset")
                    val _columnIndexOfCreatedAtOffset = UtilsHelper.getColumnIndexOrThrow(_stmt, "created_at_offset")
                    val _columnIndexOfCloudState = UtilsHelper.getColumnIndexOrThrow(_stmt, "cloud_state")
                    val _columnIndexOfDeviceState = UtilsHelper.getColumnIndexOrThrow(_stmt, "device_state")
                    val _columnIndexOfMetadata = UtilsHelper.getColumnIndexOrThrow(_stmt, "metadata_android")
                    val _result = ArrayList<AssetRow>()
                    // step() returns false once the rows run out, so an empty match yields an
                    // empty list rather than null.
                    while (_stmt.step()) {
                        val _item: AssetRow
                        val _tmpAssetId: Long
                        _tmpAssetId = _stmt.getLong(_columnIndexOfId)
                        // checksum and metadata_android are the only columns checked with isNull,
                        // so a NULL there becomes a Kotlin null; the other columns are read
                        // straight as numbers.
                        val _tmpChecksum: String?
                        if (_stmt.isNull(_columnIndexOfChecksum)) {
                            _tmpChecksum = null
                        } else {
                            _tmpChecksum = _stmt.getText(_columnIndexOfChecksum)
                        }
                        val _tmpType: Int
                        val _tmp: Long
                        _tmp = _stmt.getLong(_columnIndexOfType)
                        // The integer column is read as a Long and narrowed with toInt, which
                        // keeps the low 32 bits: 4294967297 would become 1.
                        _tmpType = _tmp.toInt()
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                        val _tmpCreatedAtWithOffset: Long
                        _tmpCreatedAtWithOffset = _stmt.getLong(_columnIndexOfCreatedAtWithOffset)
                        val _tmpCreatedAtOffset: Long
                        _tmpCreatedAtOffset = _stmt.getLong(_columnIndexOfCreatedAtOffset)
                        val _tmpCloudState: Int
                        val _tmp_2: Long
                        _tmp_2 = _stmt.getLong(_columnIndexOfCloudState)
                        _tmpCloudState = _tmp_2.toInt()
                        val _tmpDeviceState: Int
                        val _tmp_3: Long
                        _tmp_3 = _stmt.getLong(_columnIndexOfDeviceState)
                        _tmpDeviceState = _tmp_3.toInt()
                        val _tmpMetadata: String?
                        if (_stmt.isNull(_columnIndexOfMetadata)) {
                            _tmpMetadata = null
                        } else {
                            _tmpMetadata = _stmt.getText(_columnIndexOfMetadata)
                        }
                        // Each row gets a new AssetRow built with no arguments and filled field by
                        // field.
                        _item = AssetRow()
                        _item.assetId = _tmpAssetId
                        _item.checksum = _tmpChecksum
                        _item.type = _tmpType
                        _item.createdAt = _tmpCreatedAt
                        _item.createdAtWithOffset = _tmpCreatedAtWithOffset
                        _item.createdAtOffset = _tmpCreatedAtOffset
                        _item.cloudState = _tmpCloudState
                        _item.deviceState = _tmpDeviceState
                        _item.metadata = _tmpMetadata
                        _result.add(_item)
                    }
                    _result
                } finally {
                    // Closing here frees the statement even when a column lookup or a read throws
                    // partway through.
                    _stmt.close()
                }
            }
    }
}
