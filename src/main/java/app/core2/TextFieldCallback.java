/*
 * Receives a list, then asks the entity repository, reached through three owner links, to load
 * TextField entities, passing this callback and the list to a CalendarExportCallback.
 */
package app.core2;

import java.util.List;

import net.dordaren.data.entities.TextField;

import app.callback.ResultListener;

public final class TextFieldCallback implements ResultListener {
    public final TagGroupsCallback owner;
    public final List textFields;

    public TextFieldCallback(TagGroupsCallback tagGroupsCallback, List list) {
        this.owner = tagGroupsCallback;
        this.textFields = list;
    }

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        this.owner.owner.owner.entityRepository.loadFormEntities(TextField.class, new CalendarExportCallback(this, list));
    }
}
