/*
 * Holds a start and an end long, with no checks between them.
 */
package app.data.store;

public final class LongPair {
    public long start;
    public long end;
}
