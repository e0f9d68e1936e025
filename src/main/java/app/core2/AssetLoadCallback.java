/*
 * Resets the device and cloud state of each loaded asset to -1, keeps the non-null results and
 * passes them to DataRequests.updateAssets with a SizeReporter holding this callback and the
 * loaded list; a null list sends an empty one.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultListener;
import app.di2.Modules;

import net.dordaren.data.entities.assets.Asset;

public final class AssetLoadCallback implements ResultListener {
    public final WelraTroCallback presenter;

    public AssetLoadCallback(WelraTroCallback cachedStorage) {
        this.presenter = cachedStorage;
    }

    @Override
    public final void onResult(Object obj) {
        List<Asset> list = (List) obj;
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (Asset asset : list) {
                asset = asset.withDeviceState(-1).withCloudState(-1);
                if (asset != null) {
                    arrayList.add(asset);
                }
            }
        }
        ((DataRequests) Modules.get(DataRequests.class)).updateAssets(arrayList, new SizeReporter(this, list));
    }
}
