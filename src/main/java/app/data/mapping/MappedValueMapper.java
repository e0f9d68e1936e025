package app.data.mapping;

import rh.k_2;

import vh.g_2;

public final class MappedValueMapper extends xh.c_2 {
	public MappedValueMapper(vh.d_2 completion, g_2 context) {
		super(completion, context);
	}

	/**
	 * The argument is returned unchanged after k_2.b is called on it.
	 */
	@Override
	public final Object o(Object obj) {
		k_2.b(obj);
		return obj;
	}
}
