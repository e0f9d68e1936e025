// Stand-in for the Google API client's file content (com.google.api.client.http.FileContent):
// the local file whose bytes a drive.DriveClient upload stores.
package httpcontent;

import java.io.File;

public class FileContent {
    public final File file;
    public final String type;

    public FileContent(File file, String type) {
        this.file = file;
        this.type = type;
    }
}
