/*
 * Passes errors straight through, and sorts a successful result in place into natural order before
 * forwarding it.
 */
package app.core2;

import app.callback.ResultCallback;

import java.util.Collections;
import java.util.List;

public final class SearchResultCallback implements ResultCallback {
    public final ResultCallback iconSearchListener;

    public SearchResultCallback(ResultCallback iconSearchListener) {
        this.iconSearchListener = iconSearchListener;
    }

    @Override
    public final void onError(Object exception) {
        this.iconSearchListener.onError((Exception) exception);
    }

    @Override
    public final void onSuccess(Object obj) {
        List result = (List) obj;
        // The elements must be mutually comparable. The caller's list itself is reordered, not a
        // copy.
        Collections.sort(result);
        this.iconSearchListener.onSuccess(result);
    }
}
