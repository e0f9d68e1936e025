/*
 * Wraps one of two unrelated layouts behind a single type and records which one in variant.
 * inflate builds the completions list layout and always yields variant 0, with a RecyclerView in
 * content. bind wraps an existing date chip and always yields variant 1, with a
 * CardWithIconBinding in content. Callers must check variant before casting content, and getRoot
 * uses it to pick the cast for rootView. Both factories throw NullPointerException naming the
 * first required child id they cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.dordaren.R;

public final class ChipBinding2 implements ViewBinding {
  // 0: completions list (LinearLayout root, RecyclerView content); otherwise date chip
  // (RelativeLayout root, CardWithIconBinding content).
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  /**
   * Typed as Object because it holds a different kind of object per variant, so cast it according
   * to variant.
   */
  @NonNull
  public final Object content;

  public ChipBinding2(@NonNull ViewGroup rootView, @NonNull Object content, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) rootView;
      default:
        return (RelativeLayout) rootView;
    }
  }

  @NonNull
  public static ChipBinding2 bind(@NonNull View rootView) {
    // chip_date is searched under rootView, but the icon and text after it are searched under
    // chipDate itself.
    View chipDate = ViewBindings.findChildViewById(rootView, R.id.chip_date);
    if (chipDate == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chip_date));
    }

    // viewId is moved forward before each lookup, so the thrown message names the first missing
    // id; with the icon present and the text absent, it names chip_text.
    int viewId = R.id.chip_icon_down;
    ImageView chipIconDown = ViewBindings.findChildViewById(chipDate, R.id.chip_icon_down);
    if (chipIconDown != null) {
      viewId = R.id.chip_text;
      TextView chipText = ViewBindings.findChildViewById(chipDate, R.id.chip_text);
      if (chipText != null) {
        CardWithIconBinding chipDateBinding = new CardWithIconBinding((MaterialCardView) chipDate,
            chipIconDown, chipText);

        return new ChipBinding2((RelativeLayout) rootView, chipDateBinding, 1);
      }
    }
    throw new NullPointerException("Missing required view with ID: " + chipDate.getResources().getResourceName(viewId));
  }

  @NonNull
  public static ChipBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // attachToRoot is false, so the view is not added to parent here; parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.card_content_goal_details_completions, parent, false);
    RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.recycler_view));
    }

    return new ChipBinding2((LinearLayout) root, recyclerView, 0);
  }
}
