/*
 * Resets the cloud state of every stored asset. It does this by mapping each loaded asset through
 * withCloudState(0) and saving the results. Once saved, WelraTroStarter signs in to Drive and
 * deletes the remote assets folder. The outcome is reported to the listener through
 * ResultForwarder.
 */
package app.welratro;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.callback.ResultListener;
import app.core2.DataRequests;

import net.dordaren.data.entities.assets.Asset;
import net.dordaren.view.activities.SyncProgressCallback;

public final class AssetCloudStateFilter implements ResultListener {
  public final AssetManager assetManager;
  public final SyncProgressCallback listener;

  public AssetCloudStateFilter(AssetManager assetManager, SyncProgressCallback listener) {
    this.assetManager = assetManager;
    this.listener = listener;
  }

  @Override public final void onResult(Object result) {
    List assets = (List) result;
    DataRequests requests = assetManager.getAssetsModule();
    ArrayList list = new ArrayList();
    // A null load result still saves an empty list, so the Drive step runs anyway.
    if (assets != null) {
      Iterator assetIter = assets.iterator();
      while (assetIter.hasNext()) {
        Asset asset = (Asset) assetIter.next();
        // Null results from withCloudState are dropped rather than saved.
        if ((asset = asset.withCloudState(0)) != null)
          list.add(asset);
      }
    }
    requests.saveEntities(list, new WelraTroStarter(this));
  }
}
