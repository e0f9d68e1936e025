package clicks;

import android.view.View;

import app.analytics.ErrorReporter;
import topbar.TopBarMode;
import app.ui4.TopBarPresenter;

/**
 * The top bar's right arrow: in DATE mode it shows the day after the visible one. It is the
 * counterpart of the left arrow in DebugClickHandler, and reports the same suspicious states.
 */
public final class NextDateClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NextDateClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        TopBarPresenter presenter = (TopBarPresenter) this.target;
        String message;
        if (presenter.topBarData != null) {
            if (presenter.selectedTab != null) {
                ErrorReporter.logEvent("main_date_right_arrow_clicked");
                TopBarMode mode = presenter.selectedTab.contentType;
                if (TopBarMode.DATE.equals(mode)) {
                    // Provider 4 slides the new day in from the right.
                    presenter.setVisibleDate(presenter.topBarData.getVisibleDate().plusDays(1L), true, 4);
                    return;
                }
                message = "Unknown mode detected. Should not happen!";
            } else {
                message = "Master tab is null. Suspicious!";
            }
        } else {
            message = "Top bar data is null. Suspicious!";
        }
        com.google.gson.internal.ErrorLogger.log(message);
    }
}
