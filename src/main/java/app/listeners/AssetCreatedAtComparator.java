/*
 * Orders assets by creation time, descending, by swapping the operands of
 * getCreatedAt().compareTo; non-Asset elements throw ClassCastException.
 */
package app.listeners;

import java.util.Comparator;

import net.dordaren.data.entities.assets.Asset;

public final class AssetCreatedAtComparator implements Comparator {
    // Newest first.
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        Asset asset = (Asset) obj;
        return ((Asset) obj2).getCreatedAt().compareTo(asset.getCreatedAt());
    }
}
