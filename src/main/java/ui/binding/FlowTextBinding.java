/*
 * Holds a FlowLayout of tags and a summary TextView under a LinearLayout root, all passed in by
 * the caller; getRoot returns that root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nex3z.flowlayout.FlowLayout;

import androidx.viewbinding.ViewBinding;

public final class FlowTextBinding implements ViewBinding {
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
