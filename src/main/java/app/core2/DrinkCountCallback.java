/*
 * Chains a second count onto a first: the incoming integer and the stored offset go into an
 * IntegerSumCallback, which adds them to the repository's DrinkEntry count before calling the
 * listener.
 */
package app.core2;

import net.dordaren.data.entities.DrinkEntry;

import app.callback.ResultListener;

public final class DrinkCountCallback implements ResultListener
{
    public final DataRepository target;
    public final ResultListener listener;
    public final Integer offset;

    public DrinkCountCallback(DataRepository target, ResultListener listener, Integer offset)
    {
        this.target = target;
        this.listener = listener;
        this.offset = offset;
    }

    @Override
    public final void onResult(Object result)
    {
        // For example, result 4, offset 2 and a drink count of 7 give 13 to the listener.
        Integer count = (Integer) result;
        IntegerSumCallback callback = new IntegerSumCallback(this.listener, this.offset, count);
        this.target.countEntities(DrinkEntry.class, callback);
    }
}
