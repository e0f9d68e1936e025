/*
 * Binds one owner object to dialog, header, predicate, fetch and action callbacks, and each method
 * casts owner to its own type. kind is read only by onClick: 0 shows the debug backup progress and
 * any other value forwards to an ActionCallback. The other methods delete the photo draft folder,
 * close the gallery, load the calendar through a sorting wrapper, and test a tag against a tag id.
 */
package app.listeners;

import androidx.core.util.Predicate;
import java.io.File;

import app.callback.Action;
import app.callback.ActionCallback;
import app.callback.ResultListener;
import app.core2.AppComponent;
import app.core2.SortedResultCallback;
import app.photo2.DraftStoreImpl;
import app.query.Fetcher;
import app.util2.FileUtils;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TagIdWithQuantity;
import net.dordaren.view.activities.DebugBackupActivity;
import net.dordaren.view.activities.PhotoGalleryActivity;
import net.dordaren.view.custom_views.HeaderView;

public final class PhotoCallbacks implements dialogs.AppDialog.DialogButtonCallback, HeaderView.BackClickListener, Predicate, Fetcher, Action {
    public final int kind;
    public final Object owner;

    public PhotoCallbacks(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public void execute() {
        DraftStoreImpl draftStoreImpl = (DraftStoreImpl) this.owner;
        // Deletes the photos_drafts directory under the app's internal files folder, found through
        // the draft store's context.
        FileUtils.delete(new File(draftStoreImpl.context.getFilesDir(), "photos_drafts"));
    }

    @Override
    public void onBackClick() {
        ((PhotoGalleryActivity) this.owner).finish();
    }

    @Override
    public void fetch(ResultListener resultListener) {
        AppComponent dataRepository = (AppComponent) this.owner;
        int i = AppComponent.DEFAULT_INDEX;
        // The caller's listener is wrapped in a SortedResultCallback built with the same
        // component, so the calendar result passes through that wrapper before it reaches the
        // caller.
        dataRepository.getDefaultRequests().loadCalendar(new SortedResultCallback(dataRepository, resultListener));
    }

    @Override
    public void onClick(dialogs.AppDialog dialog) {
        switch (this.kind) {
            case 0:
                ((DebugBackupActivity) this.owner).backupModule.showProgress();
                return;
            default:
                ((ActionCallback) this.owner).onAction();
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        // Here owner is a TagIdWithQuantity and the tested item a Tag; TagGroupWithTags.hasTagId
        // decides the match.
        return TagGroupWithTags.hasTagId((TagIdWithQuantity) this.owner, (Tag) obj);
    }
}
