package app.views;

import android.view.Surface;

import app.callbacks2.Session;
import app.ui3.FormAdapter;
import app.ui3.ScaleBarListener;

import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.view.custom_views.NumberScaleWithScaleBarView;

import processing.SurfaceCallback;
import processing.SurfaceManager;

/**
 * kind 0 reports a new scale value; any other kind attaches a session surface to a renderer.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }


    @Override
    public final void run() {

        SurfaceManager manager;
        Session session;

        switch (this.kind) {
            case 0: {
                // first is the view, second the new value.
                NumberScaleWithScaleBarView view = (NumberScaleWithScaleBarView) this.first;
                NumberScaleValue value = (NumberScaleValue) this.second;
                ScaleBarListener listener = (ScaleBarListener) view.valueChangeListener;
                FormAdapter.NumberScaleViewHolder holder = (FormAdapter.NumberScaleViewHolder) listener.host;
                NumberScale scale = (NumberScale) listener.values;
                // The adapter position is read when this runs, not when it was posted.
                holder.itemTouchCallback.updateEntryValue(holder.getAdapterPosition(), scale, value);
                return;
            }
            default: {
                // first is the SurfaceManager, second the Session.
                manager = (SurfaceManager) this.first;
                session = (Session) this.second;

                SurfaceCallback callback = new SurfaceCallback(manager, session);
                Surface surface = session.getSurface(manager.executor, callback);

                // The surface goes to the renderer first, then is recorded under its session in
                // outputSurfaces.
                manager.renderer.addOutputSurface(surface);
                manager.outputSurfaces.put(session, surface);
            }
        }
    }
}
