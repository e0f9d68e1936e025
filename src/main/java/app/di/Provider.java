package app.di;


/**
 * Joins the DI provider contract with javax.inject.Provider. It adds no methods.
 */
public interface Provider<T> extends javax.inject.Provider<T> {}
