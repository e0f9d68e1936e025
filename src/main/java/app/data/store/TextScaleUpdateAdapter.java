package app.data.store;

public final class TextScaleUpdateAdapter extends a3.e_2 {
    public TextScaleUpdateAdapter(int i) {
        super(i);
    }

    @Override
    public final String r() {
        return "UPDATE OR ABORT `text_scales` SET `id` = ?,`id_predefined` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`name` = ?,`id_color` = ?,`form_order` = ?,`state` = ?,`form_group` = ? WHERE `id` = ?";
    }

    @Override
    public final void j(p7.c_2 closableResource, Object obj) {
        TextScaleEntity textScaleEntity = (TextScaleEntity) obj;
        closableResource.g(textScaleEntity.scaleId, 1);
        closableResource.g(textScaleEntity.predefinedId, 2);
        closableResource.g(textScaleEntity.createdAtMillis, 3);
        closableResource.g(textScaleEntity.createdAtWithOffset, 4);
        closableResource.g(textScaleEntity.offsetMillis, 5);
        String str = textScaleEntity.name;
        if (str == null) {
            closableResource.j(6);
        } else {
            closableResource.L(6, str);
        }
        closableResource.g(textScaleEntity.colorId, 7);
        closableResource.g(textScaleEntity.formOrder, 8);
        closableResource.g(textScaleEntity.state, 9);
        closableResource.g(textScaleEntity.formGroup, 10);
        closableResource.g(textScaleEntity.scaleId, 11);
    }
}
