/*
 * Defers work until the next layout pass. Running it only registers a one-shot global layout
 * listener on the view. That listener carries a PostDrawRunnable built from the same handler,
 * recycler view, callbacks and entity.
 */
package app.ui3;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.OnGlobalLayoutOnce;
import net.dordaren.data.entities.FormEntity;

public final class LayoutReadyRunnable implements Runnable {
    
    public final Handler handler;
    public final FormEntity entity;
    public final FormAdapter.ScaleBarReporter callbacks;
    public final RecyclerView recyclerView;
    public final View view;
    
    public LayoutReadyRunnable(Handler handler, View view, RecyclerView recyclerView, FormAdapter.ScaleBarReporter callbacks, FormEntity entity) {
        this.view = view;
        this.handler = handler;
        this.recyclerView = recyclerView;
        this.callbacks = callbacks;
        this.entity = entity;
    }
    
    @Override
    public void run() {
        PostDrawRunnable postDrawRunnable = new PostDrawRunnable(handler, view, recyclerView, callbacks, entity);
        // Each call to run registers a new listener, so running this twice sets up two
        // PostDrawRunnables.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutOnce(view, postDrawRunnable));
    }
}
