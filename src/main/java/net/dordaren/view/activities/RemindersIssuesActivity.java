/*
 * Shows a screen about reminder problems. onCreate sets up a main-thread handler, the back action,
 * a tappable title and footer, and logs a visit event tagged with the launch source. Each onResume
 * asks the GoalsLoader module to load results into the screen through a RemindersIssueBinder, and
 * onPause drops everything queued on the handler. The source string is read from the "SOURCE"
 * extra and saved back under that key.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.analytics.ErrorReporter;
import app.di2.Modules;
import androidx.viewbinding.ViewBinding;
import app.core2.GoalsLoader;
import app.model2.Emoji;
import app.html.EmojiText;
import app.listeners.DebugTagReminderClickListener;
import app.listeners.MultiActionCallback;
import app.listeners.PinProtectedActivity;
import app.listeners.RemindersIssueBinder;
import app.util2.ThemeColors;
import androidx.viewbinding.ViewBindings;

import ui.binding.HeaderListBinding3;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

public class RemindersIssuesActivity extends PinProtectedActivity {
    public static final int NONE = 0;
    public GoalsLoader issuesChecker;
    /**
     * Posts to the main thread; onPause clears every callback and message on it, so nothing queued
     * runs while the screen is paused.
     */
    public Handler handler;
    /**
     * Reset to false on each creation.
     */
    public boolean isPending;
    public String source;

    @Override
    public final void handleIntentExtras(Bundle extras) {
        // Bundle.getString returns null when the extra is absent, so source may be null and is
        // then logged as null.
        source = extras.getString("SOURCE");
    }

    @Override
    public final String getScreenName() {
        return "RemindersIssuesActivity";
    }

    @Override
    public final ViewBinding createBinding() {
        // Same lookup chain as the reminder screen: id tracks the view being looked up, so the
        // exception names the first missing one.
        View view = getLayoutInflater().inflate(R.layout.activity_reminders_issues, null, false);
        int id = R.id.container;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
        if (container != null) {
            id = R.id.header;
            HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
            if (header != null) {
                id = R.id.layout_faq;
                LinearLayout layoutFaq = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_faq);
                if (layoutFaq != null) {
                    id = R.id.text_faq;
                    TextView textFaq = (TextView) ViewBindings.findChildViewById(view, R.id.text_faq);
                    if (textFaq != null) {
                        id = R.id.text_faq_emoji;
                        TextView textFaqEmoji = (TextView) ViewBindings.findChildViewById(view, R.id.text_faq_emoji);
                        if (textFaqEmoji != null) {
                            return new HeaderListBinding3((RelativeLayout) view, container, header, layoutFaq,
                                    textFaq, textFaqEmoji);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());
        isPending = false;
        ((HeaderListBinding3) binding).header.setBackClickListener(new MultiActionCallback(2, this));
        issuesChecker = Modules.get(GoalsLoader.class);
        ((HeaderListBinding3) binding).subtitle.setText(EmojiText.format(Emoji.NOTEBOOK.toString()));
        ((HeaderListBinding3) binding).title.setTextColor(getColor(ThemeColors.current().accentColorRes));
        // One listener instance serves both the title and the footer container, so tapping either
        // does the same thing.
        DebugTagReminderClickListener listener = new DebugTagReminderClickListener(3, this);
        ((HeaderListBinding3) binding).title.setOnClickListener(listener);
        ((HeaderListBinding3) binding).footerContainer.setOnClickListener(listener);

        Bundle bundle = new Bundle();
        // The event bundle uses the lowercase key "source", unlike the uppercase extra key.
        bundle.putString("source", source);
        ErrorReporter.logEvent(bundle, "reminder_issues_screen_visited");
    }

    @Override
    public final void onPause() {
        // Passing null removes all pending callbacks and messages, not just one token.
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        com.google.gson.internal.BackDialogAndTipCallbacks callback = new com.google.gson.internal.BackDialogAndTipCallbacks(5, this);
        // A new callback and binder are built on every resume, so the results are loaded again
        // each time the screen returns to the front.
        issuesChecker.load(this, new RemindersIssueBinder(this, callback));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the extra's key so the source survives recreation.
        outState.putString("SOURCE", source);
    }
}
