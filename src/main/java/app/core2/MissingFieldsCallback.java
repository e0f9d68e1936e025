/*
 * Works out which tracked sections have no data for a day. Each key in the stored preference set
 * is checked against its own source, and the keys found empty go to the owner's request callback.
 */
package app.core2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.callback.ResultListener;
import app.di2.Modules;
import form.FormGroup;

import net.dordaren.data.entities.GoalProgress;

public final class MissingFieldsCallback implements ResultListener {
    public final EntryResultCallback owner;
    public final GoalProgress weightSource;

    public MissingFieldsCallback(EntryResultCallback owner, GoalProgress weightSource) {
        this.owner = owner;
        this.weightSource = weightSource;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        Map map = (Map) obj;
        HashSet hashSet = new HashSet();
        EntryResultCallback entryResultCallback = owner;
        Iterator it = PreferenceSetController.loadStoredSet().iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            // weight checks the owner's dayInfo, drinks checks the GoalProgress passed in, and
            // fasting counts as missing whenever no fast is active.
            if ("weight".equals(str)) {
                if (!entryResultCallback.dayInfo.hasWeightEntry) {
                    hashSet.add(str);
                }
            } else if ("drinks".equals(str)) {
                if (!weightSource.hasDrinks) {
                    hashSet.add(str);
                }
            } else if ("fasting".equals(str)) {
                if (!Modules.get(FastingPresenter.class).isFastingActive()) {
                    hashSet.add(str);
                }
            } else {
                // Any other key is matched against the FormGroup keys. A key with no matching
                // group is never reported; a matched group counts as missing when the map holds no
                // list for it, or an empty one.
                FormGroup[] values = FormGroup.values();
                int length = values.length;
                int i = 0;
                FormGroup formGroup;
                while (true) {
                    if (i >= length) {
                        formGroup = null;
                        break;
                    }
                    formGroup = values[i];
                    if (formGroup.key.equals(str)) {
                        break;
                    } else {
                        i++;
                    }
                }
                if (formGroup != null) {
                    List list = (List) map.get(formGroup);
                    if (list == null || list.isEmpty()) {
                        hashSet.add(str);
                    }
                }
            }
        }
        entryResultCallback.request.callback.onResult(hashSet);
    }
}
