/*
 * Handles clicks for several debug screens and the top bar, choosing an action by the integer
 * given at construction and casting the stored target to the type that action needs. Codes 0 to 3
 * open the dialogs-and-toasts debug screen, copy a debug token, return a selected color and
 * forward a take-picture click. Any other code moves the top bar's visible date back one day. A
 * code paired with the wrong target type throws ClassCastException only when the view is clicked.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.analytics.ErrorReporter;
import app.di2.AppPreferences;
import topbar.TopBarMode;
import app.ui4.ConfirmDialogPresenter;
import app.ui4.TopBarPresenter;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugDialogsAndToastsActivity;
import net.dordaren.view.activities.DebugFlagsActivity;
import net.dordaren.view.activities.SelectColorActivity;

public final class DebugClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DebugClickHandler(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object o = target;
        switch (type) {
            case 0:
                {
                    Context context = (DebugActivity) o;
                    int unused = DebugActivity.DEFAULT_CODE;
                    context.startActivity(new Intent(context, DebugDialogsAndToastsActivity.class));
                    return;
                }
            case 1:
                {
                    Context context = (DebugFlagsActivity) o;
                    int unused = DebugFlagsActivity.INITIAL_VALUE;
                    // A null or empty token copies nothing and shows no toast, since
                    // TextUtils.isEmpty treats both alike.
                    String value = AppPreferences.read(AppPreferences.debugAppCheckToken);
                    if (!TextUtils.isEmpty(value)) {
                        ((ClipboardManager) context.getSystemService("clipboard"))
                                .setPrimaryClip(ClipData.newPlainText(null, value));
                        Toast.makeText(context, "Copied to clipboard", 0).show();
                    }
                    return;
                }
            case 2:
                {
                    SelectColorActivity activity = (SelectColorActivity) o;
                    int unused = SelectColorActivity.NO_VALUE;
                    Intent intent = new Intent();
                    // The selected color travels under the key COLOR, then the activity finishes
                    // so the caller gets the result.
                    intent.putExtra("COLOR", activity.selectedColor);
                    activity.setResult(-1, intent);
                    activity.finish();
                    return;
                }
            case 3:
                ((ConfirmDialogPresenter) o).listener.presenter.view.onTakePictureClicked();
                return;
            default:
                {
                    TopBarPresenter presenter = (TopBarPresenter) o;
                    String message;
                    // Each missing piece of state leads to a logged message instead of an
                    // exception, so the click is recorded and otherwise ignored.
                    if (presenter.topBarData != null) {
                        if (presenter.selectedTab != null) {
                            // The click event is logged only once both the data and the tab exist,
                            // and before the mode is checked.
                            ErrorReporter.logEvent("main_date_left_arrow_clicked");
                            TopBarMode mode = presenter.selectedTab.contentType;
                            if (TopBarMode.DATE.equals(mode)) {
                                // Moves back exactly one day; minusDays crosses month and year
                                // boundaries, so the first of a month goes to the last day of the
                                // month before.
                                presenter.setVisibleDate(presenter.topBarData.getVisibleDate().minusDays(1L), true, 1);
                                return;
                            }
                            // Only DATE mode moves the date; any other mode logs this message.
                            message = "Unknown mode detected. Should not happen!";
                        } else {
                            message = "Master tab is null. Suspicious!";
                        }
                    } else {
                        message = "Top bar data is null. Suspicious!";
                    }
                    com.google.gson.internal.ErrorLogger.log(message);
                    return;
                }
        }
    }
}
