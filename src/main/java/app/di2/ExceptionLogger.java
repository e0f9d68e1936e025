/*
 * Passes each error that Reprint reports to its logger on to ErrorReporter.report.
 */
package app.di2;

import app.analytics.ErrorReporter;
import com.github.ajalt.reprint.core.Reprint;

public final class ExceptionLogger implements Reprint.Logger {

  @Override
  public final void onError(Exception e) {
    ErrorReporter.report(e);
  }
}
