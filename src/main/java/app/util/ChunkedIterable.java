package app.util;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Walks a list in consecutive sublists of at most CHUNK_SIZE elements, so that each chunk fits in
 * one statement's bound parameters and one transaction.
 */
public final class ChunkedIterable<T> implements Iterable<List<T>> {
    public static final int CHUNK_SIZE = 500;

    public final List<T> items;

    public ChunkedIterable(List<T> items) {
        this.items = items;
    }

    @Override
    public Iterator<List<T>> iterator() {
        return new Iterator<List<T>>() {
            private int start;

            @Override
            public boolean hasNext() {
                return start < items.size();
            }

            @Override
            public List<T> next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int end = Math.min(start + CHUNK_SIZE, items.size());
                List<T> chunk = items.subList(start, end);
                start = end;
                return chunk;
            }
        };
    }
}
