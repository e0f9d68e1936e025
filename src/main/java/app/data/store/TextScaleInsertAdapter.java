package app.data.store;

import insertion.OfferDisplay;
import sqlite.ClosableResource;

public final class TextScaleInsertAdapter
extends OfferDisplay {
    @Override
    public final void bind(ClosableResource closableResource, Object object) {
        TextScaleValueEntity value = (TextScaleValueEntity)object;

        closableResource.bind(value.valueId, 1);
        closableResource.bind(value.textScaleId, 2);
        closableResource.bind(value.createdAtMillis, 3);
        closableResource.bind(value.createdAtWithOffset, 4);
        closableResource.bind(value.offsetMillis, 5);
        String string = value.name;
        // A null name is bound as SQL NULL and never passed to bindText.
        if (string == null) {
            closableResource.bindNull(6);
        } else {
            closableResource.bindText(6, string);
        }
        closableResource.bind(value.valueOrder, 7);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL. Bind indexes 1 to 7 must match this column list.
        return "INSERT OR ABORT INTO `text_scale_values` (`id`,`id_text_scale`,`created_at`,`created_at_with_offset`,`created_at_offset`,`name`,`value_order`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
}
