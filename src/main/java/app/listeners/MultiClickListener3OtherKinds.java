package app.listeners;

import android.view.View;

import app.ui4.DialogLauncherListener;
import app.ui4.EntryActionsHandler;
import app.ui4.EntryActionsHolder;
import app.ui4.TagPresenter;

/**
 * A click kind that the release build had merged into MultiClickListener3: a tag presenter opening
 * the entry dialog through a holder and launcher that are not in this version. Nothing in the app
 * creates it, so this file stays out of the build.
 */
final class MultiClickListener3OtherKinds implements View.OnClickListener {
    public final Object target;

    MultiClickListener3OtherKinds(Object obj) {
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj2 = this.target;
                // Opens the entry dialog through the handler reached from the tag store's owner.
                EntryActionsHandler entryActionsHandler = (EntryActionsHandler) ((EntryActionsHolder) ((TagPresenter) obj2).tagStore.owner).handler;
                entryActionsHandler.dialogLauncher.show(new DialogLauncherListener(entryActionsHandler));
                return;
    }
}
