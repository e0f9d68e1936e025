/*
 * Receives the loaded form questions and rewrites the held day entry, dropping every value whose
 * unique id matches a question's unique id. What remains is saved; when nothing remains, the entry
 * is deleted instead. Both go through the handler's DataRequests.
 */
package app.ui4;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.callback.ResultListener;
import app.core2.DataRequests;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.FormValue;

/**
 * Drops form values whose question is in the loaded list; deletes the entry if none remain.
 */
public final class FormValueFilter implements ResultListener<List<FormEntity>> {

    public final EntryActionsHandler handler;
    public final DayEntry entry;

    public FormValueFilter(EntryActionsHandler handler, DayEntry entry) {
        this.handler = handler;
        this.entry = entry;
    }

    @Override
    public final void onResult(List<FormEntity> questionList) {
        DataRequests requests = handler.dataRequests;
        DayEntry entry = this.entry;

        Collection<FormValue> values = entry.getFormValues();
        List<FormValue> audit = new ArrayList<>();
        if (values != null) {
            // The labeled continue skips a value as soon as one question matches it. Example:
            // values A and B with questions [B] saves only A, and questions [A, B] deletes the
            // entry. A null question list keeps every value, and null values lead to a delete.
            outer:
            for (FormValue value : values) {
                if (questionList != null) {
                    for (FormEntity question : questionList) {
                        if (question.getUniqueId().equals(value.getUniqueId())) {
                            continue outer;
                        }
                    }
                }
                audit.add(value);
            }
        }
        if (audit.isEmpty()) {
            requests.deleteDayEntry(entry);
        } else {
            requests.saveDayEntry(entry.withFormValues(audit));
        }
    }
}
