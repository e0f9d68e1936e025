/*
 * Builds a bottom sheet that lists actions: a title header, a divider, then one row and one
 * divider for each action item the subclass supplies. onAttach picks the view-model owner and the
 * action listener. onCreateView creates an empty layout and keeps the inflater. onViewCreated then
 * gets the view model from that owner and fills the layout from getHeaderTitle and getActionItems.
 * Tapping a row runs the item's callback through SheetItemClickListener and then dismisses the
 * sheet. onDetach clears the owner and the listener.
 */
package app.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory;
import com.google.gson.internal.ErrorLogger;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import net.dordaren.R;

import ui.binding.BottomSheetItemBinding;
import ui.binding.DividerBinding;
import ui.binding.TitleButtonBinding;

public abstract class ActionListSheet<TViewModel extends ViewModel, TActionListener> extends BaseBottomSheet {

  /**
   * Set in onAttach from the context first, else from the target fragment. It is left unchanged
   * when neither implements getActionListenerClass(), and onDetach sets it to null.
   */
  public TActionListener actionListener;
  public LayoutInflater inflater;
  /**
   * Created in onCreateView. onViewCreated appends the header, dividers and rows to it, so
   * onCreateView must run first.
   */
  public LinearLayout listLayout;
  /**
   * Holds the target fragment or the context from onAttach, and is cast to ViewModelStoreOwner in
   * onViewCreated.
   */
  public Object owner2;
  public TViewModel viewModel;

  public abstract Class<TActionListener> getActionListenerClass();

  public abstract List<ActionItem> getActionItems(Context context);

  public abstract String getHeaderTitle(Context context);

  public abstract Class<TViewModel> getViewModelClass();

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // A non-null getTargetFragment() result becomes the owner. Otherwise the context is cast to ViewModelStoreOwner,
    // which throws ClassCastException if it does not implement it.
    Fragment fragment = this.getTargetFragment();
    if(fragment != null) {
      this.owner2 = fragment;
    } else if(context != null) {
      this.owner2 = (ViewModelStoreOwner)context;
    } else {
      ErrorLogger.log("Context is not view model store owner!");
    }
    // The context is tested before the target fragment, so a host context that implements the
    // listener wins. isInstance is false for a null fragment, so that case falls through to the
    // log.
    if(this.getActionListenerClass().isInstance(context)) {
      this.actionListener = (TActionListener)context;
      return;
    }
    if(this.getActionListenerClass().isInstance(fragment)) {
      this.actionListener = (TActionListener)fragment;
      return;
    }
    ErrorLogger.log("Action listener is not implemented!");
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Context context = this.requireContext();
    this.listLayout = new LinearLayout(context);
    // 1 is LinearLayout.VERTICAL, so the header, dividers and rows stack top to bottom.
    this.listLayout.setOrientation(1);
    // Kept for onViewCreated, which inflates every header, row and divider with it.
    this.inflater = layoutInflater;
    return this.listLayout;
  }

  @Override
  public final void onDetach() {
    // After detach the sheet keeps no reference to the old host; the next onAttach sets both
    // fields again.
    this.owner2 = null;
    this.actionListener = null;
    super.onDetach();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    // Resolves the view model from the owner's store, using its default factory and extras when available.
    Object owner = this.owner2;
    // Throws when onAttach left no owner, such as a null context with no target fragment.
    Intrinsics.checkNotNullParameter(owner, "owner");
    ViewModelStore store = ((ViewModelStoreOwner)owner).getViewModelStore();
    boolean hasDefaults = owner instanceof HasDefaultViewModelProviderFactory;
    ViewModelProvider.Factory factory;
    if(hasDefaults) {
      factory = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelProviderFactory();
    } else {
      factory = DefaultViewModelProviderFactory.INSTANCE;
    }
    CreationExtras extras;
    if(hasDefaults) {
      extras = ((HasDefaultViewModelProviderFactory)owner).getDefaultViewModelCreationExtras();
    } else {
      extras = CreationExtras.Empty.INSTANCE;
    }
    Intrinsics.checkNotNullParameter(store, "store");
    Intrinsics.checkNotNullParameter(factory, "factory");
    Intrinsics.checkNotNullParameter(extras, "defaultCreationExtras");
    ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
    KClass modelClass = Reflection.getOrCreateKotlinClass(this.getViewModelClass());
    String className = modelClass.getQualifiedName();
    if(className == null) {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    // The key is built from the class name, so every caller asking this owner's store for the same
    // class gets the same instance.
    this.viewModel = (TViewModel)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
    TitleButtonBinding header = TitleButtonBinding.bind(this.inflater.inflate(R.layout.list_item_bottom_sheet_header, this.listLayout, false));
    // 8 is View.GONE, so the header shows only the title, and the subtitle and button take no
    // space.
    header.subTitle.setVisibility(8);
    header.button.setVisibility(8);
    header.title.setText(this.getHeaderTitle(view.getContext()));
    this.listLayout.addView(header.getRoot());
    this.listLayout.addView(DividerBinding.inflate(this.inflater, this.listLayout, false).root);
    // Each item adds a row and then a divider, so n items give 2 + 2n children; for example, 3
    // items give 8. An empty list leaves only the header and its divider.
    for(ActionItem actionItem : this.getActionItems(view.getContext())) {
      BottomSheetItemBinding itemBinding = BottomSheetItemBinding.inflate(this.inflater, this.listLayout);
      // Kind 0 makes the listener run this item's callback and then dismiss the sheet.
      ListItemBinder.bindItem(itemBinding, actionItem.item, new SheetItemClickListener(this, actionItem, 0));
      this.listLayout.addView(itemBinding.getRoot());
      this.listLayout.addView(DividerBinding.inflate(this.inflater, this.listLayout, false).root);
    }
  }

  /**
   * Pairs a row's display data with the action that a tap on it runs.
   */
  public static final class ActionItem {

    public final SheetItem item;
    public final ItemActionCallback callback;

    public ActionItem(SheetItem sheetItem, ItemActionCallback itemActionCallback) {
      this.item = sheetItem;
      this.callback = itemActionCallback;
    }
  }

  /**
   * Run when its row is tapped, just before the sheet is dismissed.
   */
  public interface ItemActionCallback {

    void perform();
  }
}
