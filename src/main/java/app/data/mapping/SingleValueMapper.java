package app.data.mapping;


import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class SingleValueMapper extends RestrictedContinuationImpl {
	public SingleValueMapper(Continuation completion) {
		super(completion);
	}

	/**
	 * The argument is returned unchanged after ResultKt.throwOnFailure is called on it.
	 */
	@Override
	public final Object invokeSuspend(Object obj) {
		ResultKt.throwOnFailure(obj);
		return obj;
	}
}
