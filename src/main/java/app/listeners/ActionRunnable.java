/*
 * Runs a deferred UI action chosen by kind: kind 0 asks the tag-group editing activity held in
 * target to add a tag, and any other kind casts target to the photo upload presenter and opens its
 * camera.
 */
package app.listeners;

import net.dordaren.view.activities.EditTagGroupActivity;
import app.ui4.PhotoUploadPresenter;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: 
                ((EditTagGroupActivity)this.target).onAddTagClicked();
                return;
            default: 
                PhotoUploadPresenter photoUploadPresenter = (PhotoUploadPresenter)this.target;
                photoUploadPresenter.openCamera();
                return;
        }
    }
}
