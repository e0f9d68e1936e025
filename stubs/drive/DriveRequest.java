// Stand-in for a Google Drive v3 request (DriveRequest): the request options the code sets, run
// against the files that drive.DriveClient keeps in a folder on this machine.
package drive;

import java.io.IOException;

public abstract class DriveRequest<T> {
    public final DriveClient client;
    public String query;
    public String fields;
    /** Drive's default page size. */
    public int pageSize = 100;
    public boolean allDrives;
    public String orderBy;

    public DriveRequest(DriveClient client) {
        this.client = client;
    }

    /** Drive returns only these fields; the local files always carry all of their fields. */
    public DriveRequest<T> setFields(String fields) {
        this.fields = fields;
        return this;
    }

    public DriveRequest<T> setQuery(String query) {
        this.query = query;
        return this;
    }

    public DriveRequest<T> setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /** The local files are always listed newest first by createdTime, the one order the app asks for. */
    public DriveRequest<T> setOrderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    /** Shared drives are searched too; the local folder is the only drive. */
    public DriveRequest<T> enableAllDrives() {
        this.allDrives = true;
        return this;
    }

    public DriveRequest<T> enableTeamDrives() {
        this.allDrives = true;
        return this;
    }

    public DriveRequest<T> setSupportsAllDrives() {
        this.allDrives = true;
        return this;
    }

    public abstract T execute() throws IOException;
}
