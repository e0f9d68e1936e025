package app.listeners;

import android.os.Bundle;

import app.analytics.ErrorReporter;
import app.stats2.MainTab;
import ui.binding.TimePickerBinding;

/**
 * Two jobs: type 0 shows the AI form's save bar again once the keyboard has closed, and any
 * other type logs a tab click.
 */
public final class MainTabRunnable implements Runnable {
    public final int type;
    public final Object target;

    public MainTabRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        final int type = this.type;
        final Object target = this.target;
        switch (type) {
            case 0:
                ((AiKeyboardCallback) target).activity.swipeHelper.show();
                return;
            default:
                MainTab tab = (MainTab) target;
                Bundle bundle = new Bundle();
                // The enum constant's name is sent as "tab_name", so renaming a constant changes
                // the logged value.
                bundle.putString("tab_name", tab.name());
                ErrorReporter.logEvent(bundle, "main_tab_clicked");
        }
    }
}
