package billing;

import app.callbacks.ClientCallback;

/**
 * Gets a ClientCallback on either the result path or the error path.
 */
public interface ActionListener {
    void handleResult(ClientCallback resultCallback);

    void handleError(ClientCallback clientCallback);
}
