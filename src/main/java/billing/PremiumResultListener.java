/*
 * Callback interface with one method, which receives a ResultHandler.
 */
package billing;

import app.listeners.ResultHandler;

public interface PremiumResultListener {
    void onResult(ResultHandler resultAndLaunch);
}
