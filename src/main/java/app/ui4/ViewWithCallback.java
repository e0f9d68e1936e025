package app.ui4;

/**
 * Immutable pair of a DayEntryCardSection and a listener of its nested Listener type, kept
 * together as one value.
 */
public final class ViewWithCallback {
   public final DayEntryCardSection view;
   public final DayEntryCardSection.Listener callback;

   public ViewWithCallback(DayEntryCardSection view, DayEntryCardSection.Listener callback) {
      this.view = view;
      this.callback = callback;
   }
}
