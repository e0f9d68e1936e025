package dialogs;

import android.content.Context;

import java.io.File;
import java.time.LocalDateTime;
import java.util.Arrays;

import app.util2.DialogFactory;
import model.Photo;
import net.dordaren.R;

/**
 * The actions on a photo of an entry: share it, move it to a new entry of its own, or delete it.
 */
public final class PhotoDialog {

    public static AppDialog show(Context context, Photo photo, Listener listener) {
        AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(context);
        builder.title = context.getString(R.string.photo);
        builder.items(Arrays.asList(context.getString(R.string.share), context.getString(R.string.move_to_another_group_move),
                context.getString(R.string.delete)));
        builder.listCallback = position -> {
            if (position == 0) {
                listener.onPhotoShared(photo);
            } else if (position == 1) {
                listener.onPhotoMoved(photo);
            } else {
                DialogFactory.buildDeletePhotoDialog(context, dialog -> listener.onPhotoDeleted(photo)).show();
            }
        };
        return builder.show();
    }

    public interface Listener {
        /** A photo taken (or picked) at the time given, to be logged as an entry of its own. */
        void onPhotoTaken(File photoFile, LocalDateTime photoDateTime);

        void onPhotoShared(Photo photo);

        /** Takes the photo out of its entry into a new entry at the same time. */
        void onPhotoMoved(Photo photo);

        void onPhotoDeleted(Photo photo);

        /** The photos of the day were changed, so what shows them must be loaded again. */
        void onPhotosChanged();
    }
}
