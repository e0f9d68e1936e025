package app.di;

import app.inject.ContextProvider;

/**
 * Joins the DI provider contract with ContextProvider. It adds no methods.
 */
public interface Provider<T> extends ContextProvider<T> {}
