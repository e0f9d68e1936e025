/*
 * Implements four callbacks over one untyped target. Each method casts the target differently: a
 * form screen, an activity for settings or back navigation, or a Refreshable for the dialog
 * button.
 */
package app.listeners;


import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import app.callback.Refreshable;
import dialogs.AppDialog;
import app.util2.LinkOpener;
import net.dordaren.view.activities.FormActivity;
import net.dordaren.view.custom_views.HeaderView;
import app.listeners.TrackedBaseActivity;

public final class TagGroupCallback2 implements ActionCallback, HeaderView.BackClickListener, Refreshable, AppDialog.DialogButtonCallback {

// --- final fields ---
  public final Object target;

    public TagGroupCallback2(Object target) {
        this.target = target;
    }

    @Override
    public void onAction() {
        FormActivity target = (FormActivity) this.target;
        // The tap is logged before the next tip is shown.
        ErrorReporter.logEvent("tip_form_tag_group_clicked");
        target.nextTip();
    }

    @Override
    public void refresh() {
        // Opens the system settings page for this app.
        LinkOpener.openAppSettings((TrackedBaseActivity) target);
    }

    @Override
    public void onBackClick() {
        ((android.app.Activity) target).onBackPressed();
    }

    @Override
    public void onClick(AppDialog dialog) {
        ((Refreshable) target).refresh();
    }
}
