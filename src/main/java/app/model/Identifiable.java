/*
 * Contract for objects that expose a numeric id as a long.
 */
package app.model;

public interface Identifiable {
    long getId();
}
