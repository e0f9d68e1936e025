/*
 * Declares what a screen offers its logic: errors, readiness, loading and progress state,
 * messages, and restoring saved state by tag.
 */
package app.core2;

import android.os.Bundle;

import app.settings2.AppSetting;

public interface ScreenView {
    void reportError(Throwable throwable);

    boolean isReady();

    void showError(AppSetting error);

    void setLoading(boolean isLoading);

    void showMessage(String message);

    void hideProgress();

    void restoreState(Bundle savedInstanceState, String tag);
}
