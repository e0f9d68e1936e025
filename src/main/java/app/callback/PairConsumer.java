/*
 * Callback that receives two values, of possibly different types, together.
 */
package app.callback;

public interface PairConsumer<TFirst, TSecond> {
    void accept(TFirst tfirst, TSecond tsecond);
}
