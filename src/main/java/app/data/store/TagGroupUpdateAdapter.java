package app.data.store;

public final class TagGroupUpdateAdapter extends a3.e_2 {
    public TagGroupUpdateAdapter(int i) {
        super(i);
    }

    @Override
    public final void j(p7.c_2 closableResource, Object obj) {
        TagGroupRecord tagGroupRecord = (TagGroupRecord) obj;
        closableResource.g(tagGroupRecord.id, 1);
        closableResource.g(tagGroupRecord.predefinedId, 2);
        closableResource.g(tagGroupRecord.createdAtMillis, 3);
        closableResource.g(tagGroupRecord.createdAtWithOffsetMillis, 4);
        closableResource.g(tagGroupRecord.offsetMillis, 5);
        String str = tagGroupRecord.name;
        if (str == null) {
            closableResource.j(6);
        } else {
            closableResource.L(6, str);
        }
        closableResource.g(tagGroupRecord.color, 7);
        closableResource.g(tagGroupRecord.formOrder, 8);
        closableResource.g(tagGroupRecord.tagGroupType, 9);
        closableResource.g(tagGroupRecord.formGroup, 10);
        closableResource.g(tagGroupRecord.id, 11);
    }

    @Override
    public final String r() {
        return "UPDATE OR ABORT `tag_groups` SET `id` = ?,`id_predefined` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`name` = ?,`id_color` = ?,`form_order` = ?,`type` = ?,`form_group` = ? WHERE `id` = ?";
    }
}
