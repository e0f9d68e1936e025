/*
 * Holder for one entry's text-scale value row, null when absent.
 */
package app.data.store;

public final class EntryTextScaleRef {
  public TextScaleValueEntity textScaleValue;
}
