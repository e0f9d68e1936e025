package app.data.store;

public final class TagGroupDeleteAdapter extends a3.e_2 {
    public TagGroupDeleteAdapter(int i) {
        super(i);
    }

    @Override
    public final String r() {
        return "DELETE FROM `tag_groups` WHERE `id` = ?";
    }

    @Override
    public final void j(p7.c_2 closableResource, Object obj) {
        closableResource.g(((TagGroupRecord) obj).id, 1);
    }
}
