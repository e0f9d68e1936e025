/*
 * Last step of an average-and-change chain. It reports the owner's baseline as the average and,
 * when entries exist, the owner's baseline minus this callback's baseline as the change.
 */
package app.stats;

import app.callback.ResultListener;

public final class ChangeCallback implements ResultListener {
  public final ScaleChartCallback owner;
  public final Float baseline;

  public ChangeCallback(ScaleChartCallback owner, Float baseline) {
    this.owner = owner;
    this.baseline = baseline;
  }

  @Override
  public final void onResult(Object result) {
    Boolean hasEntries = (Boolean) result;
    Float average = this.owner.baseline;
    Float change = null;
    // Change stays null unless the result is TRUE and both floats are non-null; a null result
    // counts as false. Example: owner baseline 5.0 and this baseline 3.5 give a change of 1.5.
    if (Boolean.TRUE.equals(hasEntries) && average != null && this.baseline != null) {
      change = average - this.baseline;
    }
    this.owner.outer.callback.onSuccess(
        new TagFrequencyLoader.TagFrequencyResult(null, average, change));
  }
}
