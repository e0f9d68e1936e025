/*
 * Maps a list to a new ArrayList; EMPTY_MAPPER is a single identifier built once when the
 * interface is initialized.
 */
package app.callbacks2;

import java.util.ArrayList;
import java.util.List;
import androidx.camera.core.impl.AutoValue_Identifier;

public interface ListMapper {
    public static final AutoValue_Identifier EMPTY_MAPPER = createEmpty();

    /**
     * Each call wraps a new Object, so identifiers from separate calls compare unequal.
     */
    static AutoValue_Identifier createEmpty() {
        Object lock = new Object();
        return new AutoValue_Identifier(lock);
    }

    ArrayList mapList(List list);
}
