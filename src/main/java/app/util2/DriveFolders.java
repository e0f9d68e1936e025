/*
 * Finds or creates Google Drive folders through the DriveClient wrapper, building Drive search
 * queries from a parent id and a name. queryFiles runs a files list request that covers all drives
 * and returns only ids. hasChildNamed and getOrCreateFolder both build their checks on it.
 */
package app.util2;

import androidx.annotation.NonNull;

import drive.DriveClient;
import drive.DriveRequest;
import drivemodel.DriveFile;
import drivemodel.DriveFileList;

import app.analytics.ErrorReporter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class DriveFolders {

    public static boolean hasChildNamed(@NonNull DriveClient driveClient, String parentId, String name) throws IOException {
        String query = "'" + parentId + "' in parents and name = '" + name + "'";
        // True when any item of that name sits directly under the parent, whatever its type, since
        // this query has no mimeType filter.
        return !queryFiles(driveClient, query).isEmpty();
    }

    public static String getOrCreateFolder(DriveClient driveClient, String parentId, String folderName) throws IOException {
        String folderQuery = "'" + parentId + "' in parents and name = '" + folderName + "' and mimeType = 'application/vnd.google-apps.folder'";
        List<DriveFile> folders = queryFiles(driveClient, folderQuery);

        // With no match, the folder is created under the parent and its new id returned. With one
        // match, that id is returned. With more than one, the duplicate is reported but the first
        // match's id is still returned, so the caller can go on.
        if (folders.size() == 0) {
            DriveFile file = new DriveFile();
            file.setName(folderName);
            file.setParents(Collections.singletonList(parentId));
            file.setFolderMimeType();

            DriveRequest request = new DriveClient.Files.Insert(driveClient, "POST", "files", file, DriveFile.class);
            // Only the id is requested back, since that is all this method returns.
            request.setFields("id");
            DriveFile insertResult = (DriveFile) request.execute();
            return insertResult.getId();
        } else if (folders.size() == 1) {
            return folders.get(0).getId();
        } else {
            RuntimeException exception = new RuntimeException("More than one folder found for " + folderName + ". Should not happen!");
            ErrorReporter.report(exception);
            return folders.get(0).getId();
        }
    }

    public static List<DriveFile> queryFiles(DriveClient driveClient, String query) throws IOException {
        DriveClient.Files.Query request = new DriveClient.Files.Query(driveClient, "GET", "files", null, DriveFileList.class);
        request.setQuery(query);
        request.setSupportsAllDrives();
        // Only ids are requested, so the returned DriveFile objects carry no name or other
        // metadata.
        request.setFields("files(id)");
        DriveFileList result = request.execute();
        return result.getFiles();
    }
}
