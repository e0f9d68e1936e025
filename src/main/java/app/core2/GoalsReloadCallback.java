/*
 * On receiving a list, asks the GoalsService for the active goals and passes this callback and the
 * received list to a SetResultCallback, which takes the next step.
 */
package app.core2;

import java.util.List;

import app.callback.ResultListener;
import app.di2.Modules;

public final class GoalsReloadCallback implements ResultListener {
    public final ListenerDispatcher dispatcher;
    public final List items;

    public GoalsReloadCallback(ListenerDispatcher listenerDispatcher, List list) {
        this.dispatcher = listenerDispatcher;
        this.items = list;
    }

    @Override
    public final void onResult(Object obj) {
        List list = (List) obj;
        ((GoalsService) Modules.get(GoalsService.class)).loadActiveGoals(new SetResultCallback(this, list));
    }
}
