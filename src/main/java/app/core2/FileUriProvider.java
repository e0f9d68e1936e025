package app.core2;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import androidx.core.content.FileProvider;

/**
 * Content URIs for the app's own files (under its files and cache folders), so other apps can be
 * given a file to read through an intent.
 */
public final class FileUriProvider {
    /**
     * The authority of the FileProvider the manifest declares.
     */
    public static String authority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

    public static Uri getUri(Context context, File file) {
        return FileProvider.getUriForFile(context, authority(context), file);
    }
}
