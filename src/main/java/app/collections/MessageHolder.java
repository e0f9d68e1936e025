package app.collections;

import app.tasks.Task;

/**
 * AbstractFuture that describes itself by a stored task.
 */
public final class MessageHolder extends AbstractFuture {
  public Task message;

  @Override public final void reset() {
    this.message = null;
  }

  @Override public final String describe() {
    // With no task, the description is an empty string rather than "null".
    return message == null ? "" :  message.toString();
  }
}
