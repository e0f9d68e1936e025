/*
 * Plays two roles with the same pair of fields. As a view binding built by inflate, both fields
 * hold the same inflated TextView, which getRoot returns. As an analytics connector listener, the
 * fields hold two event receivers, and each triggered message with a name is passed to one of them
 * according to its origin parameter.
 */
package ui;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import java.util.Locale;
import java.util.Objects;

import net.dordaren.R;

/**
 * The two fields hold views after inflate but event receivers when it listens to analytics
 * messages.
 */
public class StoreTitleViewHolder implements ViewBinding, AnalyticsConnector.AnalyticsConnectorListener {
    public Object primary;
    public Object secondary;

    public StoreTitleViewHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The layout is inflated without attaching to parent; its root is cast to TextView, so that
     * layout's root must be one.
     */
    public static StoreTitleViewHolder inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_item_store_title, parent, false);
        if(view == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) view;
        return new StoreTitleViewHolder(textView, textView);
    }

    @Override
    public void onMessageTriggered(int id, Bundle bundle) {
        Locale locale = Locale.US;
        Objects.toString(bundle);
        Log.isLoggable("FirebaseCrashlytics", 2);

        // Messages without a name are dropped.
        String string = bundle.getString("name");
        if(string == null) {
            return;
        }

        Bundle bundle2 = bundle.getBundle("params");
        // A missing params bundle becomes an empty one, so the receiver always gets a non-null
        // bundle and the origin check sees no origin.
        if(bundle2 == null) {
            bundle2 = new Bundle();
        }
        // Events with origin "clx" go to the first receiver, all others to the second
        AnalyticsEventReceiver receiver = (AnalyticsEventReceiver) ("clx".equals(bundle2.getString("_o")) ? this.primary : this.secondary);
        if(receiver != null) {
            receiver.onEvent(string, bundle2);
        }
    }

    @Override
    public View getRoot() {
        // Valid only in the view role; when primary holds a receiver this cast fails.
        return (TextView) this.primary;
    }

    /**
     * Leaves both fields null until they are assigned.
     */
    public StoreTitleViewHolder() {
    }
}
