package net.dordaren;

import static net.dordaren.StatsGoalsTest.settle;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.woxthebox.draglistview.DragListView;

import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.navigation.ActionListSheet;
import dialogs.AppDialog;

/** What a user does on any screen: taps a row by its text, types into a dialog, goes back with a result. */
final class ScreenSteps {

    private ScreenSteps() {
    }

    /** The screen the app started last. */
    static Intent next() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates the screen of intent as the device does, and lets it load. */
    static Activity open(Intent intent) throws Exception {
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle(() -> false);
        return screen;
    }

    /** The screen, finished, hands its result to the one that opened it for one. */
    static void back(Activity caller, Intent opened, Activity screen) throws InterruptedException {
        assertTrue(screen.isFinishing());
        Shadows.shadowOf(caller).receiveResult(opened, Shadows.shadowOf(screen).getResultCode(), Shadows.shadowOf(screen).getResultIntent());
        settle(() -> false);
    }

    /** Taps the row that shows text, as the user does: the click goes to the row holding it. */
    static void tap(Activity screen, String text) throws InterruptedException {
        settle(() -> clickableRow(screen.getWindow().getDecorView(), text) != null);
        clickableRow(screen.getWindow().getDecorView(), text).performClick();
        settle(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null || screen.isFinishing());
    }

    /** The row of the first item of the list that matches, scrolled into view. */
    static RecyclerView.ViewHolder row(DragListView list, Predicate<Object> item) throws InterruptedException {
        List<?> items = list.getAdapter().getItemList();
        int position = 0;
        while (!item.test(items.get(position))) {
            position++;
        }
        list.getRecyclerView().scrollToPosition(position);
        settle(() -> true);
        return list.getRecyclerView().findViewHolderForAdapterPosition(position);
    }

    /** Taps the row titled title of the options sheet the screen shows. */
    static void sheetRow(FragmentActivity screen, String title) throws InterruptedException {
        settle(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(sheet -> sheet instanceof ActionListSheet));
        for (Fragment sheet : screen.getSupportFragmentManager().getFragments()) {
            if (sheet instanceof ActionListSheet) {
                clickableRow(((ActionListSheet) sheet).listLayout, title).performClick();
            }
        }
        settle(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** Types text into the name dialog that is shown and saves it. */
    static void enter(String text) throws InterruptedException {
        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.builder.customView.findViewById(R.id.edit_text)).setText(text);
        dialog.primaryButton.performClick();
        settle(() -> false);
    }

    /** The innermost view with a click listener under view that shows text on a line of its own. */
    static View clickableRow(View view, String text) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickableRow(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        StringBuilder shown = new StringBuilder("\n");
        StartApp.collectText(view, shown);
        return view.hasOnClickListeners() && shown.indexOf("\n" + text + "\n") >= 0 ? view : null;
    }

    /** The first view of type under view whose shown text starts with the line text, or null. */
    static <V extends View> V find(View view, Class<V> type, String text) {
        StringBuilder shown = new StringBuilder();
        StartApp.collectText(view, shown);
        if (type.isInstance(view) && shown.toString().startsWith(text + "\n")) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text the screen shows, a line per text view. */
    static String shown(Activity screen) {
        StringBuilder text = new StringBuilder();
        StartApp.collectText(screen.getWindow().getDecorView(), text);
        return text.toString();
    }
}
