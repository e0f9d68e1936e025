/*
 * Holds one link between an entry and an asset as the pair of ids that the link adapters bind.
 */
package app.data.store;

public final class EntryAssetLink {
    public long entryId;
    public long assetId;

    public EntryAssetLink() {
    }
}
