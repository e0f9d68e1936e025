package app.listeners;

import app.model2.KeyboardHelper;
import net.dordaren.view.activities.FormAiActivity;

public final class AiKeyboardCallback implements KeyboardHelper.KeyboardListener {
    public final FormAiActivity activity;

    public AiKeyboardCallback(FormAiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        FormAiActivity activity = this.activity;
        // When the keyboard shows, the save bar hides at once. When it hides, the follow-up is
        // posted 50 ms later on the UI handler.
        if (isVisible) {
            activity.swipeHelper.hide();
        } else {
            activity.uiHandler.postDelayed(new MainTabRunnable(0, this), 50L);
        }
    }
}
