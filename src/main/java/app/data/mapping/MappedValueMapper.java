package app.data.mapping;


import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import vh.g_2;

public final class MappedValueMapper extends xh.c_2 {
	public MappedValueMapper(Continuation completion, g_2 context) {
		super(completion, context);
	}

	/**
	 * The argument is returned unchanged after ResultKt.throwOnFailure is called on it.
	 */
	@Override
	public final Object o(Object obj) {
		ResultKt.throwOnFailure(obj);
		return obj;
	}
}
