package app.db.mapper

public class FloatBoxer : (Any?) -> Any? {
    public override fun invoke(input: Any?): Any? {
        val value = input as Float
        // k4.f_2.a_2.a runs on the raw value before it is wrapped.
        k4.f_2.a_2.a(value)
        return k4.f_2.a_2(value)
    }
}
