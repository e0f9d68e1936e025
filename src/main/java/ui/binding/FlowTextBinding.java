package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;

import z7.a_2;

/**
 * Holds a flow of tags and a summary line. getRoot returns the LinearLayout that contains both.
 */
public final class FlowTextBinding implements a_2 {
  public final LinearLayout rootView;

  public final FlowLayout tagsContainer;

  public final TextView summary;

  public FlowTextBinding(LinearLayout rootView, FlowLayout tagsContainer,
      TextView summary) {
    this.rootView = rootView;
    this.tagsContainer = tagsContainer;
    this.summary = summary;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
