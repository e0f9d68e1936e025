/*
 * Base for stats requests: a detail type plus the parameters that identify the request, with
 * equality and hashing over both.
 */
package app.stats;

import java.util.Arrays;

public abstract class StatsRequest {

    public final StatsDetailType type;
    public final Object[] params;

    public StatsRequest(StatsDetailType aVar, Object... objArr) {
        this.type = aVar;
        this.params = objArr;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof check lets requests of different subclasses match when their type and
        // params are equal.
        if (!(obj instanceof StatsRequest)) {
            return false;
        }
        StatsRequest dVar = (StatsRequest) obj;
        if (this.type != dVar.type) {
            return false;
        }
        // Params are compared element by element, each with its own equals.
        return Arrays.equals(this.params, dVar.params);
    }

    public int hashCode() {
        return Arrays.hashCode(this.params) + (this.type.hashCode() * 31);
    }

    public final String toString() {
        return "StatsRequest{m_type=" + this.type + ", m_params=" + Arrays.toString(this.params) + '}';
    }
}
