// Stand-in for the Google Drive v3 file list (com.google.api.services.drive.model.FileList):
// one page of the files that a drive.DriveClient query matched.
package drivemodel;

import java.util.List;

public class DriveFileList {
    public final List<DriveFile> files;

    public DriveFileList(List<DriveFile> files) {
        this.files = files;
    }

    public List<DriveFile> getFiles() {
        return files;
    }
}
