/*
 * Presenter contract for a switchable time setting that resolves a LocalTime from a date-time and
 * an extra argument.
 */
package app.core2;

import java.time.LocalDateTime;
import java.time.LocalTime;
import app.callback.Refreshable;

import app.base.Presenter;

public interface TimeSettings extends Presenter, Refreshable {
    boolean isEnabled();

    void setEnabled(boolean z);

    LocalTime resolveTime(LocalDateTime localDateTime, Object obj);
}
