/*
 * Pin lock modes, each with a stored numeric id and a display string resource. fromId searches the
 * constants for a matching id; an unknown id is logged and falls back to OFF, so callers always
 * get a non-null state.
 */
package net.dordaren.data.entities;

import net.dordaren.R;

public enum PinLockState
{
  OFF(1, R.string.off), ONLY_PIN_LOCK(2, R.string.only_pin_lock_access), FINGERPRINT(3, R.string.allow_fingerprint_access);

  public final int frequencyId;
  public final int nameResId;

  private PinLockState(int frequencyId, int nameResId)
  {
    this.frequencyId = frequencyId;
    this.nameResId = nameResId;
  }

  public static PinLockState fromId(int id)
  {
    PinLockState pinLockState = null;
    for (PinLockState frequency : PinLockState.values())
    {
      if (id == frequency.frequencyId)
      {
        pinLockState = frequency;
        break;
      }
    }

    if (pinLockState == null)
    {
      com.google.gson.internal.ErrorLogger.log("Non-existing pin lock state!");
      pinLockState = OFF;
    }

    return pinLockState;
  }
}
