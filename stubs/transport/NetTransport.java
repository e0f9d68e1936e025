// Stand-in for the Google API client's HTTP transport (NetHttpTransport). The local Drive
// stand-in sends no requests; the transport is only handed to drive.DriveClient.Builder.
package transport;

public final class NetTransport {
}
