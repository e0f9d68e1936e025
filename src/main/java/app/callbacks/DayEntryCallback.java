/*
 * Takes a DayEntry result and saves it through the owner's AI feature service. The callback for
 * the save is an EntrySaveTask built around this object, so it can read the flags, form group and
 * action handler stored here.
 */
package app.callbacks;

import app.callback.ResultListener;
import app.core2.DataRequests;
import form.FormGroup;
import app.listeners.AiFormActionHandler;

import net.dordaren.data.entities.DayEntry;

public final class DayEntryCallback implements ResultListener
{
    public final FormGroup actionHandler;
    public final FormAiPresenter owner;
    public final boolean dayEntry;
    public final DayEntry form;
    public final AiFormActionHandler isEditing;
    public final boolean secondFlag;

    /**
     * The parameters are not in field order: f is the owner, a the DayEntry, b and d the two
     * flags, c1 the form group and e the action handler.
     */
    public DayEntryCallback(FormAiPresenter f, DayEntry a, boolean b, FormGroup c1, boolean d, AiFormActionHandler e)
    {
        owner = f;
        form = a;
        dayEntry = b;
        actionHandler = c1;
        secondFlag = d;
        isEditing = e;
    }

    @Override
    public final void onResult(Object obj)
    {
        DayEntry entry = (DayEntry)obj;
        DataRequests dataRequests = owner.getAiFeatureService();
        // The save task is given this callback instead of copies of its fields, so these fields
        // must stay set until the save reports back.
        EntrySaveTask entrySaveTask = new EntrySaveTask(this);
        dataRequests.saveDayEntry(entry, entrySaveTask);
    }
}
