package app.welratro;

import app.callback.ResultCallback;
import app.core2.DataRequests;
import app.di2.Modules;

import net.dordaren.data.entities.assets.Asset;

/**
 * The asset's file is in place: the asset is stored, then handed to the add callback, which folds
 * it into its entry. A failed copy hands on its message instead.
 */
public final class AssetCopyCallback implements ResultCallback<Void, Exception> {
    public final AssetDownloadCallback parent;
    public final Asset asset;

    public AssetCopyCallback(AssetDownloadCallback parent, Asset asset) {
        this.parent = parent;
        this.asset = asset;
    }

    @Override
    public void onSuccess(Void result) {
        AssetAddCallback callback = parent.parent.parent.callback;
        // Stored before it is handed on, so the entry links an asset that has its id.
        Modules.get(DataRequests.class).saveEntity(asset, () -> callback.onSuccess(asset));
    }

    @Override
    public void onError(Exception exception) {
        parent.parent.parent.callback.onError(String.valueOf(exception.getMessage()));
    }
}
