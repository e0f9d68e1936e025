package app.db.mapper

class TimestampMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // false stands for the unspecified value
        if (value == false) {
            return l4.o_2(l4.o_2.c)
        }
        val list = value as List<*>
        // A null amount or a null type throws NullPointerException rather than using a default.
        val amount = (list[0] as Float?)!!
        val type = list[1]?.let { EntityMappers.SizeConverterPair.converter(it) as l4.p_2? }!!
        val n = d4.a_2.d(amount, type.a)
        return l4.o_2(n)
    }
}
