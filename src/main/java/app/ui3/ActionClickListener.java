/*
 * Handles a click in one of two ways chosen by type: 0 starts goal creation from a tag-group goal
 * suggestion, and any other value pushes a search bar's text through the adapter's debouncer.
 * target and data hold the objects each branch needs and are cast without checks, so the type must
 * match what the caller passed in.
 */
package app.ui3;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.parceler.Parcels;
import app.ui4.TextInputAdapter;
import goal.GoalDescription;
import ui.binding.SearchBarBinding;

import net.dordaren.view.activities.CreateNewGoalActivity;
import net.dordaren.view.activities.TagGroupGoalSuggestionsActivity;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * 0 selects the suggestion branch, and every other value, not just 1, falls to the search-bar
   * branch.
   */
  public final int type;
  public final Object target;
  public final Object data;

  public ActionClickListener(int type, Object target, Object data) {
    this.type = type;
    this.target = target;
    this.data = data;
  }

  @Override
  public void onClick(View view) {
    switch (type) {
      case 0 -> {
        var holder = (TagGroupGoalSuggestionsAdapter.CreateNewViewHolder) target;
        var suggestion = (TagGroupGoalSuggestionsAdapter.GoalSuggestionItem) data;
        TagGroupGoalSuggestionsActivity activity = holder.activity;
        // A holder whose activity field is unset ignores the click.
        if (activity != null) {
          GoalDescription constraint = suggestion.constraint;
          boolean onlyDefaultConstraint = suggestion.onlyDefaultConstraint;
          Intent intent = new Intent(activity, CreateNewGoalActivity.class);
          // The goal description is wrapped with Parceler so it can travel in the intent, and the
          // boolean goes along as a plain extra.
          intent.putExtra("NEW_GOAL_DESCRIPTION", Parcels.wrap(constraint));
          intent.putExtra("SHOULD_USE_ONLY_DEFAULT_CONSTRAINT_TYPE", onlyDefaultConstraint);
          activity.launcher.launch(intent);
        }
      }
      default -> {
        TextInputAdapter adapter = (TextInputAdapter) target;
        SearchBarBinding searchBar = (SearchBarBinding) data;
        // The debounced text view comes from the adapter's own binding, cast to SearchBarBinding,
        // while the cursor move below uses the binding passed in as data.
        adapter.debouncer.debounce(((SearchBarBinding) adapter.binding).editText);
        EditText editText = searchBar.editText;
        // Moves the cursor to the end of the current text.
        editText.setSelection(editText.getText().length());
      }
    }
  }
}
