package app.listeners;

import net.dordaren.view.activities.AiPhotoTipActivity;

/**
 * A kind of MoreMenuClickListener that nothing in this version of the app creates: it names PhotoPickedCallback and a photo picker on the tip screen of another version, which
 * the tree does not hold. Moved here line for line so that the listener compiles; this file stays
 * out of the build.
 */
final class MoreMenuClickListenerOtherKinds {
    public final Object target;

    MoreMenuClickListenerOtherKinds(Object target) {
        this.target = target;
    }

    public final void onClick(int kind) {
        switch (kind) {
            case 0:
                AiPhotoTipActivity aiPhotoTipActivity = (AiPhotoTipActivity) this.target;
                int i = AiPhotoTipActivity.DEFAULT_CODE;
                aiPhotoTipActivity.photoPicker.pickPhoto(new PhotoPickedCallback(aiPhotoTipActivity));
                return;

        }
    }
}
