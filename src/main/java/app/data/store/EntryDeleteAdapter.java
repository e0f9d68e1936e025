package app.data.store;

public final class EntryDeleteAdapter extends a3.e_2 {
    public EntryDeleteAdapter(int i) {
        super(i);
    }

    @Override
    public final String r() {
        return "DELETE FROM `entries` WHERE `id` = ?";
    }

    @Override
    public final void j(p7.c_2 closableResource, Object obj) {
        closableResource.g(((EntryEntity) obj).id, 1);
    }
}
