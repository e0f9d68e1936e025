/*
 * Declares no members of its own, so all behaviour comes from BaseTypedAdapter.
 */
package data.adapter;

import adapters.BaseTypedAdapter;

public final class TypedAdapter <T> extends BaseTypedAdapter<T> {
}
