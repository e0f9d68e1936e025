/*
 * Deletes Drive asset files that no saved backup still references, doing the network work on an
 * AsyncTask background thread and reporting on the main thread. doInBackground lists backups and
 * assets first, and only then downloads each backup to build the set of checksums to keep. Any
 * failure is stored in the exception field and the task is cancelled. The callback therefore gets
 * either a deleted count through onPostExecute or the stored exception through onCancelled.
 */
package app.cloud;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;

import net.dordaren.data.entities.assets.Asset;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import drive.DriveClient;
import drivemodel.DriveFile;
import drivemodel.DriveFileList;

/**
 * Asynkron cloud-cleanup som tar bort oanvända asseter i Google Drive.
 *
 * Logik:
 *  1. Lista alla backup-filer (appDataFolder) via Drive Files.list
 *  2. Lista alla asset-filer (`app_file_type = asset`)
 *  3. Samla alla checksums som ska behållas (parseas från backup-JSON)
 *  4. För varje asset i Drive: om checksum inte finns i "keep"-setet — radera
 *
 * Antalet raderade asseter eller felet levereras via callbacken.
 */
public final class AssetsCloudCleanupTask extends AsyncTask<Void, Void, Integer> {

    public final DriveClient driveClient;
    public final ResultCallback<Integer, Exception> callback;
    /**
     * Written on the background thread when a step throws and read afterwards by the main-thread
     * callbacks; null means every step finished.
     */
    public Exception exception = null;

    public AssetsCloudCleanupTask(DriveClient driveClient, ResultCallback<Integer, Exception> callback) {
        this.driveClient = driveClient;
        this.callback = callback;
    }

    /**
     * Lista alla backup-filer i appDataFolder.
     */
    public final List<DriveFile> listBackups() throws IOException {
        // Backups are found by their place in appDataFolder, and only id and parents are requested
        // because their content is downloaded separately in getAssetsToKeep.
        DriveClient client = driveClient;
        String method = "GET";
        DriveClient.Files.Query query = new DriveClient.Files.Query(client, method, "files", null, DriveFileList.class);
        query.enableTeamDrives();
        query.setFields("files(id, parents)");
        query.setQuery("'appDataFolder' in parents and mimeType != 'application/vnd.google-apps.folder'");
        return query.execute().getFiles();
    }

    /**
     * Lista alla asset-filer.
     */
    public final List<DriveFile> listAssets() throws IOException {
        DriveClient client = driveClient;
        String method = "GET";
        DriveClient.Files.Query query = new DriveClient.Files.Query(client, method, "files", null, DriveFileList.class);
        query.enableTeamDrives();
        // Unlike listBackups, this also includes all drives, and the appProperties filter picks
        // files tagged as assets rather than files in a given folder.
        query.enableAllDrives();
        query.setFields("files(id, parents, name, properties, appProperties)");
        query.setQuery("mimeType != 'application/vnd.google-apps.folder' and " +
                "appProperties has { key='app_file_type' and value='asset'}");
        return query.execute().getFiles();
    }

    /**
     * Samlar checksums för alla asseter som backuperna refererar till.
     */
    public final HashSet<String> getAssetsToKeep(List<DriveFile> backups) throws IOException, JSONException {
        HashSet<String> keepAssets = new HashSet<String>();
        // One buffer is reused for every backup, and the reset at the end of each pass keeps one
        // backup's bytes from being prefixed to the next before decoding.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        for (DriveFile backup : backups) {
            DriveClient.Files files = driveClient.new Files();
            files.new GetExistingBackup(backup.getId()).download(outputStream);
            String backupContent = outputStream.toString("UTF-8");

            JSONObject backupJson = new JSONObject(backupContent);
            // A backup with no assets array adds nothing instead of failing, but a body that is
            // not valid JSON throws JSONException from new JSONObject and aborts the whole
            // cleanup.
            JSONArray jsonAssetsToKeep = backupJson.optJSONArray("assets");
            if (jsonAssetsToKeep != null) {
                for (int i = 0; i < jsonAssetsToKeep.length(); i++) {
                    Object j = jsonAssetsToKeep.get(i);
                    if (j != null) {
                        Asset asset = new Asset((JSONObject) j);
                        // The set removes duplicates, so an asset referenced by five backups
                        // counts once in the keep total logged later.
                        keepAssets.add(asset.getChecksum());
                    }
                }
            }
            outputStream.reset();
        }

        return keepAssets;
    }

    @Override
    public final Integer doInBackground(Void... params) {
        try {
            ErrorReporter.log("Assets Cloud Cleanup - Starting");
            List<DriveFile> backups = listBackups();
            ErrorReporter.log("Assets Cloud Cleanup - " + backups.size() + " backups found.");
            List<DriveFile> assets = listAssets();
            ErrorReporter.log("Assets Cloud Cleanup - " + assets.size() + " assets found.");
            // The keep set is built only after both listings succeed, so a failed listing never
            // triggers any backup downloads.
            HashSet<String> keepAssets = getAssetsToKeep(backups);
            ErrorReporter.log("Assets Cloud Cleanup - " + keepAssets.size() + " should be kept.");

            int numberOfDeletedAssets = 0;
            for (DriveFile asset : assets) {
                // An asset whose checksum is absent from the keep set is deleted. With 3 assets
                // and 2 matching checksums, one Delete runs and 1 is returned.
                if (!keepAssets.contains(asset.getChecksum())) {
                    DriveClient client = driveClient;
                    client.new Files().new Delete(asset.getId()).execute();
                    numberOfDeletedAssets++;
                }
            }
            ErrorReporter.log("Assets Cloud Cleanup - " + numberOfDeletedAssets + " were deleted.");
            return numberOfDeletedAssets;
        } catch (Exception e) {
            exception = e;
            // Cancelling makes AsyncTask call onCancelled instead of onPostExecute, and that is
            // where the stored exception reaches the callback.
            cancel(true);
        }
        // Reached only after an exception; the task is cancelled, so this value is not delivered
        // to the callback.
        return 0;
    }

    @Override
    public final void onPostExecute(Integer result) {
        if (exception != null) {
            callback.onError(exception);
            return;
        }
        // A null result is mapped to zero so onSuccess always receives a number.
        callback.onSuccess(result != null ? result : 0);
    }

    @Override
    public final void onCancelled() {
        // If the task is cancelled with no stored exception, the callback is not called at all.
        if (exception != null) {
            callback.onError(exception);
        }
    }
}
