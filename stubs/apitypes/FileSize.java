// Stand-in for the size field of a Google Drive file: the content length in bytes.
package apitypes;

public final class FileSize {
    public final long bytes;

    public FileSize(long bytes) {
        this.bytes = bytes;
    }
}
