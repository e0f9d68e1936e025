package services;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.callback.ResultListener;
import app.core2.FileUriProvider;
import app.sync.MediaType;
import app.sync.SyncItem;
import app.welratro.EntryAssetsModule;
import model.Photo;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.assets.Asset;

/**
 * The photos of day entries: their files, and adding, removing and sharing them through the
 * entries' assets.
 */
public class PhotoManager {
    public final EntryAssetsModule assetsModule;

    public PhotoManager(EntryAssetsModule assetsModule) {
        this.assetsModule = assetsModule;
    }

    /** The photo's file on the device; it may not be there yet when the photo waits for download. */
    public File getFile(Photo photo) {
        return assetsModule.getAssetFile(photo.asset);
    }

    /** Saves the entry with the photo file added to its photos. */
    public void addPhoto(DayEntry entry, File file, ResultListener<DayEntry> callback) {
        List<SyncItem> photos = describePhotos(entry, null);
        photos.add(new SyncItem(file, file.getName(), entry.getOffsetDateTime(), false));
        assetsModule.saveDayEntry(entry, photos, callback);
    }

    /** Saves the photo's entry without that photo. */
    public void removePhoto(Photo photo, ResultListener<DayEntry> callback) {
        assetsModule.saveDayEntry(photo.entry, describePhotos(photo.entry, photo.asset), callback);
    }

    /** Offers the photo's file to the apps that can receive an image. */
    public void sharePhoto(Context context, Photo photo) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileUriProvider.getUri(context, getFile(photo)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * The entry's photos as the descriptors the assets module keeps, all but the one left out
     * (null leaves none out).
     */
    public List<SyncItem> describePhotos(DayEntry entry, Asset leftOut) {
        List<SyncItem> photos = new ArrayList<>();
        for (Asset asset : entry.getAssets()) {
            if (MediaType.PHOTO.equals(asset.getType()) && !asset.equals(leftOut)) {
                photos.add(new SyncItem(assetsModule.getAssetFile(asset), asset.getChecksum(), entry.getOffsetDateTime(), false));
            }
        }
        return photos;
    }
}
