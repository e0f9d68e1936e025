package app.db.mapper

class FloatPairMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Needs at least two Number entries; each is narrowed to Float.
        val list = value as List<*>
        return k4.m_2((list[0] as Number).toFloat(), (list[1] as Number).toFloat())
    }
}
