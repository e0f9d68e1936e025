/*
 * Takes a Boolean result and passes it to FormAiPresenter.buildAndShowEntry, together with the
 * context, form state, flag, three lists and result callback stored at construction. The presenter
 * comes from the owner of cleanCallback.owner.context.
 */
package app.callbacks;

import android.content.Context;

import app.entryform.DayEntryFormState;
import app.callback.ResultListener;
import app.listeners.FormAiResultCallback;

import java.util.List;

public final class BooleanCallback implements ResultListener
{
    public final DrinkCleanCallback cleanCallback;
    public final Context context;
    public final DayEntryFormState options;
    public final boolean flag;
    public final List firstItems;
    public final List secondItems;
    public final List thirdItems;
    public final FormAiResultCallback resultCallback;

    public BooleanCallback(DrinkCleanCallback a, Context b, DayEntryFormState c1, boolean d, List e, List f, List g, FormAiResultCallback h)
    {
        cleanCallback = a;
        context = b;
        options = c1;
        flag = d;
        firstItems = e;
        secondItems = f;
        thirdItems = g;
        resultCallback = h;
    }

    @Override
    public final void onResult(Object obj)
    {
        // Unboxing the result means a null result throws NullPointerException and a non-Boolean
        // result throws ClassCastException before the presenter is reached.
        boolean value = (Boolean)obj;
        // cleanCallback.owner.context must be an EntryResultHandler.
        FormAiPresenter presenter = ((EntryResultHandler)cleanCallback.owner.context).owner;
        // The received value is passed right after the stored flag, so the two booleans must keep
        // this order.
        FormAiPresenter.buildAndShowEntry(presenter, context, options, flag, value, firstItems, secondItems, thirdItems, resultCallback);
    }
}
