package app.data.mapping;

import rh.k_2;

import xh.g_2;

public final class SingleValueMapper extends g_2 {
	public SingleValueMapper(vh.d_2 completion) {
		super(completion);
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
