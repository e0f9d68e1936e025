/*
 * Shows a bottom sheet for choosing a drink, built around a PaywallHolder controller that holds
 * the view binding and several sub-presenters. onViewCreated reads ProgressState and wires up a
 * DateTimeSection over the header's four views. It also adds a horizontal drink-circle list
 * preselected on the view model's drink id, an optional scale bar and tip, and a capsule item,
 * each with click or touch listeners. Most of these views start invisible or gone here. When
 * presenterRef is set, the DrinkEntryController it points to is refreshed at the end of setup and
 * unhooked from the sheet on dismiss.
 */
package app.navigation;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.CallbackAdapter;

import app.listeners.ActivityClickHandler;
import app.listeners.ClickHandler;
import app.listeners.GoalPinExportClickListener;
import app.listeners.GoalSettingsCallbacks;
import app.listeners.ActionClickListener4;
import app.listeners.ScreenClickListener;
import app.listeners.SectionClickListener;

import app.ui.ActionClickListener2;
import app.ui.NavigationClickListener;
import app.ui.state.ProgressState;

import app.ui4.DateTimeSection;
import app.ui4.DrinkCirclesPresenter;
import app.ui4.DrinkEntryController;
import app.ui4.PaywallContainer;
import app.ui4.PaywallHolder;
import app.ui4.ScaleBarBinder;
import app.ui4.SeekBarTouchListener;
import app.ui4.TextIntItem;

import app.util2.BottomSheetShowListener;
import app.util2.DrawableUtils;
import app.util2.ViewUtils;

import app.common.ActivityWrapper;

import java.util.ArrayList;

import ui.binding.DualButtonBinding;
import ui.binding.EditScreenBinding;
import ui.binding.IconTextBinding5;
import ui.binding.ScaleBarBinding3;

import net.dordaren.R;
import net.dordaren.view.custom_views.RectangleButton;
import net.dordaren.view.custom_views.ScaleBarLineVerticalView;
import net.dordaren.view.custom_views.TipView;

public class DrinksSheet extends BaseBottomSheet {

    public PaywallHolder controller;
    public CallbackAdapter presenterRef;
    public ProgressState viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the binding's root view is what the sheet displays.
        EditScreenBinding binding = EditScreenBinding.bind(inflater.inflate(R.layout.bottom_sheet_drinks, null, false));
        // The show listener is set on the dialog before the view is returned, so it is in place
        // before the sheet first appears.
        getDialog().setOnShowListener(new BottomSheetShowListener());
        return binding.rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The scale and tip are shown on tablets or when not in landscape
        boolean displayExtras = getResources().getBoolean(R.bool.isTablet) || !ViewUtils.isLandscape(view.getContext());
        // The inherited owner is used as the ViewModel store, so the selected drink id comes from
        // the ProgressState shared with that owner.
        viewModel = new ViewModelProvider(owner).get(ProgressState.class);

        final long preferredId = viewModel.selectedDrinkId;
        final ThumbnailEncoder transform = new ThumbnailEncoder(this);
        PaywallHolder controller = new PaywallHolder();
        controller.showFooter = displayExtras;
        controller.imageLoader = transform;
        this.controller = controller;
        // Binds the view passed in; it is the same view returned by onCreateView, so this binds
        // the same inflated layout again.
        EditScreenBinding binding = EditScreenBinding.bind(view);

        controller.binding = binding;
        PaywallContainer listener = new PaywallContainer(controller);
        DateTimeSection section = new DateTimeSection();
        section.listener = listener;
        controller.footerConfig = section;

        // All four header views start invisible, and their clicks go to the same DateTimeSection.
        DualButtonBinding headerPresenter = binding.header;
        View primary = headerPresenter.primaryButton;
        RectangleButton secondary = binding.primaryButton;
        View header = binding.scaleAndTip;
        TipView footer = binding.tip;

        section.binding = headerPresenter;
        primary.setVisibility(View.INVISIBLE);
        primary.setOnClickListener(new GoalPinExportClickListener(2, section));
        View titleBar = headerPresenter.secondaryButton;
        titleBar.setVisibility(View.INVISIBLE);
        titleBar.setOnClickListener(new SectionClickListener(3, section));
        View activityBody = headerPresenter.titleText;
        activityBody.setVisibility(View.INVISIBLE);
        activityBody.setOnClickListener(new ActivityClickHandler(7, section));
        View view2 = headerPresenter.subtitleText;
        view2.setVisibility(View.INVISIBLE);
        view2.setOnClickListener(new ActionClickListener4(5, section));

        // Each presenter gets its own wrapper over the controller, created with the same
        // arguments.
        ActivityWrapper touchDispatcher = new ActivityWrapper(6, controller);
        DrinkCirclesPresenter presenter = new DrinkCirclesPresenter();
        presenter.imageLoader = touchDispatcher;
        presenter.selectedId = preferredId;
        // The circle list starts marked as not loaded, with the view model's drink as its
        // preselected id.
        presenter.loaded = false;
        controller.priceList = presenter;
        RecyclerView view3 = ((EditScreenBinding) controller.binding).recyclerView;

        presenter.view = view3;
        // The layout manager is horizontal and not reversed; it is kept on the presenter as well
        // as set on the RecyclerView.
        presenter.layoutManager = new LinearLayoutManager(view3.getContext(), LinearLayoutManager.HORIZONTAL, false);
        view3.setLayoutManager(presenter.layoutManager);

        final Context context = presenter.view.getContext();
        GoalSettingsCallbacks callback = new GoalSettingsCallbacks(presenter);
        DrinkCirclesPresenter.DrinkCircleAdapter adapter = new DrinkCirclesPresenter.DrinkCircleAdapter();
        adapter.inflater = LayoutInflater.from(context);
        // The adapter starts with an empty item list, so the row draws nothing until items are
        // supplied.
        adapter.items = new ArrayList<>();
        adapter.callbacks = callback;
        presenter.adapter = adapter;
        view3.setAdapter(adapter);

        // On phones in landscape the whole scale-and-tip block is GONE, and no scale presenter is
        // assigned to the controller.
        if(displayExtras) {
            header.setVisibility(View.VISIBLE);

            ActivityWrapper touchDispatcher2 = new ActivityWrapper(6, controller);

            ScaleBarBinder presenter2 = new ScaleBarBinder();
            presenter2.scaleFormatter = touchDispatcher2;
            controller.featureList = presenter2;
            ScaleBarBinding3 binding2 = binding.scale;

            presenter2.binding = binding2;
            // The scale container and bar both start invisible; this method does not make them
            // visible.
            binding2.container.setVisibility(View.INVISIBLE);
            ScaleBarLineVerticalView v = binding2.scaleBar;

            v.setVisibility(View.INVISIBLE);
            v.setBackgroundColor(presenter2.getContext().getColor(R.color.contrast_to_foreground_element));
            v.setRadius(DrawableUtils.getDimensionPixels(R.dimen.corner_radius_normal, presenter2.getContext()));
            // Touches on the scale bar are handed to the scale presenter.
            v.setOnTouchListener(new SeekBarTouchListener(presenter2));

            footer.setPointingDown(50);
            // The tip's width is capped by a dimension resource, and it starts GONE rather than
            // invisible, so it takes no space.
            footer.setMaxWidth(DrawableUtils.getDimensionPixels(R.dimen.drinks_bottom_sheet_tip_max_width, controller.getContext()));
            footer.setVisibility(View.GONE);
            footer.setOnClickListener(new ActionClickListener2(4, controller));
        } else header.setVisibility(View.GONE);

        ActivityWrapper touchDispatcher3 = new ActivityWrapper(6, controller);
        TextIntItem presenter3 = new TextIntItem();
        presenter3.converter = touchDispatcher3;
        controller.trialList = presenter3;

        // The capsule's icon and its whole root each get their own click handler, both built over
        // the capsule presenter.
        IconTextBinding5 binding3 = binding.capsule;
        presenter3.binding = binding3;
        binding3.titleText.setVisibility(View.INVISIBLE);
        ImageView view4 = binding3.iconImage;
        view4.setVisibility(View.INVISIBLE);
        view4.setOnClickListener(new ScreenClickListener(6, presenter3));
        binding3.rootView.setOnClickListener(new ClickHandler(3, presenter3));

        // The primary button starts hidden, and its clicks go to the controller.
        secondary.setVisibility(View.INVISIBLE);
        secondary.setOnClickListener(new NavigationClickListener(8, controller));

        // The model was stored before the sheet had a view; the entry controller draws it now.
        if(presenterRef != null) {
            ((DrinkEntryController) presenterRef.target).refreshSheet();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The base dismissal runs first. Then the entry controller's store refreshes its view, and
        // the controller's sheet reference is cleared so it no longer holds this dismissed sheet.
        super.onDismiss(dialog);
        if(presenterRef != null) {
            // The cast requires presenterRef's target to be a DrinkEntryController.
            DrinkEntryController entryController = (DrinkEntryController) presenterRef.target;
            entryController.drinkStore.refreshView();
            entryController.sheet = null;
        }
    }

}
