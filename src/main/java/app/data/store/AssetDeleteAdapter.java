package app.data.store;

public final class AssetDeleteAdapter extends writes.HttpResponse {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object entityObj) {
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
