package app.sync;

import android.content.Context;

import app.di2.Pair2;
import com.google.android.gms.internal.measurement.va_2;
import com.google.gson.internal.ResourceAppender;

import androidx.work.NetworkType;

import net.dordaren.R;

public final class SyncStatusMessages {

    public boolean isCharging;

    public boolean isBatteryLow;

    public int state;

    public NetworkType network;

    public boolean isWifiOnly;

    public boolean isSyncing;

    public int uploadedCount;

    public int pendingUploadCount;

    public int downloadedCount;

    public int pendingDownloadCount;

    /**
     * One shared instance whose public fields are written directly by callers.
     */
    public static final SyncStatusMessages INSTANCE = new SyncStatusMessages();

    public int errorCount;

    public boolean isEnabled;

    public boolean isPaused;

    /**
     * Builds the title and message for states 1 to 4. Any other state returns a pair with both
     * values null.
     */
    public final Pair2<String, String> getStatusTexts(Context context) {
        String title = null;
        String message = null;

        NetworkType networkType = network;
        int state = this.state;

        // Comparing from the constant side means a null network gives the internet and online
        // texts instead of throwing.
        NetworkType unmetered = NetworkType.UNMETERED;

        // State 1 is waiting to start: on an unmetered network it asks for Wi-Fi, otherwise for
        // any connection.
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
                // The title carries the uploaded and pending counts only while the pending count
                // is positive. Otherwise it falls back to the generic transferring text.
                if (pendingUploadCount > 0) {
                    StringBuilder sb = new StringBuilder();
                    ResourceAppender.append(context, R.string.photos_are_uploading, sb, " (");
                    title = va_2.c(pendingUploadCount, ")", sb.append(uploadedCount).append("/"));
                } else {
                    title = context.getString(R.string.photos_are_transferring);
                }
                message = context.getString(resId);

            } else if (4 == state2) {
                if (pendingDownloadCount > 0) {
                    StringBuilder sb = new StringBuilder();
                    ResourceAppender.append(context, R.string.photos_are_downloading, sb, " (");
                    title = va_2.c(pendingDownloadCount, ")", sb.append(downloadedCount).append("/"));

                } else {
                    title = context.getString(R.string.photos_are_transferring);
                }
                message = context.getString(resId);
            }
        }

        return new Pair2<>(title, message);
    }
}
