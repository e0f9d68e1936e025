/*
 * Holds pending callbacks in a map of lists keyed by ParamsKey, and the shown code uses only
 * ZipExporter.KEY. addListener appends only to a list that already exists, and removeListener
 * takes a listener out of every list. dispatchPending removes the list for the key and calls
 * onSuccess on each entry, so each list is delivered once.
 */
package app.core2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.callback.ResultCallback;
import app.listeners.ContactSupportCallback;
import app.notification.ParamsKey;

public abstract class ListenerRegistry implements ItemActionHandler {
    public final HashMap listeners = new HashMap();

    public static void dispatchPending(SupportFileManager fileManager, Object result) {
        ParamsKey key = ZipExporter.KEY;
        // After this removal, addListener finds no list and drops new listeners until a list is
        // put back under the key.
        List list = (List) fileManager.listeners.remove(key);
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((ResultCallback<Object, Object>) it.next()).onSuccess(result);
            }
        }
    }

    @Override
    public final void removeListener(ContactSupportCallback listener) {
        if (listener != null) {
            // The listener can sit in any list, so every key is searched.
            Iterator it = this.listeners.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                ((List) entry.getValue()).remove(listener);
            }
        }
    }

    @Override
    public final void addListener(ContactSupportCallback listener) {
        if (listener != null) {
            // No list is created here, so a listener added while no request is pending is not
            // kept.
            List list = (List) this.listeners.get(ZipExporter.KEY);
            if (list != null) {
                list.add(listener);
            }
        }
    }
}
