/*
 * Defers a scale bar report: running it posts FormAdapter.reportScaleBar with the stored handler,
 * view, list, reporter and entry to that same handler.
 */
package app.ui3;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.dordaren.data.entities.FormEntity;
import app.ui3.ScaleBarListener;

public final class PostDrawRunnable implements Runnable
{
    public final Handler handler;
    public final View view;
    public final RecyclerView recyclerView;
    public final FormAdapter.ScaleBarReporter state;
    public final FormEntity entry;

    public PostDrawRunnable(Handler handler, View view, RecyclerView recyclerView, FormAdapter.ScaleBarReporter state, FormEntity entry)
    {
        this.handler = handler;
        this.view = view;
        this.recyclerView = recyclerView;
        this.state = state;
        this.entry = entry;
    }

    @Override
    public final void run()
    {
        Handler handler = this.handler;
        View view = this.view;
        RecyclerView recyclerView = this.recyclerView;
        FormAdapter.ScaleBarReporter state = this.state;
        FormEntity entry = this.entry;
        // The report runs on a later pass of the handler's message queue, not inside run itself.
        handler.post(() -> FormAdapter.reportScaleBar(handler, view, recyclerView, state, entry));
    }
}
