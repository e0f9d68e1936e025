/*
 * Adds two stored integers to the incoming one and forwards the sum. For example, result 7, first
 * 2 and second 4 pass 13 on. A null in any of the three throws on unboxing.
 */
package app.core2;

import app.callback.ResultListener;

public final class IntegerSumCallback implements ResultListener
{
    public final ResultListener callback;
    public final Integer first;
    public final Integer second;

    public IntegerSumCallback(ResultListener callback, Integer first, Integer second)
    {
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResult(Object result)
    {
        this.callback.onResult(
                ((Integer) result) + this.first + this.second
        );
    }
}
