package app.data.store;

public final class TextScaleDeleteAdapter extends a3.e_2 {
    public TextScaleDeleteAdapter(int i) {
        super(i);
    }

    @Override
    public final String r() {
        return "DELETE FROM `text_scales` WHERE `id` = ?";
    }

    @Override
    public final void j(p7.c_2 closableResource, Object obj) {
        closableResource.g(((TextScaleEntity) obj).scaleId, 1);
    }
}
