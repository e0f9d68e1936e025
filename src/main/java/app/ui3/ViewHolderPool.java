/*
 * Reuses inflated items, keeping one FIFO queue per class and using the shared inflater to create
 * new ones.
 */
package app.ui3;

import android.view.LayoutInflater;

import java.util.ArrayDeque;
import java.util.HashMap;

public final class ViewHolderPool
{
    public final LayoutInflater inflater;
    public final HashMap<Class, ArrayDeque<RecycledItem>> pools;

    public ViewHolderPool(LayoutInflater inflater)
    {
        this.inflater = inflater;
        this.pools = new HashMap<>();
    }

    public final <T extends RecycledItem> T obtain(Class<T> type, Factory<T> provider)
    {
        HashMap<Class, ArrayDeque<RecycledItem>> pools = this.pools;
        // Looking up a type also creates an empty queue for it as a side effect.
        ArrayDeque deque = (ArrayDeque) pools.get(type);
        if (deque == null)
        {
            deque = new ArrayDeque();
            pools.put(type, deque);
        }

        // poll takes the oldest recycled item; the factory runs only when the queue is empty.
        RecycledItem recycledItem = (RecycledItem) deque.poll();
        if (recycledItem == null)
        {
            recycledItem = (RecycledItem) provider.create(this.inflater);
        }

        return (T) recycledItem;
    }

    public final <T extends RecycledItem> void recycle(T item)
    {
        // Keyed by runtime class, so a subclass instance goes back to its own queue and is not
        // returned by an obtain for its parent class.
        Class type = item.getClass();

        HashMap<Class, ArrayDeque<RecycledItem>> pools = this.pools;
        ArrayDeque deque = pools.get(type);
        if (deque == null)
        {
            deque = new ArrayDeque();
            pools.put(type, deque);
        }

        deque.add(item);
    }

    public interface Factory<T extends RecycledItem>
    {
        T create(LayoutInflater inflater);
    }
}
