/*
 * Turns a list of form entities and a set of group keys into a StatsFilter, then hands it to the
 * EditFormResultHandler held by the router. The forms come from callback.arg and the router from
 * callback.delegate. The router also supplies the repository and group used to filter the stored
 * categories into tags. Active and inactive forms are split into two lists, and each list keeps
 * the input order.
 */
package app.core2;

import app.callback.ResultListener;
import app.listeners.EditFormResultHandler;
import app.stats2.StatsFilter;
import app.util2.FormUtils;

import form.FormGroup;

import net.dordaren.data.entities.FormEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ActivityFilterCallback implements ResultListener {
    public final DispatchCallback callback;
    public final List categories;

    public ActivityFilterCallback(DispatchCallback photoCallback, List list) {
        this.callback = photoCallback;
        this.categories = list;
    }

    @Override
    public final void onResult(Object obj) {
        // A null form list leaves both lists empty, but the null list is still passed to
        // nextFormOrder.
        StatsFilter statsFilter = new StatsFilter();
        List forms = (List) this.callback.arg;
        ResultRouter resultRouter = (ResultRouter) this.callback.delegate;
        List arrayList = new ArrayList();
        if (forms != null) {
            Iterator it = forms.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (((FormEntity) next).isActive()) {
                    arrayList.add(next);
                }
            }
        }
        statsFilter.entries = arrayList;
        List arrayList2 = new ArrayList();
        if (forms != null) {
            Iterator it2 = forms.iterator();
            while (it2.hasNext()) {
                Object next = it2.next();
                if (!((FormEntity) next).isActive()) {
                    arrayList2.add(next);
                }
            }
        }
        statsFilter.sortedEntries = arrayList2;
        statsFilter.sortOrder = FormUtils.nextFormOrder(forms);
        statsFilter.tags = FormGroupRepository.filterByFormGroup((FormGroupRepository) resultRouter.target, (FormGroup) resultRouter.item, this.categories);
        // The result must be a non-null Set of group keys, because it is matched against the key
        // of each FormGroup.
        Set set = (Set) obj;
        FormGroup[] values = FormGroup.values();
        List arrayList3 = new ArrayList();
        if (values != null) {
            for (FormGroup formGroup : values) {
                if (set.contains(formGroup.key)) {
                    arrayList3.add(formGroup);
                }
            }
        }
        // The HashSet keeps membership only, so the declaration order of FormGroup is lost here.
        statsFilter.formGroups = new HashSet(arrayList3);
        ((EditFormResultHandler) resultRouter.extra).onResult(statsFilter);
    }
}
