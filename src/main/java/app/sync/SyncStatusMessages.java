/*
 * Mutable snapshot of photo sync progress that getStatusTexts turns into a title and a message for
 * display. The texts depend only on state, requiredNetworkType and the upload or download counts.
 * The remaining counts and flags are carried here but not read by getStatusTexts.
 */
package app.sync;

import android.content.Context;

import app.di2.Pair2;
import com.google.android.gms.internal.measurement.CountLabelsAndTextScaleLoader;
import com.google.gson.internal.ResourceAppender;

import androidx.work.NetworkType;

import net.dordaren.R;

public final class SyncStatusMessages {

    /** 0 idle, 1 waiting to start, 2 syncing, 3 uploading, 4 downloading. */
    public int state;

    /** The network the transfers wait for: UNMETERED asks for Wi-Fi. */
    public NetworkType requiredNetworkType;

    public int assetsAlreadyUploaded;

    public int assetsToBeUploaded;

    public int assetsAlreadyDownloaded;

    public int assetsToBeDownloaded;

    public int numberOfDownloadedAssets;

    public boolean isTriggeredByUser;

    public boolean checkMissingPhotosAfterwards;

    public boolean hasUploadWork;

    public boolean hasDownloadWork;

    public boolean isSignInRequired;

    public boolean isDownloadFinished;

    /**
     * The status before any work was observed. Callers compare with it by identity and never
     * write into it.
     */
    public static final SyncStatusMessages INSTANCE = new SyncStatusMessages();

    /**
     * Returns null for both values when state is 0 or outside 1 to 4. A null requiredNetworkType
     * counts as not UNMETERED, so the general internet texts are used.
     */
    public final Pair2<String, String> getStatusTexts(Context context) {
        String title = null;
        String message = null;

        NetworkType networkType = requiredNetworkType;
        int state = this.state;

        NetworkType unmetered = NetworkType.UNMETERED;

        // While waiting to start, the message asks the user to connect; states 2 to 4 instead ask
        // them to stay connected.
        if (1 == state) {
            title = context.getString(R.string.photo_transfer_pending);
            message = context.getString(unmetered.equals(networkType) ? R.string.connect_to_wifi : R.string.connect_to_the_internet);

        } else {
            int resId =
                    unmetered.equals(networkType) ? R.string.stay_connected_to_wifi : R.string.stay_online;

            int state2 = this.state;
            if (2 == state2) {
                title = context.getString(R.string.photos_are_transferring);
                message = context.getString(resId);

            } else if (3 == state2) {
                // A zero or negative total falls back to the generic transferring title.
                // Otherwise, with 3 of 10 uploaded, the builder gets the uploading text and " (",
                // then 3 and a slash, and appendCount receives 10 and ")".
                if (assetsToBeUploaded > 0) {
                    StringBuilder sb = new StringBuilder();
                    ResourceAppender.append(context, R.string.photos_are_uploading, sb, " (");
                    title = CountLabelsAndTextScaleLoader.appendCount(assetsToBeUploaded, ")", sb.append(assetsAlreadyUploaded).append("/"));
                } else {
                    title = context.getString(R.string.photos_are_transferring);
                }
                message = context.getString(resId);

            } else if (4 == state2) {
                // Mirrors the upload branch, using the download counts.
                if (assetsToBeDownloaded > 0) {
                    StringBuilder sb = new StringBuilder();
                    ResourceAppender.append(context, R.string.photos_are_downloading, sb, " (");
                    title = CountLabelsAndTextScaleLoader.appendCount(assetsToBeDownloaded, ")", sb.append(assetsAlreadyDownloaded).append("/"));

                } else {
                    title = context.getString(R.string.photos_are_transferring);
                }
                message = context.getString(resId);
            }
        }

        return new Pair2<>(title, message);
    }
}
