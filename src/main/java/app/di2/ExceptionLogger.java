package app.di2;

import app.analytics.ErrorReporter;
import app.work.TaskRunner;

public final class ExceptionLogger implements TaskRunner.ExceptionCallback {

  @Override
  public final void onError(Exception e) {
    // Every task failure goes to the error reporter. Nothing is rethrown.
    ErrorReporter.report(e);
  }
}
