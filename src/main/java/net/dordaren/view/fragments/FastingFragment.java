/*
 * Drives the fasting screen: it binds its layout by hand, then wires presenters and listeners for
 * the fasting circle, a set-up card, a calendar list, a selectable list, a header section and two
 * statistics cards. Which of these are shown depends on the repository's state. onResume relies on
 * onViewCreated having run, since it registers eventListener and scrollListener created there and
 * then refreshes; onPause removes both. refreshContent(boolean) takes one of three paths: set-up
 * mode when the repository reports a valid entry, a full reload with data requests when animate is
 * true, or a plain rebind of the circle state. The statistics cards are shown only when the
 * repository's listener reports an active fast.
 */
package net.dordaren.view.fragments;

import app.callbacks.FastingView;
import app.callbacks.ListenerHost;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.BaseTopBarFragment;

import app.listeners.ActivityClickListener2;
import app.listeners.MultiClickListener2;
import app.listeners.MultiFormListener;
import app.listeners.NavigationClickListener3;
import app.listeners.JournalEntryDelegate;
import app.listeners.DebugResultHandler;
import app.listeners.MultiTypeCallback;
import app.listeners.HttpTransportCallbacks;
import app.listeners.MultiActionHandler2;
import app.listeners.GoalCallbackHandler;

import app.ui.binding.UtilsHelper;

import androidx.fragment.app.FragmentActivity;

import java.time.LocalDate;
import java.time.Year;
import java.time.YearMonth;

import app.stats.StatsDetailType;
import app.stats.FastingChartLoader;
import app.stats.MonthlyCountLoader;

import app.model2.DismissibleCard;
import app.model2.Emoji;

import ui.binding.FastingCircleBinding;
import ui.binding.TwoButtonBinding;
import ui.binding.CompletionStatsBinding;
import ui.binding.FastingRowBinding;
import ui.binding.StatsScreenBinding2;
import ui.binding.FastingCardBinding2;
import ui.binding.TextButtonBinding;

import app.ui4.ButtonPresenter;
import app.ui4.DateRangePresenter;
import app.ui4.FormDependencies;
import app.ui4.TimePickerPresenter;
import app.ui4.SectionPresenter;
import app.ui4.GoalEditorSection;
import app.ui4.FastingBinder;
import app.ui4.SelectableListPresenter;
import app.ui4.CategoryPicker;
import app.ui4.CalendarBinder;
import app.ui4.OptionAdapter;
import app.ui4.ValueLabelPresenter;

import net.dordaren.R;
import net.dordaren.view.activities.FastingActivity;
import net.dordaren.view.custom_views.FastingCircleView;
import net.dordaren.view.custom_views.MenuItemView;
import net.dordaren.view.custom_views.RectangleButton;
import net.dordaren.view.custom_views.StatsCardView;

import statscards.BaseStatsCardRenderer;
import statscards.HourlyCountsCard;
import statscards.MonthlyCountsCard;

import app.callback.ResultListener;

import app.html.EmojiText;

import app.di2.Modules;

import app.journal.FastingToggleListener;
import app.journal.FastingScrollListener;
import app.journal.FastingCalendarListener;
import app.journal.FastingTimeListener;

import app.common.ActivityWrapper;

import androidx.viewbinding.ViewBinding;

public class FastingFragment extends BaseTopBarFragment
{
    /**
     * Taken from Modules in onViewCreated; every refresh path queries it, so it is null before
     * then.
     */
    public FastingView fastingRepository;
    /**
     * The bus that eventListener is added to in onResume and removed from in onPause.
     */
    public ListenerHost fastingEventBus;
    public FastingToggleListener eventListener;

    /**
     * Owns the secondList recycler; set-up mode resets it to an empty calendar model.
     */
    public CalendarBinder logSpinnerController;
    /**
     * The set-up card's controller; it is shown only in the valid-entry branch of refreshContent.
     */
    public CategoryPicker circleController;
    /**
     * Bound to secondStatsCard and fed a FASTING_TIME_FASTED request for the current month when a
     * fast is active.
     */
    public HourlyCountsCard fastedStatsController;
    /**
     * Bound to firstStatsCard and fed a FASTING_GOAL_REACHED request for the current month when a
     * fast is active.
     */
    public MonthlyCountsCard goalStatsController;
    /**
     * Bound to headerLayout; onDestroyView closes its goal dialog and its context menu.
     */
    public GoalEditorSection dateRangeController;
    /**
     * Attached to the firstList recycler; set-up mode clears it with ItemsState.EMPTY.
     */
    public SelectableListPresenter goalSwitchController;
    /**
     * Built in onViewCreated; it holds the circle's sub-presenters and the banner dialog that
     * onDestroyView closes.
     */
    public FastingBinder fastingPresenter;

    /**
     * Registered on the scroll view's ViewTreeObserver only between onResume and onPause.
     */
    private FastingScrollListener scrollListener;

    @Override
    public final void onPause()
    {
        super.onPause();
        // Removing both listeners mirrors onResume, so neither the bus nor the scroll observer
        // calls into a paused fragment.
        fastingEventBus.removeListener(eventListener);
        ((StatsScreenBinding2) binding).scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);

    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // This registration pairs with the removal in onPause.
        fastingEventBus.addListener(eventListener);
        ((StatsScreenBinding2) binding).scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        // animate is true here, so outside set-up mode each resume requests the detail, day-editor
        // and stats data again.
        refreshContent(true);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent)
    {
        // Binds fragment_fasting by hand, reporting the first missing view
        View root = inflater.inflate(R.layout.fragment_fasting, parent, false);

        // Each lookup searches recursively below its parent, and the casts assume the layout's
        // view types, so a changed view type fails here with a ClassCastException.
        StatsCardView cardGoalReached = (StatsCardView) UtilsHelper.findViewByIdRecursive(root, R.id.card_goal_reached);
        if (cardGoalReached == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.card_goal_reached)));
        }
        StatsCardView cardTimeFasted = (StatsCardView) UtilsHelper.findViewByIdRecursive(root, R.id.card_time_fasted);
        if (cardTimeFasted == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.card_time_fasted)));
        }
        LinearLayout content = (LinearLayout) UtilsHelper.findViewByIdRecursive(root, R.id.content);
        if (content == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.content)));
        }
        RelativeLayout contextMenuContainer = (RelativeLayout) UtilsHelper.findViewByIdRecursive(root, R.id.context_menu_container);
        if (contextMenuContainer == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.context_menu_container)));
        }
        MenuItemView itemSettings = (MenuItemView) UtilsHelper.findViewByIdRecursive(root, R.id.item_settings);
        if (itemSettings == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.item_settings)));
        }
        View layoutFasting = UtilsHelper.findViewByIdRecursive(root, R.id.layout_fasting);
        if (layoutFasting == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.layout_fasting)));
        }

        // The button row, circle info, text columns, title and circle are searched only inside
        // layoutFasting, so ids such as text_title and view_circle resolve within this section
        // even though the set-up section has views with the same ids.
        View layoutButtons = UtilsHelper.findViewByIdRecursive(layoutFasting, R.id.layout_buttons);
        if (layoutButtons == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(layoutFasting.getResources().getResourceName(R.id.layout_buttons)));
        }
        RectangleButton bigButton = (RectangleButton) UtilsHelper.findViewByIdRecursive(layoutButtons, R.id.button_big);
        if (bigButton == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(layoutButtons.getResources().getResourceName(R.id.button_big)));
        }
        RectangleButton smallButton = (RectangleButton) UtilsHelper.findViewByIdRecursive(layoutButtons, R.id.button_small);
        if (smallButton == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(layoutButtons.getResources().getResourceName(R.id.button_small)));
        }
        // layoutButtons is cast to LinearLayout only after both of its buttons have been found.
        TwoButtonBinding buttonsBinding = new TwoButtonBinding((LinearLayout) layoutButtons, bigButton, smallButton);

        View layoutCircleInfo = UtilsHelper.findViewByIdRecursive(layoutFasting, R.id.layout_circle_info);
        if (layoutCircleInfo == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(layoutFasting.getResources().getResourceName(R.id.layout_circle_info)));
        }
        // The circle info and both text columns are handed to their own bind methods, which look
        // up their children.
        CompletionStatsBinding circleInfoBinding = CompletionStatsBinding.bind(layoutCircleInfo);
        View layoutTextsLeft = UtilsHelper.findViewByIdRecursive(layoutFasting, R.id.layout_texts_left);
        if (layoutTextsLeft == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(layoutFasting.getResources().getResourceName(R.id.layout_texts_left)));
        }
        TextButtonBinding textsLeftBinding = TextButtonBinding.bind(layoutTextsLeft);
        View layoutTextsRight = UtilsHelper.findViewByIdRecursive(layoutFasting, R.id.layout_texts_right);
        if (layoutTextsRight == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(layoutFasting.getResources().getResourceName(R.id.layout_texts_right)));
        }
        TextButtonBinding textsRightBinding = TextButtonBinding.bind(layoutTextsRight);
        TextView textTitle = (TextView) UtilsHelper.findViewByIdRecursive(layoutFasting, R.id.text_title);
        if (textTitle == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(layoutFasting.getResources().getResourceName(R.id.text_title)));
        }
        FastingCircleView fastingCircle = (FastingCircleView) UtilsHelper.findViewByIdRecursive(layoutFasting, R.id.view_circle);
        if (fastingCircle == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(layoutFasting.getResources().getResourceName(R.id.view_circle)));
        }
        // layoutFasting must be a LinearLayout for this cast to succeed.
        FastingCircleBinding circleBinding = new FastingCircleBinding((LinearLayout) layoutFasting, buttonsBinding,
                circleInfoBinding, textsLeftBinding, textsRightBinding, textTitle, fastingCircle);

        View layoutSetUp = UtilsHelper.findViewByIdRecursive(root, R.id.layout_fasting_set_up);
        if (layoutSetUp == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.layout_fasting_set_up)));
        }
        // The set-up section is searched separately, so the view_circle found below is the set-up
        // card's circle and not the fasting circle found earlier.
        RectangleButton setUpButton = (RectangleButton) UtilsHelper.findViewByIdRecursive(layoutSetUp, R.id.button_set_up);
        if (setUpButton == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(layoutSetUp.getResources().getResourceName(R.id.button_set_up)));
        }
        View layoutCircle = UtilsHelper.findViewByIdRecursive(layoutSetUp, R.id.layout_circle);
        if (layoutCircle == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(layoutSetUp.getResources().getResourceName(R.id.layout_circle)));
        }
        TextView textEmoji = (TextView) UtilsHelper.findViewByIdRecursive(layoutCircle, R.id.text_emoji);
        if (textEmoji == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(layoutCircle.getResources().getResourceName(R.id.text_emoji)));
        }
        // text_tap is only checked for presence; no reference to it is kept.
        if ((TextView) UtilsHelper.findViewByIdRecursive(layoutCircle, R.id.text_tap) == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(layoutCircle.getResources().getResourceName(R.id.text_tap)));
        }
        FastingCircleView setUpCircle = (FastingCircleView) UtilsHelper.findViewByIdRecursive(layoutCircle, R.id.view_circle);
        if (setUpCircle == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(layoutCircle.getResources().getResourceName(R.id.view_circle)));
        }
        FastingCardBinding2 setUpCircleBinding = new FastingCardBinding2((RelativeLayout) layoutCircle, textEmoji, setUpCircle);
        // The set-up section's text_title is likewise only checked, not stored.
        if ((TextView) UtilsHelper.findViewByIdRecursive(layoutSetUp, R.id.text_title) == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(layoutSetUp.getResources().getResourceName(R.id.text_title)));
        }
        FastingRowBinding setUpBinding = new FastingRowBinding((RelativeLayout) layoutSetUp, setUpButton, setUpCircleBinding);

        RecyclerView recyclerLog = (RecyclerView) UtilsHelper.findViewByIdRecursive(root, R.id.recycler_log);
        if (recyclerLog == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recycler_log)));
        }
        RecyclerView recyclerCalendar = (RecyclerView) UtilsHelper.findViewByIdRecursive(root, R.id.recycler_view_calendar);
        if (recyclerCalendar == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recycler_view_calendar)));
        }
        NestedScrollView scrollView = (NestedScrollView) UtilsHelper.findViewByIdRecursive(root, R.id.scroll_view);
        if (scrollView == null)
        {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.scroll_view)));
        }
        // The root must be a RelativeLayout; the scroll view found here is the one onResume and
        // onPause attach scrollListener to.
        return new StatsScreenBinding2((RelativeLayout) root, cardGoalReached, cardTimeFasted, content, contextMenuContainer,
                itemSettings, circleBinding, setUpBinding, recyclerLog, recyclerCalendar, scrollView);
    }

    @Override
    public final String getScreenName()
    {
        return "FastingFragment";
    }

    @Override
    public final void onDestroyView()
    {
        // Any banner dialog still showing is dismissed before super.onDestroyView tears the view
        // down.
        ValueLabelPresenter headerDialog = fastingPresenter.headerView.bannerPresenter;
        Dialog dialog = headerDialog.dialog;
        if (dialog != null && dialog.isShowing())
        {
            headerDialog.dialog.dismiss();
        }
        GoalEditorSection section = dateRangeController;
        // The header section's goal dialog and context menu are closed the same way; the null
        // checks skip ones that are not set.
        FormDependencies goalDialog = section.goalFields;
        Dialog goalDialogWindow = goalDialog.dialog;
        if (goalDialogWindow != null && goalDialogWindow.isShowing())
        {
            goalDialog.dialog.dismiss();
        }
        DismissibleCard card = section.contextMenuState.contextMenu;
        if (card != null)
        {
            card.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view)
    {
        // The dependencies are looked up here, so every later call into the repository or the bus
        // relies on this method having run.
        fastingRepository = Modules.get(FastingView.class);
        fastingEventBus = Modules.get(ListenerHost.class);
        eventListener = new FastingToggleListener(this);

        FragmentActivity activity = requireActivity();
        // The controller is filled field by field, and each sub-presenter gets a callback object
        // holding this same controller, so events from the circle's views reach it.
        FastingBinder controller = new FastingBinder();
        controller.fragment = this;
        controller.headerView = new SectionPresenter();

        JournalEntryDelegate formListener = new JournalEntryDelegate(controller);
        controller.startView = new OptionAdapter(formListener);

        JournalEntryDelegate formListener2 = new JournalEntryDelegate(controller);
        controller.endView = new OptionAdapter(formListener2);

        ActivityWrapper workflow = new ActivityWrapper(7, controller);
        ButtonPresenter progressView = new ButtonPresenter();
        progressView.listener = workflow;
        controller.progressView = progressView;

        GoalCallbackHandler workflow4 = new GoalCallbackHandler(5, controller);
        // Each date and time picker presenter gets the activity, its own string key and its own
        // callback object.
        controller.leftLabelView = new DateRangePresenter(activity, "edit_start_date_time", workflow4);

        MultiActionHandler2 workflow3 = new MultiActionHandler2(controller);
        controller.rightLabelView = new DateRangePresenter(activity, "edit_end_date_time", workflow3);

        HttpTransportCallbacks workflow2 = new HttpTransportCallbacks(6, controller);
        controller.noteView = new TimePickerPresenter(activity, "edit_start_time", workflow2);
        // fastingPresenter is assigned before the bindView calls below, which read it.
        fastingPresenter = controller;

        FastingCircleBinding circleBinding = ((StatsScreenBinding2) binding).summaryBinding;
        controller.binding = circleBinding;
        // The label starts invisible, the first stage button gone and the second invisible.
        circleBinding.label.setVisibility(View.INVISIBLE);
        fastingPresenter.headerView.bindView(circleBinding.timerView);
        fastingPresenter.startView.bindView(circleBinding.phaseStartView);
        fastingPresenter.endView.bindView(circleBinding.phaseEndView);
        TwoButtonBinding stageBinding = circleBinding.stageView;
        progressView.binding = stageBinding;
        stageBinding.firstButton.setVisibility(View.GONE);
        stageBinding.secondButton.setVisibility(View.INVISIBLE);
        // The circle starts with the controller's default data before any repository state is
        // bound.
        circleBinding.circleView.setData(fastingPresenter.createDefaultCircle());

        MultiFormListener formListener3 = new MultiFormListener(7, this);
        CategoryPicker setUpController = new CategoryPicker();
        setUpController.listener = formListener3;
        circleController = setUpController;
        FastingRowBinding setUpBinding = ((StatsScreenBinding2) binding).fastingBinding;
        setUpController.binding = setUpBinding;
        FastingCardBinding2 setUpCircle = setUpBinding.circleLayout;
        // The set-up card shows a fixed emoji and a circle built from 0.6F and four colors read
        // from the controller's context.
        setUpCircle.emojiText.setText(EmojiText.format(Emoji.HIGH_VOLTAGE_SIGN.toString()));
        FastingCircleView setUpCircleView = setUpCircle.circleView;
        int bottomColor = setUpController.getContext().getColor(R.color.predefined_mint_gradient_bottom);
        int topColor = setUpController.getContext().getColor(R.color.predefined_mint_gradient_top);
        int foregroundColor = setUpController.getContext().getColor(R.color.foreground_element);
        int grayColor = setUpController.getContext().getColor(R.color.gray);
        setUpCircleView.setData(new FastingCircleView.FastingCircleData(0.6F, bottomColor, topColor, foregroundColor, grayColor));
        // Tapping the set-up circle and tapping the set-up button both go to setUpController
        // through separate listener objects.
        setUpCircleView.setOnClickListener(new ActivityClickListener2(5, setUpController));
        setUpBinding.setUpButton.setOnClickListener(new MultiClickListener2(6, setUpController));
        // The set-up card starts hidden; refreshContent shows it only in set-up mode.
        circleController.hide();
        circleController.hide();

        FastingCalendarListener planListener = new FastingCalendarListener(this);
        // The calendar controller takes over the secondList recycler here, so refreshContent can
        // swap its model later.
        logSpinnerController = new CalendarBinder(planListener);
        logSpinnerController.setupRecyclerView(((StatsScreenBinding2) binding).secondList);

        com.google.gson.internal.DebugBackAndListCallbacks complexListener = new com.google.gson.internal.DebugBackAndListCallbacks(10, this);
        // The selectable list is attached to firstList; set-up mode later clears it.
        goalSwitchController = new SelectableListPresenter(complexListener);
        goalSwitchController.attach(((StatsScreenBinding2) binding).firstList);

        FragmentActivity activity1 = requireActivity();
        FastingTimeListener goalController = new FastingTimeListener(this);
        // The header section uses headerLayout both as its view and as its context-menu container.
        dateRangeController = new GoalEditorSection(activity1, goalController);
        dateRangeController.view = ((StatsScreenBinding2) binding).headerLayout;
        dateRangeController.contextMenuState.container = ((StatsScreenBinding2) binding).headerLayout;

        // Both stats cards take the current calendar year as firstYear and start hidden until a
        // fast is reported active.
        HourlyCountsCard statisticsController = new HourlyCountsCard(((StatsScreenBinding2) binding).secondStatsCard);
        statisticsController.firstYear = Year.now().getValue();
        fastedStatsController = statisticsController;
        statisticsController.hide();

        MonthlyCountsCard monthlyChartController = new MonthlyCountsCard(((StatsScreenBinding2) binding).firstStatsCard);
        monthlyChartController.firstYear = Year.now().getValue();
        goalStatsController = monthlyChartController;
        monthlyChartController.hide();

        // scrollListener must exist before the first onResume, which adds it to the scroll view.
        // The menu item gets its click listener but starts gone until the reload path shows it.
        scrollListener = new FastingScrollListener(this);
        ((StatsScreenBinding2) binding).menuItem.setOnClickListener(new NavigationClickListener3(5, this));

        ((StatsScreenBinding2) binding).menuItem.setVisibility(View.GONE);

        // Extra top padding when hosted by FastingActivity
        int padding = FastingActivity.class.equals(requireActivity().getClass()) ? requireContext().getResources().getDimensionPixelSize(R.dimen.small_margin) : 0;
        // Only the top padding changes; left, right and bottom are read back so they keep their
        // values. Class equality means only FastingActivity itself gets the extra padding, and any
        // other host, subclasses included, gets 0.
        View contentLayout = ((StatsScreenBinding2) binding).contentLayout;
        contentLayout.setPadding(contentLayout.getPaddingLeft(), padding, ((StatsScreenBinding2) binding).contentLayout.getPaddingRight(), ((StatsScreenBinding2) binding).contentLayout.getPaddingBottom());
    }

    /**
     * Returns null when the host is not active; otherwise true once the scroll view has moved
     * down, e.g. scrollY 0 gives false and 12 gives true.
     */
    @Override
    public final Boolean isTopBarEnabled()
    {
        return isHostActive() ? ((StatsScreenBinding2) binding).scrollView.getScrollY() > 0 : null;
    }

    /**
     * Scrolls smoothly back to the top-left by the negated current offsets; e.g. scrollY 300 and
     * scrollX 0 become smoothScrollBy(0, -300). Nothing happens when the host is not active.
     */
    @Override
    public final void refreshContent()
    {
        if (isHostActive())
        {
            NestedScrollView scrollView = ((StatsScreenBinding2) binding).scrollView;
            scrollView.smoothScrollBy(0 - scrollView.getScrollX(), 0 - scrollView.getScrollY());
        }
    }

    /**
     * In the valid-entry branch animate is ignored: the set-up card replaces the circle, and every
     * list and card is cleared or hidden.
     */
    public final void refreshContent(boolean animate)
    {
        if (fastingRepository.isEntryValid())
        {
            circleController.show();
            fastingPresenter.hide();
            ((StatsScreenBinding2) binding).menuItem.setVisibility(View.GONE);
            logSpinnerController.updateModel(CalendarBinder.CalendarModel.EMPTY);
            goalSwitchController.showItems(SelectableListPresenter.ItemsState.EMPTY);

            fastedStatsController.hide();
            goalStatsController.hide();
        }
        else if (animate)
        {
            circleController.hide();
            fastingPresenter.show();
            // The repository's view state is bound at once; the detail and day-editor requests
            // below pass callbacks that hold this fragment.
            fastingPresenter.bindState(fastingRepository.createViewState(requireContext()));
            ((StatsScreenBinding2) binding).menuItem.setVisibility(View.VISIBLE);

            fastingRepository.showFastingDetail(new DebugResultHandler(4, this));
            // The day editor is requested for today's date, read once at this point.
            LocalDate currentDate = LocalDate.now();

            fastingRepository.showDayEditor(this.requireContext(), new MultiTypeCallback(2, this), currentDate);
            // The listener decides the stats cards: Boolean.TRUE shows both and requests data for
            // the current month, while any other value, null included, hides both.
            fastingRepository.setFragmentListener(new ResultListener()
            {
                @Override
                public final void onResult(Object isFastingActive)
                {
                    if (Boolean.TRUE.equals(isFastingActive))
                    {
                        fastedStatsController.show();
                        BaseStatsCardRenderer fastedRenderer = fastedStatsController;
                        // Each request carries the month both in its argument array and in its
                        // month field, and each field is set after construction.
                        Object[] fastedArgs = new Object[1];
                        YearMonth fastedMonth = YearMonth.now();
                        fastedArgs[0] = fastedMonth;
                        MonthlyCountLoader.MonthlyCountRequest fastedRequest = new MonthlyCountLoader.MonthlyCountRequest(StatsDetailType.FASTING_TIME_FASTED, fastedArgs);
                        fastedRequest.month = fastedMonth;
                        fastedRenderer.requestData(fastedRequest);

                        goalStatsController.show();
                        BaseStatsCardRenderer goalRenderer = goalStatsController;
                        Object[] goalArgs = new Object[1];
                        YearMonth goalMonth = YearMonth.now();
                        goalArgs[0] = goalMonth;
                        FastingChartLoader.FastingChartRequest goalRequest = new FastingChartLoader.FastingChartRequest(StatsDetailType.FASTING_GOAL_REACHED, goalArgs);
                        goalRequest.month = goalMonth;
                        goalRenderer.requestData(goalRequest);
                    }
                    else
                    {
                        fastedStatsController.hide();
                        goalStatsController.hide();
                    }
                }
            });
        }
        else
        {
            // Without animate only the circle state is rebound; visibility, the menu item and the
            // stats cards stay as they were.
            fastingPresenter.bindState(fastingRepository.createViewState(requireContext()));
        }
    }
}
