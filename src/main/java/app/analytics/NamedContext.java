/*
 * A coroutine context element holding the fixed name "Room Invalidation Tracker Refresh"; equality
 * and hash follow only the name, and toString shows it as CoroutineName(name).
 */
package app.analytics;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import app.callbacks2.NightTimeChecker;

public final class NamedContext extends AbstractCoroutineContextElement {
    /**
     * One shared key, so adding another NamedContext to a context replaces the existing one.
     */
    public static final Key KEY = new Key();
    public final String name;

    public final boolean equals(Object o) {
        if(this == o)
            return true;
        if(!(o instanceof NamedContext))
            return false;
        return Intrinsics.areEqual(name, ((NamedContext) o).name);
    }

    public final int hashCode() {
        return name.hashCode();
    }

    public final String toString() {
        return NightTimeChecker.appendAndBuild(new StringBuilder("CoroutineName("), name, ')');
    }

    public NamedContext() {
        super(KEY);
        name = "Room Invalidation Tracker Refresh";
    }

    public static final class Key implements CoroutineContext.Key<NamedContext> {
        public Key() {
        }
    }
}
