/*
 * Counts cloud and device states over a list of assets, writes the totals into a BasicInfoReport
 * builder, then asks the Refreshable to redraw.
 */
package app.core2;

import app.callback.Refreshable;

import app.callback.ResultListener;
import app.report.BasicInfoReport;

import java.util.List;

import net.dordaren.data.entities.assets.Asset;

public final class AssetCountCallback implements ResultListener {
    public final BasicInfoReport.Builder statsHolder;
    public final Refreshable callback;

    public AssetCountCallback(BasicInfoReport.Builder asset, Refreshable performAsyncCallback) {
        this.statsHolder = asset;
        this.callback = performAsyncCallback;
    }

    @Override
    public final void onResult(Object obj) {
        List<Asset> list = (List) obj;
        int notInCloud = 0;
        int unknownInCloud = 0;
        int notOnDevice = 0;
        int unknownOnDevice = 0;
        // A state of -1 counts as missing and a state of 0 counts as unknown. Any other value adds
        // to neither count. For cloud states -1, 0 and 1, the result is one missing, one unknown
        // and a photoCount of 3.
        for (Asset asset : list) {
            if (-1 == asset.getCloudState()) {
                notInCloud++;
            } else if (asset.getCloudState() == 0) {
                unknownInCloud++;
            }
            if (-1 == asset.getDeviceState()) {
                notOnDevice++;
            } else if (asset.getDeviceState() == 0) {
                unknownOnDevice++;
            }
        }
        this.statsHolder.photoCount = list.size();
        this.statsHolder.photosNotInCloud = notInCloud;
        this.statsHolder.photosUnknownCloud = unknownInCloud;
        this.statsHolder.photosNotOnDevice = notOnDevice;
        this.statsHolder.photosUnknownDevice = unknownOnDevice;
        // The refresh runs only after all five fields are set.
        this.callback.refresh();
    }
}
