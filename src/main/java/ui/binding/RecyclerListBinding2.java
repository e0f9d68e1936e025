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
 * A list screen: a header, a title and subtitle, a RecyclerView, and top and bottom LinearLayout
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
  public final LinearLayout bottomContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  public RecyclerListBinding2(@NonNull RelativeLayout rootView, @NonNull HeaderView header,
      @NonNull LinearLayout topContainer, @NonNull LinearLayout bottomContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.header = header;
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.recyclerView = recyclerView;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
