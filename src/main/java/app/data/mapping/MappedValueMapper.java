package app.data.mapping;


import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MappedValueMapper extends ContinuationImpl {
	public MappedValueMapper(Continuation completion, CoroutineContext context) {
		super(completion, context);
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
