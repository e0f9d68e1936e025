/*
 * Holds one mutable AssetRow reference in the field named scale.
 */
package app.data.store;

public final class ScaleHolder {
    public AssetRow scale;
}
