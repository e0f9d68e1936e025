package ui;

import android.view.View;

import net.dordaren.view.activities.NotificationOverviewActivity;

/**
 * Click on the primary button below the notifications overview list. It hands its row code to
 * the screen's onItemClicked, as a tap on a row does; the screen builds it with 5, the reminders
 * troubleshooting code.
 */
public final class ButtonClickHandler implements View.OnClickListener {
    public final int code;
    public final Object target;

    public ButtonClickHandler(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((NotificationOverviewActivity) target).onItemClicked(code);
    }
}
