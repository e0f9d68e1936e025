/*
 * Wraps an Int argument in an IdWrapper and fails on any other type.
 */
package app.db.mapper

import identifiers.IdWrapper

internal class IntegerToIdMapper() : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        val key = p0 as Int
        return IdWrapper(key)
    }
}
