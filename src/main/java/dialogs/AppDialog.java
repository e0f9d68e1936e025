package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The app's dialog. Everything it shows comes from its DialogBuilder: a title, a message with an
 * optional spinner, a plain or single-choice list, a custom view, and up to three buttons, the
 * tertiary one on the left and the primary one on the right. A button runs its callback and then
 * closes the dialog; a list row reports its position and closes it too.
 */
public class AppDialog extends Dialog {
    public final DialogBuilder builder;

    /**
     * The dialog's whole content, so views of the custom layout can be looked up from it.
     */
    public final View rootView;

    /**
     * Kept so a dialog can enable Save only for valid input.
     */
    public final Button primaryButton;

    private final LinearLayout messageRow;
    private final TextView messageView;

    public AppDialog(DialogBuilder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = builder.context;
        int padding = dp(context, 24);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, padding, 0, dp(context, 8));

        TextView titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(padding, 0, padding, dp(context, 16));
        titleView.setText(builder.title);
        titleView.setVisibility(builder.title == null ? View.GONE : View.VISIBLE);
        root.addView(titleView, matchWidth());

        // The spinner of a loading dialog sits left of its message.
        messageRow = new LinearLayout(context);
        messageRow.setOrientation(LinearLayout.HORIZONTAL);
        messageRow.setGravity(Gravity.CENTER_VERTICAL);
        messageRow.setPadding(padding, 0, padding, dp(context, 16));
        if (builder.indeterminateProgress) {
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(true);
            progressBar.setPadding(0, 0, padding, 0);
            messageRow.addView(progressBar);
        }
        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageRow.addView(messageView);
        root.addView(messageRow, matchWidth());
        setMessage(builder.content);

        if (builder.items != null) {
            root.addView(createList(context), matchWidth());
        }

        if (builder.customView != null) {
            View content = builder.customView;
            // A builder may make a second dialog once the first has bound the custom view: the
            // view moves to the new one.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            if (builder.wrapCustomViewInScroll) {
                ScrollView scrollView = new ScrollView(context);
                scrollView.addView(builder.customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                content = scrollView;
            }
            root.addView(content, matchWidth());
        }

        LinearLayout buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setGravity(Gravity.CENTER_VERTICAL);
        buttonBar.setPadding(dp(context, 8), 0, dp(context, 8), 0);
        Button tertiaryButton = createButton(context, builder.tertiaryButtonText, builder.tertiaryCallback,
                builder.tertiaryButtonColorSet ? builder.tertiaryButtonColor : null);
        Button secondaryButton = createButton(context, builder.secondaryButtonText, builder.secondaryCallback, null);
        primaryButton = createButton(context, builder.primaryButtonText, builder.primaryCallback, builder.primaryButtonColor);
        buttonBar.addView(tertiaryButton);
        buttonBar.addView(new Space(context), new LinearLayout.LayoutParams(0, 0, 1f));
        buttonBar.addView(secondaryButton);
        buttonBar.addView(primaryButton);
        boolean hasButtons = builder.primaryButtonText != null || builder.secondaryButtonText != null
                || builder.tertiaryButtonText != null;
        buttonBar.setVisibility(hasButtons ? View.VISIBLE : View.GONE);
        root.addView(buttonBar, matchWidth());

        rootView = root;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        // Without a colour of its own the dialog keeps the theme's window background.
        if (builder.backgroundColor != 0) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(builder.backgroundColor);
            background.setCornerRadius(dp(context, 8));
            getWindow().setBackgroundDrawable(background);
        }
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.cancelListener != null) {
            setOnCancelListener(builder.cancelListener);
        }
        if (builder.dismissListener != null) {
            setOnDismissListener(builder.dismissListener);
        }
    }

    /**
     * Replaces the message, e.g. the step a loading dialog is at; null hides it.
     */
    public final void setMessage(CharSequence message) {
        builder.content = message;
        messageView.setText(message);
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        messageRow.setVisibility(message == null && !builder.indeterminateProgress ? View.GONE : View.VISIBLE);
    }

    /**
     * A row click reports the position to the single-choice callback, which also marks the row, or
     * else to the list callback, and closes the dialog.
     */
    private ListView createList(Context context) {
        ListView listView = new ListView(context);
        boolean singleChoice = builder.singleChoiceCallback != null;
        int rowLayout = singleChoice ? android.R.layout.simple_list_item_single_choice : android.R.layout.simple_list_item_1;
        listView.setAdapter(new ArrayAdapter<>(context, rowLayout, builder.items));
        if (singleChoice) {
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            if (builder.selectedIndex >= 0 && builder.selectedIndex < builder.items.size()) {
                listView.setItemChecked(builder.selectedIndex, true);
            }
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (builder.singleChoiceCallback != null) {
                builder.selectedIndex = position;
                builder.singleChoiceCallback.onItemSelected(position);
            } else if (builder.listCallback != null) {
                builder.listCallback.onItemSelected(position);
            }
            dismiss();
        });
        return listView;
    }

    /**
     * A button without text stays hidden.
     */
    private Button createButton(Context context, CharSequence text, DialogButtonCallback callback, ColorStateList textColor) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        if (textColor != null) {
            button.setTextColor(textColor);
        }
        button.setOnClickListener(view -> {
            if (callback != null) {
                callback.onClick(this);
            }
            dismiss();
        });
        return button;
    }

    private static LinearLayout.LayoutParams matchWidth() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Text colours of an action button: the given colour, and the same colour faded while the
     * button is disabled.
     */
    private static ColorStateList buttonTextColors(int color) {
        int disabled = (color & 0x00FFFFFF) | 0x61000000;
        return new ColorStateList(new int[][]{{-android.R.attr.state_enabled}, {}}, new int[]{disabled, color});
    }

    /**
     * Runs when one of the dialog's buttons is pressed, before the dialog closes.
     */
    public interface DialogButtonCallback {
        void onClick(AppDialog dialog);
    }

    /**
     * Receives the position of the list row that was picked.
     */
    public interface ListCallback {
        void onItemSelected(int position);
    }

    /**
     * Holds what the dialog shows. Fields are set directly or through the setters, which return the
     * builder so calls can be chained.
     */
    public static class DialogBuilder {
        public final Context context;
        public CharSequence title;
        public CharSequence content;
        public ArrayList<CharSequence> items;

        public CharSequence primaryButtonText;
        public CharSequence secondaryButtonText;
        public CharSequence tertiaryButtonText;
        public ColorStateList primaryButtonColor;
        public ColorStateList tertiaryButtonColor;
        public boolean tertiaryButtonColorSet;

        public DialogButtonCallback primaryCallback;
        public DialogButtonCallback secondaryCallback;
        public DialogButtonCallback tertiaryCallback;

        /**
         * Gets a picked row of a plain list.
         */
        public ListCallback listCallback;

        /**
         * Turns the list into a single-choice list with selectedIndex checked; -1 checks none.
         */
        public ListCallback singleChoiceCallback;
        public int selectedIndex = -1;

        public View customView;
        public boolean wrapCustomViewInScroll;

        /**
         * Colour of the dialog's rounded background; 0 keeps the theme's.
         */
        public int backgroundColor;

        public boolean cancelable = true;
        public boolean canceledOnTouchOutside = true;
        public DialogInterface.OnCancelListener cancelListener;
        public DialogInterface.OnDismissListener dismissListener;

        /**
         * Shows a spinner beside the message, for dialogs that wait on work.
         */
        public boolean indeterminateProgress;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder setPrimaryButtonText(int textRes) {
            primaryButtonText = context.getText(textRes);
            return this;
        }

        public DialogBuilder setSecondaryButtonText(int textRes) {
            secondaryButtonText = context.getText(textRes);
            return this;
        }

        public DialogBuilder setTertiaryButtonText(int textRes) {
            tertiaryButtonText = context.getText(textRes);
            return this;
        }

        /**
         * Colours the primary button's text, e.g. red for a destructive action.
         */
        public DialogBuilder setPrimaryButtonColor(int color) {
            primaryButtonColor = buttonTextColors(color);
            return this;
        }

        public DialogBuilder setMessage(CharSequence message) {
            content = message;
            return this;
        }

        /**
         * Inflates the layout at once, so its views can be bound before the dialog is shown. A
         * scroll view keeps a tall layout reachable on small screens.
         */
        public DialogBuilder setCustomLayout(int layoutRes, boolean wrapInScrollView) {
            customView = LayoutInflater.from(context).inflate(layoutRes, null);
            wrapCustomViewInScroll = wrapInScrollView;
            return this;
        }

        /**
         * The list rows, each shown as its text.
         */
        public DialogBuilder items(Collection<?> collection) {
            items = new ArrayList<>();
            for (Object item : collection) {
                items.add(String.valueOf(item));
            }
            return this;
        }

        public DialogBuilder setIndeterminateProgress() {
            indeterminateProgress = true;
            return this;
        }

        /**
         * Builds the dialog and shows it.
         */
        public AppDialog show() {
            AppDialog dialog = new AppDialog(this);
            dialog.show();
            return dialog;
        }
    }
}
