package app.core2;

import app.callback.Loader;
import app.sync.MediaType;
import net.dordaren.data.entities.assets.Asset;

/**
 * Looks up the stored asset of a media type by its checksum. Returns null when none matches.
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
        // The asset of the type whose file has the checksum, or null.
        for (Asset asset : owner.getAllOfType(Asset.class)) {
            if (asset.getType() == keyMapper && key.equals(asset.getChecksum())) {
                return asset;
            }
        }
        return null;
    }
}
