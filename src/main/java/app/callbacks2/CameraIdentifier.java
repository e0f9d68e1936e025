/*
 * Value object naming one or more cameras by an ID list plus an optional compatibility identifier.
 * equals and hashCode use both fields, so instances with the same IDs in the same order and equal
 * compat IDs match as map keys. toString joins the IDs with commas and adds the compat ID only
 * when present.
 */
package app.callbacks2;

import androidx.core.util.Preconditions;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import androidx.camera.core.impl.Identifier;
import kotlin.collections.CollectionsKt;

public final class CameraIdentifier {
    public final ArrayList cameraIds;
    public final Identifier compatId;

    public CameraIdentifier() {
        // Always throws a NullPointerException, so every instance comes from the two-argument
        // constructor.
        throw null;
    }

    public CameraIdentifier(ArrayList arrayList, Identifier compatId) {
        this.cameraIds = arrayList;
        this.compatId = compatId;
        // An empty ID list throws IllegalArgumentException, so no instance ever holds an empty
        // list.
        Preconditions.checkArgument(!arrayList.isEmpty(), "Camera ID set cannot be empty.");
    }

    public final String getInternalId() {
        ArrayList arrayList = this.cameraIds;
        // Only a single-ID identifier has an internal ID; two or more IDs throw
        // IllegalStateException.
        Preconditions.checkState(arrayList.size() == 1, "getInternalId() is only available for single-camera identifiers.");
        return (String) CollectionsKt.first(arrayList);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraIdentifier)) {
            return false;
        }
        CameraIdentifier cameraIdentifier = (CameraIdentifier) obj;
        return Intrinsics.areEqual(this.cameraIds, cameraIdentifier.cameraIds) && Intrinsics.areEqual(this.compatId, cameraIdentifier.compatId);
    }

    public final int hashCode() {
        int hashCode = this.cameraIds.hashCode() * 31;
        Identifier compat = this.compatId;
        // A null compat ID adds 0, in line with the null-tolerant comparison in equals.
        return hashCode + (compat != null ? compat.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("CameraIdentifier{cameraIds=");
        sb2.append(sh.r_2.H(this.cameraIds, ",", null, null, null, 62));
        Identifier compat = this.compatId;
        // With no compat ID the text ends right after the joined IDs and the closing brace.
        sb2.append(compat != null ? ", compatId=" + compat : "");
        sb2.append('}');
        return sb2.toString();
    }
}
