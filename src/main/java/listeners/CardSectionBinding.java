package listeners;

import android.view.View;

import backup.BackupLoadHandler;
import net.dordaren.view.activities.backup.BackupActivity;

/**
 * Click on a screen's account card. Kind 1 is the backup screen's account row, clickable only
 * while no account is connected: it signs in (interactively when the silent sign-in fails) and
 * then lists the account's backups, as the screen does when it opens.
 */
public final class CardSectionBinding implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CardSectionBinding(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        BackupActivity activity = (BackupActivity) target;
        activity.ensureSignedIn(new BackupLoadHandler(activity));
    }
}
