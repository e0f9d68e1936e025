/*
 * Sorts the loaded groups with FormUtils.formOrderComparator on a new list and passes that list to
 * the listener.
 */
package app.core2;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultListener;
import app.util2.FormUtils;
import net.dordaren.data.entities.FormEntity;

/**
 * Puts the loaded tag groups in form order before passing them on.
 */
public final class TagGroupSortCallback implements ResultListener {
    public final ResultListener listener;

    public TagGroupSortCallback(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(Object obj) {
        // Sorting a copy leaves the caller's list in its incoming order; the cast requires a list
        // of FormEntity.
        List<FormEntity> groups = new ArrayList<>((List<FormEntity>) obj);
        groups.sort(FormUtils.formOrderComparator);
        this.listener.onResult(groups);
    }
}
