package app.data.store;

import java.util.ArrayList;

public final class AssetLinkWriter implements fi.l_2 {
    public final AssetDao2 owner;
    public final ArrayList list;

    public AssetLinkWriter(final AssetDao2 owner, final ArrayList list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public Object h(final Object param) {
        // Hands the whole list to the owner's updateAdapter on the given connection. Always
        // returns null.
        p7.a_2 _conn = (p7.a_2)param;
        final AssetDao2 st = this.owner;
        st.updateAdapter.x(_conn, this.list);
        return null;
    }
}
