package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import net.dordaren.view.custom_views.HeaderView;

/**
 * A list screen: a header, a textUnavailableDescription and textUnavailableTitle, a RecyclerView, and top and bottom LinearLayout
 * containers under a RelativeLayout root. The fields are final, so the same RecyclerView stays
 * bound for the binding's whole lifetime.
 */
public final class RecyclerListBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final LinearLayout layoutUnavailable;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textUnavailableDescription;

  @NonNull
  public final TextView textUnavailableTitle;

  public RecyclerListBinding2(@NonNull RelativeLayout rootView, @NonNull HeaderView header,
      @NonNull LinearLayout topContainer, @NonNull LinearLayout layoutUnavailable,
      @NonNull RecyclerView recyclerView, @NonNull TextView textUnavailableDescription, @NonNull TextView textUnavailableTitle) {
    this.rootView = rootView;
    this.header = header;
    this.topContainer = topContainer;
    this.layoutUnavailable = layoutUnavailable;
    this.recyclerView = recyclerView;
    this.textUnavailableDescription = textUnavailableDescription;
    this.textUnavailableTitle = textUnavailableTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
