package app.core2;

import android.content.Context;

import java.util.List;

import app.callback.ResultListener;
import app.notification.IssueReport;

/**
 * Results are delivered through the listener rather than returned.
 */
public interface GoalsLoader {
   void load(Context context, ResultListener<List<IssueReport>> listener);
}
