package app.listeners;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Tasks;

/**
 * A task continuation of a library's task chain that the release build had merged into
 * MultiActionListener. The served libraries hold their own; nothing in the app creates this one,
 * and it reads library internals known only by their release names, so this file stays out of the
 * build.
 */
final class MultiActionListenerLibraryKinds implements Continuation {
    public final Object target;

    MultiActionListenerLibraryKinds(Object target) {
        this.target = target;
    }

    @Override
    public Object then(Task task) {
        ((Runnable) this.target).run();
        return Tasks.forResult(null);
    }
}
