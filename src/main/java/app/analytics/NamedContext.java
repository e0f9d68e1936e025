package app.analytics;

import coroutine.ContextElementBase;
import coroutine.ExecutionContext;
import lang.Equality;
import app.callbacks2.NightTimeChecker;

/**
 * A context element whose name is fixed in the constructor. Instances with equal names are equal.
 */
public final class NamedContext extends ContextElementBase {
    public static final Key KEY = new Key();
    public final String name;

    public final boolean equals(Object o) {
        if(this == o)
            return true;
        if(!(o instanceof NamedContext))
            return false;
        return Equality.areEqual(name, ((NamedContext) o).name);
    }

    public final int hashCode() {
        // Hashes the same field that equals compares. name is always set in the constructor, so it
        // is never null here.
        return name.hashCode();
    }

    public final String toString() {
        return NightTimeChecker.appendTail(new StringBuilder("CoroutineName("), name, ')');
    }

    public NamedContext() {
        super(KEY);
        name = "Room Invalidation Tracker Refresh";
    }

    public static final class Key implements ExecutionContext.Key<NamedContext> {
        public Key() {
        }
    }
}
