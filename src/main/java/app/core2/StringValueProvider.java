package app.core2;

import app.callback.Loader;
import app.data.store.AssetRow;
import app.data.store.DrinkDao2;
import app.sync.MediaType;

/**
 * Looks up one asset row by key through the drink DAO. Returns null when no row matches, otherwise
 * the row as an asset.
 */
public final class StringValueProvider implements Loader {
    public final AppDatabaseAccess owner;
    public final MediaType keyMapper;
    public final String key;

    public StringValueProvider(AppDatabaseAccess owner, MediaType mediaType, String str) {
        this.owner = owner;
        this.keyMapper = mediaType;
        this.key = str;
    }

    @Override // app.callback.Loader
    public final Object load() {
        DrinkDao2 dao = owner.database.drinkDao();
        AssetRow row = dao.findByKey(key);
        if (row == null) {
            return null;
        }
        return row.toAsset();
    }
}
