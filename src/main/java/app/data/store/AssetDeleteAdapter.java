package app.data.store;

public final class AssetDeleteAdapter extends writes.HttpResponse {
    @Override
    public final void bind(sqlite.ClosableResource statement, Object entityObj) {
        AssetRow entity = (AssetRow) entityObj;
        statement.bindLong(entity.assetId, 1);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `assets` WHERE `id` = ?";
    }

    public AssetDeleteAdapter(int type) {
        super(type);
    }
}
