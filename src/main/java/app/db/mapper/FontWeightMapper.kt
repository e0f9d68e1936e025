package app.db.mapper

/**
 * Restores a stored [Int] as a [d4.q_2] value.
 */
class FontWeightMapper : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        // Reads d4.q_2.G before constructing; the result is not used.
        d4.q_2.G
        // The stored value must be a non-null Int, otherwise the cast throws.
        return d4.q_2(value as Int)
    }
}
