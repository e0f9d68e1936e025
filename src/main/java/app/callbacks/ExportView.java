package app.callbacks;

import android.content.Context;

import app.base.Presenter;

/**
 * A presenter that shows a dialog reporting to a GoalsCallback and can refresh its view.
 */
public interface ExportView extends Presenter {

    public void showDialog(Context context, GoalsCallback callback);

    public void refreshView();

}
