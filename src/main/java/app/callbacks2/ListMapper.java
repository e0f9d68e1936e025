package app.callbacks2;

import java.util.ArrayList;
import java.util.List;

public interface ListMapper {
    /**
     * Built once when the interface is initialized and shared by every user.
     */
    public static final i0.g_2 EMPTY_MAPPER = createEmpty();

    static i0.g_2 createEmpty() {
        Object lock = new Object();
        return new i0.g_2(lock);
    }

    ArrayList mapList(List list);
}
