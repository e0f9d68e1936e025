/*
 * Refresh callback that passes every onRefresh call to the support activity it holds, which
 * reloads through refreshState.
 */
package app.listeners;

import anonymization.Refreshable;
import net.dordaren.view.activities.ContactSupportActivity;

public final class ContactSupportListener implements Refreshable {

    public final ContactSupportActivity activity;

    public ContactSupportListener(ContactSupportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        int defaultCode = ContactSupportActivity.DEFAULT_INDEX;
        activity.refreshState();
    }
}
