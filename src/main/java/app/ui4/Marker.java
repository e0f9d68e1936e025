/*
 * Declares no members, so implementing it adds no methods to a type.
 */
package app.ui4;

public interface Marker {
}
