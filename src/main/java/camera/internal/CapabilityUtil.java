/*
 * Checks whether a camera's reported capabilities include every requested capability. It boxes
 * both int arrays into lists and compares them with containsAll.
 */
package camera.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.hardware.camera2.CameraCharacteristics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CapabilityUtil {
    /**
     * @param cameraCharacteristics the camera characteristics for a camera of which we want to
     *                              query for capabilities.
     * @param capabilities the set of capabilities to query for.
     */
    public static boolean containsAllCapabilities(@Nullable CameraCharacteristics cameraCharacteristics,
            @NonNull int... capabilities) {
        // Null characteristics count as a match for any request.
        if (cameraCharacteristics == null) {
            return true;
        }

        List<Integer> capabilitiesList = new ArrayList<>(capabilities.length);
        for (Integer capability : capabilities) {
            capabilitiesList.add(capability);
        }

        int[] availableCapabilities = cameraCharacteristics.get(
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
        // With the key absent, the available set is empty, so the result is true only when no
        // capabilities were requested.
        if (availableCapabilities == null) {
            return Collections.emptySet().containsAll(capabilitiesList);
        }
        List<Integer> availableList = new ArrayList<>(availableCapabilities.length);
        for (int available : availableCapabilities) {
            availableList.add(available);
        }
        // Repeated requests pass if the value is present once: asking for (1, 1) succeeds when 1
        // is available.
        return availableList.containsAll(capabilitiesList);
    }
}
