/*
 * A RecyclerView that watches for a finger lifted over an area with no child. When that happens
 * and a no-child listener is set, it casts the listener to a CardActionHandler, takes its target
 * as a quick-menu presenter and toggles the presenter if it is expanded. Every event is still
 * dispatched to the RecyclerView as usual.
 */
package net.dordaren.view.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.CardActionHandler;

import app.ui4.QuickMenuPresenter;

/**
 * RecyclerView that reports touches released over an area without any child.
 */
public class TouchableRecyclerView extends RecyclerView {

    /**
     * Only its cast target is used; the interface itself declares no methods.
     */
    public NoChildClickListener onNoChildClickListener;

    public TouchableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Only the lifting of a finger is examined; every other action passes straight through.
        if(event.getAction() != MotionEvent.ACTION_UP) {
            return super.dispatchTouchEvent(event);
        }

        View childUnder = findChildViewUnder(event.getX(), event.getY());
        if(childUnder == null) { // no card is clicked!
            if(onNoChildClickListener == null) { return super.dispatchTouchEvent(event); }

            QuickMenuPresenter presenter = (QuickMenuPresenter) ((CardActionHandler)onNoChildClickListener).target;
            // Only an expanded menu is toggled, so a tap on empty space can close it but never
            // open it.
            if(!presenter.expanded) { return super.dispatchTouchEvent(event); }

            presenter.toggle();
        }

        // The lifting event is passed on even after toggling, so normal RecyclerView handling
        // still sees it.
        return super.dispatchTouchEvent(event);
    }

    public void setOnNoChildClickListener(NoChildClickListener noClickListener) {
        this.onNoChildClickListener = noClickListener;
    }

    public interface NoChildClickListener { }
}
