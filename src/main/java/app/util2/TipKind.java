/*
 * Lists onboarding tips, each holding a TipBinder lambda that fills a TipView. The lambda builds
 * the message from string resources plus an emoji, runs it through EmojiText.format, and either
 * calls setPointingUp or shows the close icon. It then installs a click listener built around the
 * given callback. Callers pick a constant and call binder.bind with the view and the callback.
 */
package app.util2;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import app.callback.ActionCallback;
import app.html.EmojiText;
import app.listeners.DebugClickListener4;
import app.listeners.DebugMenuClickListener2;
import app.listeners.OnClickDispatcher;
import app.model2.Emoji;

import com.google.android.material.datepicker.BackupLogOutClickListeners;
import com.google.android.material.datepicker.BackupRestoreClickListeners;

import net.dordaren.R;
import net.dordaren.view.custom_views.TipView;

public enum TipKind {
    ENTRIES_MOST_RECENT_MEAL(
            (view, clickCallback) -> {
                StringBuilder tip = new StringBuilder();
                tip.append(view.getContext().getString(R.string.lets_add_the_most_recent_meal));
                tip.append(" ");
                // The emoji is appended before EmojiText.format runs, so it is part of the parsed
                // text.
                tip.append(Emoji.FACE_SAVOURING_FOOD);
                view.setText(EmojiText.format(tip.toString()));

                view.setPointingUp(93);
                // Each constant installs its own listener class, passing a number and the callback
                // into the constructor.
                view.setOnClickListener(new DebugClickListener4(6, clickCallback));
            }),
    FORM_SCALE(
            (view, clickCallback) -> {
                StringBuilder tip = new StringBuilder();
                tip.append(view.getContext().getString(R.string.drag_the_circle));
                tip.append(" ");
                tip.append(Emoji.POINTING_UP);
                view.setText(EmojiText.format(tip.toString()));

                view.setPointingUp(8);
                view.setOnClickListener(new DebugMenuClickListener2(8, clickCallback));
            }),
    FORM_TAG_GROUP(
            (view, clickCallback) -> {
                StringBuilder tip = new StringBuilder();
                tip.append(view.getContext().getString(R.string.tap_the_tags));
                tip.append(" ");
                tip.append(Emoji.POINTING_UP);
                view.setText(EmojiText.format(tip.toString()));

                view.setPointingUp(50);
                view.setOnClickListener(new OnClickDispatcher(6, clickCallback));
            }),
    FORM_TAG_GROUP_2(
            (view, clickCallback) -> {
                StringBuilder tip = new StringBuilder();
                tip.append(view.getContext().getString(R.string.you_can_tap_multiple_times_to_mark_amount));
                tip.append(" ");
                tip.append(Emoji.POINTING_UP);
                view.setText(EmojiText.format(tip.toString()));

                view.setPointingUp(50);
                view.setOnClickListener(new BackupLogOutClickListeners(7, clickCallback));
            }),
    FORM_SAVE(
            (view, clickCallback) -> {
                StringBuilder tip = new StringBuilder();
                tip.append(view.getContext().getString(R.string.you_are_doing_great));
                tip.append(" ");
                tip.append(Emoji.CLAPPING_HANDS);

                // Only the first line is bold, since the span covers just the message and its
                // emoji; the newline and the sentences after it stay plain.
                Spannable spannable = new SpannableString(tip.toString());
                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // TextUtils.concat keeps the bold span of the first part while joining the plain
                // strings. EmojiText.format receives a CharSequence here, not a String.
                view.setText(EmojiText.format(TextUtils.concat(spannable,
                        "\n",
                        view.getContext().getString(R.string.keep_it_simple) + ". " +
                                view.getContext().getString(R.string.focus_only_on_what_is_the_most_important) + " " +
                                Emoji.SNIPER_ONE_SHOT)));
                // FORM_SAVE shows the close icon and does not call setPointingUp, unlike the other
                // tips.
                view.setCrossIconVisible(true);
                view.setOnClickListener(new BackupRestoreClickListeners(6, clickCallback));
            });

    public final TipBinder binder;

    TipKind(TipBinder binder) {
        this.binder = binder;
    }

    public interface TipBinder {
        /**
         * Fills the given view with the tip and hands clickCallback to the click listener the tip
         * installs.
         */
        void bind(TipView view, ActionCallback clickCallback);
    }
}
