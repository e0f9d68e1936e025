package app.callbacks;

import android.content.Context;

import app.base.Presenter;
import app.callback.ResultListener;

/**
 * The special offer presenter: hands the offer card state to a listener (EMPTY when no offer
 * applies) and turns the offer off.
 */
public interface ExportView extends Presenter {

    public void showDialog(Context context, ResultListener callback);

    public void refreshView();

}
