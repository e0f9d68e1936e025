package ui.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import net.dordaren.R;
import net.dordaren.view.custom_views.ReportCardView;
import androidx.viewbinding.ViewBinding;

import javax.inject.Provider;

/**
 * One untyped holder serves both getRoot and get. Each method casts the holder to a different
 * type.
 */
public final class ReportCardBinding2 implements ViewBinding, Provider {
  // Holds either the inflated report card view or a context provider
  @NonNull
  public final Object holder;

  /**
   * The holder is not checked here. A wrong kind of object fails only when the matching method
   * casts it.
   */
  public ReportCardBinding2(@NonNull final Object holder) {
    this.holder = holder;
  }

  @NonNull
  public static ReportCardBinding2 inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    View view = inflater.inflate(R.layout.list_item_report_card, parent, false);
    // Turns a null inflate result into a NullPointerException named "rootView" before the cast.
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    // This holder is a ReportCardView, so getRoot's cast succeeds. get casts to Provider and throws
    // ClassCastException if the holder is not of that type.
    return new ReportCardBinding2((ReportCardView) view);
  }

  @Override
  public Object get() {
    // Returns the package name of the Context taken from the holder. A null name throws rather
    // than being returned.
    String packageName = ((Context) ((Provider) holder).get()).getPackageName();
    if (packageName == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return packageName;
  }

  @Override
  public View getRoot() {
    return (ReportCardView) holder;
  }
}
