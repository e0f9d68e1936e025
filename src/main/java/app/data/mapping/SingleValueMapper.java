package app.data.mapping;


import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import xh.g_2;

public final class SingleValueMapper extends g_2 {
	public SingleValueMapper(Continuation completion) {
		super(completion);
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
