package app.callbacks;

import android.util.Log;

import app.config.ConfigProvider;
import app.config.ConfigSource;
import app.di.TypedProvider;
import app.files.AppFiles;
import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

/**
 * Crashlytics' cached-settings reader and a config provider, which the release build had merged
 * into CrashlyticsHelper. The served Crashlytics library holds its own; nothing in the app creates
 * these, and they name ConfigProvider, ConfigSource and AppFiles, which exist nowhere in the tree,
 * so this file stays out of the build.
 */
final class CrashlyticsHelperLibraryKinds implements TypedProvider {
    public final Object target;

    /**
     * Returns the parsed settings JSON. It returns null when the file is missing or any read or
     * parse error occurs, and the stream is closed in every case.
     */
    public JSONObject readSettingsFile() {
        Log.isLoggable("FirebaseCrashlytics", 3);
        FileInputStream fileInputStream = null;
        try {
            File file = (File) this.target;
            if (file.exists()) {
                fileInputStream = new FileInputStream(file);
                return new JSONObject(CommonUtils.streamToString(fileInputStream));
            }
            Log.isLoggable("FirebaseCrashlytics", 2);
            return null;
        } catch (Exception unused) {
            return null;
        } finally {
            CommonUtils.closeQuietly(fileInputStream);
        }
    }

    public CrashlyticsHelperLibraryKinds(AppFiles appFiles) {
        // Settings are read from a fixed file name in the app files directory.
        this.target = new File(appFiles.directory, "com.crashlytics.settings.json");
    }

    @Override
    public Object get() {
        // Builds a new ConfigProvider on every call.
        return new ConfigProvider((ConfigSource) ((javax.inject.Provider) this.target).get());
    }
}
