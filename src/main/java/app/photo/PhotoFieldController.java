/*
 * Drives the photo field of a form. A file from the picker is hashed on the thread pool. When its
 * checksum arrives, the file becomes the current PhotoState, the view is redrawn and the file is
 * compressed into the cache under that checksum. onError turns failures into dialogs. updateView
 * shows the photo, shows a download prompt or hides the section according to the state, and
 * refreshes the form's save, photo and date sections as it goes.
 */
package app.photo;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;

import app.analytics.ErrorReporter;
import app.listeners.ActionClickListener2;
import app.listeners.MultiActionListener4;
import app.listeners.MultiCallbackAdapter;
import app.photo2.PhotoCompressor;
import app.ui.MenuClickListener;
import app.util2.DialogFactory;
import app.util2.DrawableUtils;
import app.util2.FileHasher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import java.io.File;

import net.dordaren.R;
import net.dordaren.data.exceptions.PermissionDeniedException;
import net.dordaren.data.exceptions.UnsupportedPhotoTypeException;
import net.dordaren.view.activities.FormActivity;
import net.dordaren.view.custom_views.SquareImageView;

public final class PhotoFieldController implements PhotoPicker.PhotoPickerListener {
    public PhotoPicker photoPicker;
    public PhotoCaptureSession captureSession;
    public FormActivity activity;
    public MultiActionListener4 callback;
    public PhotoViewHolder photoView;
    public dialogs.AppDialog dialog;
    public PhotoState previousPhoto;
    public PhotoState photo;
    /**
     * Compresses each accepted file into its cache, keyed by the file's checksum.
     */
    public PhotoCompressor checksumStore;
    public dialogs.AppDialog errorDialog;
    public FormActivity formActivity;

    @Override
    public final void onFileSelected(File file) {
        // Kind 0 sends the hash back to onChecksumReady with temporary set to false.
        PhotoResultCallback cb = new PhotoResultCallback(0, this, file);
        // Hashing runs on AsyncTask's shared thread pool instead of the calling thread; the result
        // comes back through cb.
        new FileHasher.Md5Task(cb).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, file);
    }

    @Override
    public final void onError(Exception e) {
        FormActivity activity = this.activity;
        // A null error, as sent when the camera permission is denied, shows nothing.
        if (e == null) return;

        if (e instanceof UnsupportedPhotoTypeException) {
            // The dialog is kept in errorDialog as well as shown.
            errorDialog = DialogFactory.buildUnsupportedFormatDialog(activity);
            errorDialog.show();
            ErrorReporter.logEvent("photo_unsupported_format_error");
            return;
        }

        // A denied permission was already answered by the permission request, which offers the
        // settings screen.
        if (e instanceof PermissionDeniedException) {
            return;
        }

        // Any other exception gets a generic red error dialog with only a close button, and is
        // then reported.
        dialogs.AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(activity);
        builder.setPrimaryButtonText(R.string.close);
        errorDialog = DialogFactory.buildCustomDialog(builder, activity,
                activity.getString(R.string.unexpected_error_occurred), null,
                R.color.dialog_red, R.drawable.pic_dialog_cone, null);
        errorDialog.show();
        ErrorReporter.report(e);
    }

    public final void onChecksumReady(File file, String checksum, boolean temporary) {
        if (checksum != null) {
            // The new PhotoState checks the file on disk: a readable file gets state 0, otherwise
            // state 2, which updateView hides just like an empty photo.
            photo = new PhotoState(file, checksum, temporary);
            MultiActionListener4 cb = callback;
            updateView(cb);
            // Compression runs after the view update and uses the same checksum.
            checksumStore.compressIntoCache(file, checksum);
            return;
        }

        // With no checksum the current photo stays as it was, and the view is redrawn without a
        // listener.
        updateView(null);
        ErrorReporter.report(new RuntimeException("Checksum is null. Should not happen!"));
    }

    public final void updateView(MultiActionListener4 listener) {
        // While no view is bound there is nothing to draw, and the form sections are not refreshed
        // either.
        if (photoView == null) return;

        // The shown branch handles only a real photo whose state is not 2; EMPTY and unavailable
        // photos fall through to the hidden branch.
        if (!PhotoState.EMPTY.equals(photo) && 2 != photo.state) {
            FormActivity formActivity = this.formActivity;
            if (formActivity != null) {
                // The save button and the photo section are refreshed in both branches; only the
                // hidden branch also refreshes the date and time section.
                formActivity.updateSaveState();
                formActivity.updatePhotoSection();
            }

            PhotoViewHolder       holder  = photoView;
            PhotoState            state   = photo;
            MultiCallbackAdapter  cb      = new MultiCallbackAdapter(5, this);
            // Stored on the holder so that PhotoLoadListener can call it once Glide finishes; null
            // clears it.
            holder.listener = listener;

            SquareImageView photoImage    = holder.binding.photo;
            View cloudErrorLayout = holder.binding.photoErrorLayout;
            View clickable        = holder.binding.clickable;

            holder.binding.root.setVisibility(View.VISIBLE);

            // State 0: the file is on disk, so the image is loaded and a tap on it goes to cb with
            // the file.
            if (0 == state.state) {
                File file = state.file;
                photoImage.setVisibility(View.VISIBLE);
                clickable.setVisibility(View.VISIBLE);
                cloudErrorLayout.setVisibility(View.GONE);
                clickable.setOnClickListener(new ActionClickListener2(cb, file));
                // Errors thrown while Glide builds the request are reported here; failures during
                // the load itself go to holder.loadListener.
                try {
                    RequestManager glide = Glide.with(photoImage);
                    glide.load(file)
                            .placeholder(R.drawable.placeholder_photo_with_corners_loading)
                            .dontAnimate()
                            .transform(holder.imageLoader)
                            .listener(holder.loadListener)
                            .into(photoImage);
                } catch (Throwable t) {
                    ErrorReporter.report(t);
                }
            } else if (1 == state.state) {
                // State 1: the photo has to be downloaded first, so the image is hidden and a
                // tinted cloud icon with a waiting message is shown; taps go to a
                // MenuClickListener on the holder.
                photoImage.setVisibility(View.GONE);
                clickable.setVisibility(View.GONE);
                cloudErrorLayout.setVisibility(View.VISIBLE);
                holder.binding.photoErrorIcon.setImageDrawable(
                        DrawableUtils.getTintedDrawableByResId(R.drawable.ic_60_download_cloud, R.color.circle_icon, holder.context));
                holder.binding.photoErrorMessage.setText(R.string.waiting_for_download);
                cloudErrorLayout.setOnClickListener(new MenuClickListener(6, holder));
            } else if (2 == state.state) {
                holder.showError(new RuntimeException("Unrecoverable error photo should not be visible to user at all. Suspicious!"));
            } else {
                // Any state outside 0 to 2, which a parcel can carry, hides the photo views and is
                // reported.
                holder.showError(new RuntimeException("Non-existing photo state detected. Should not happen!"));
            }
        } else {
            FormActivity formActivity = this.formActivity;
            if (formActivity != null) {
                formActivity.updateSaveState();
                formActivity.updatePhotoSection();
                formActivity.updateDateTimeSection();
            }
            // Hidden branch: the whole photo section root is removed from the layout.
            photoView.binding.root.setVisibility(View.GONE);
        }
    }
}
