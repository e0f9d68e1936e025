/*
 * Drives a daily journal screen: it inflates and checks a layout of summary cards, builds a tree
 * of section presenters over those cards, and reloads them for the date the host's top bar shows.
 * Setup happens in onViewCreated, where data sources come from Modules, five result launchers are
 * registered, and most cards start hidden or with invisible text until data arrives. onResume and
 * onRefresh read the visible and newest dates from the host and call loadDayData, which asks the
 * shared data source to fill in the entry and the date range. onPause undoes the registrations
 * that onResume makes. Callbacks from the entry and weight sheets go unchanged to the
 * EntryActionsHandler held in presenter.
 */
package app.journal;

import app.callbacks.EntryDialogView;
import app.callbacks.ListenerHost;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.CallbackDispatcher;

import app.compat.ControllerCallback;

import com.google.android.gms.internal.measurement.ObjectHolder;
import com.google.android.material.card.MaterialCardView;

import app.listeners.ResultDispatcher3;
import app.listeners.MultiActionListener4;
import app.listeners.MultiActionCallback2;
import app.listeners.ClickActionListener2;
import app.listeners.OnboardingCallback;
import app.listeners.SectionClickHandler;
import app.listeners.SecondaryActionClickListener;
import app.listeners.ViewClickListener;
import app.listeners.MultiEventListener;
import app.listeners.DebugClickListener4;
import app.listeners.DebugMenuClickListener2;
import app.listeners.OnClickDispatcher;
import app.listeners.ActionClickListener;
import app.listeners.ActionCallbacks;
import app.listeners.ActivityClickListener3;
import app.listeners.MoreMenuClickListener;
import app.listeners.MenuClickListener;
import app.listeners.MiscClickHandler;
import app.listeners.MainClickListener;

import app.navigation.EntryActionSheet;
import app.navigation.WeightOptionsSheet;
import app.navigation.ItemSelectorFragment;

import app.ui.binding.UtilsHelper;

import ui.binding.DetailsBinding;
import ui.binding.CircleButtonCardBinding;
import ui.binding.FastingCardBinding;
import ui.binding.ScaleBarBinding;
import ui.binding.StatisticsCardBinding;
import ui.binding.SettingsPanelBinding;
import ui.binding.TaggedActionBinding;
import ui.binding.CardScaleBinding;
import ui.binding.CardLayoutBinding;

import app.ui2.TopBarFragment;
import app.ui2.ItemActions;
import app.ui2.EventHandler;

import app.ui3.ObjectPool;

import app.ui4.BasePresenter;
import app.ui4.MealCardBinder;
import app.ui4.DayEntryCardSection;
import app.ui4.EntryActionsHandler;
import app.ui4.CalendarBinder;
import app.ui4.DrinkEntryController;
import app.ui4.WeightSection;
import app.ui4.ViewWithCallback;
import app.ui4.FastingBannerListener;
import app.ui4.FastingBannerClickListener;
import app.ui4.PresenterHolder;
import app.ui4.ProductBinder;
import app.ui4.HostHolder;
import app.ui4.InfoRowHolder;
import app.ui4.ScreenLauncher;
import app.ui4.GoalDataAdapter;
import app.ui4.MacronutrientsSection;
import app.ui4.ScreenPresenter;

import app.di2.Modules;

import app.util2.DrawableUtils;
import app.util2.ViewUtils;
import app.util2.ThemeColors;

import color.ColorBlender;

import anonymization.Refreshable;

import androidx.viewbinding.ViewBinding;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.stats2.MainTab;
import form.FormGroup;
import androidx.fragment.app.FragmentActivity;
import handlers.ResultHandler;
import launch.LaunchResultCallback;

import net.dordaren.R;
import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.custom_views.BadgeWithAppIcon;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.PlusTag;
import net.dordaren.view.custom_views.RectangleButton;
import net.dordaren.view.custom_views.ScaleBarLineView;
import net.dordaren.view.custom_views.charts.RingWithProgress;
import net.dordaren.view.entities.top_bar.TopBarData;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Listens to item selection, entry action and weight option sheets, and can be refreshed as a
 * Refreshable. Most of these callbacks forward straight to presenter, so presenter must already
 * have been built in onViewCreated before any sheet calls back. The fragment's binding is cast to
 * DetailsBinding throughout; that cast holds because inflateBinding returns that type.
 */
public class JournalFragment extends TopBarFragment
        implements ItemSelectorFragment.ItemClickListener, EntryActionSheet.EntryActionListener, WeightOptionsSheet.Callbacks, Refreshable {
    /**
     * Shared data source taken from Modules in onViewCreated. The fragment registers with it in
     * onResume and unregisters in onPause. loadDayData reads the current entry from it, and
     * restoreScrollPosition reads the fasting pane state from it.
     */
    public EntryDialogView journalDataSource;
    /**
     * Last non-null entry the data source returned. loadDayData overwrites it only when
     * getCurrentEntry yields an entry. When getCurrentEntry returns null, the value cached
     * earlier, possibly null, is passed on to showEntryDialog.
     */
    public DayEntry currentDayEntry;
    /**
     * Binds the calendar RecyclerView. It is created in onViewCreated around an
     * AchievementsCalendarListener that holds this fragment.
     */
    public CalendarBinder scrollListenerHelper;
    /**
     * Kept in a field so onDestroyView can pass this same instance to
     * removeOnScrollChangedListener; a newly built listener would not match the one that was
     * added.
     */
    private JournalScrollListener scrollChangedListener;

    /**
     * Presenter for the show-today banner. loadDayData hides it when the visible date equals the
     * newest date and shows it otherwise.
     */
    public ScreenPresenter calendarController;
    /**
     * Root of the section tree built in onViewCreated. bindPanes on it sets the fasting pane
     * state, and the delayed scroll in restoreScrollPosition reads its leftPane and rightPane at
     * run time.
     */
    public DayEntryCardSection cardController;
    /**
     * Handles all entry actions. Each sheet callback on this fragment delegates to it, and the
     * lifecycle methods reach its drinkEntryController to register with the store, refresh the
     * sheet and clean up.
     */
    public EntryActionsHandler presenter;

    /**
     * Set in onAttach only when the host implements ItemActions, and cleared in onDetach.
     * onViewCreated copies it into presenter as redirectHandler, so the handler gets null if the
     * host lacks that interface.
     */
    public ItemActions parentCallbacks;
    /**
     * Set in onAttach only when the host implements EventHandler, and cleared in onDetach.
     * onActivityResult calls it for the goal result without a null check.
     */
    public EventHandler activityCallbacks;

    /**
     * Notifier taken from Modules. dataObserver is added to it in onResume and in onRefresh, and
     * removed in onPause.
     */
    public ListenerHost dataChangeNotifier;
    /**
     * A single observer instance created once per view, so the object removed in onPause is the
     * same one that was added.
     */
    public JournalToggleListener dataObserver;
    /**
     * Read by the delayed runnable in restoreScrollPosition, which scrolls only while the flag is
     * true and then sets it to false. One request therefore leads to at most one scroll.
     */
    public boolean pendingScrollToTop;

    @Override
    public final String getScreenName() {
        // A fixed string that names this screen to the base class.
        return "JournalFragment";
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Each interface is checked on its own, so a host may provide one, both or neither. A
        // field whose interface does not match keeps its current value, which is null after
        // construction or after onDetach.
        if (context instanceof ItemActions) {
            parentCallbacks = (ItemActions) context;
        }
        if (context instanceof EventHandler) {
            activityCallbacks = (EventHandler) context;
        }
    }

    @Override
    public final void onViewCreated(View view) {
        // Dependencies are resolved here, when the view is created, so journalDataSource,
        // dataChangeNotifier and dataObserver stay null until this method runs. onResume, onPause
        // and onRefresh call methods on them and depend on that order.
        journalDataSource = Modules.get(EntryDialogView.class);
        dataChangeNotifier = Modules.get(ListenerHost.class);
        dataObserver = new JournalToggleListener(this);
        // Five result launchers are registered, each with its own callback object bound to this
        // fragment. firstLauncher and thirdLauncher are handed to the handler below, so these
        // assignments must come before the handler is configured, or it would receive null
        // launchers.
        intentLauncher = registerForResult(new CallbackDispatcher(5, this), new StartActivityForResult());
        firstLauncher = registerForResult(new OnboardingCallback(this), new StartActivityForResult());
        secondIntentLauncher = registerForResult(new ActionCallbacks(12, this), new StartActivityForResult());
        thirdLauncher = registerForResult(new LaunchResultCallback(10, this), new StartActivityForResult());
        fourthLauncher = registerForResult(new ResultHandler(12, this), new StartActivityForResult());

        // The handler gets the context, the activity, this fragment in two argument positions,
        // this controller callback and a true flag. More fields are then assigned directly after
        // construction.
        ControllerCallback controllerCallback = new ControllerCallback(12, this);
        Context context = requireContext();
        FragmentActivity manager = requireActivity();
        // presenter is assigned right after construction, so the card sections built below can
        // read the handler from it.
        EntryActionsHandler actionsHandler = new EntryActionsHandler(context, manager, this, this, controllerCallback, true);
        // The wiring after construction sets the fragment back-reference, the fasting and date
        // listeners, both launchers and the host redirect. Nothing here is passed through the
        // constructor, so leaving out one of these lines leaves that field unset on the handler.
        actionsHandler.fragment = this;
        presenter = actionsHandler;
        actionsHandler.fastingListener = new JournalActionListener(this);
        actionsHandler.dateProvider = new MultiEventListener(9, this);
        actionsHandler.intentLauncherA = firstLauncher;
        // Copies the reference parentCallbacks holds right now. A later onAttach changes the
        // fragment field but not the reference the handler already holds.
        actionsHandler.redirectHandler = parentCallbacks;
        actionsHandler.intentLauncherB = thirdLauncher;
        LayoutInflater.from(getContext());

        // The pool receives an empty map by direct field assignment and then serves as the card
        // section's photoSection.
        ObjectPool objectPool = new ObjectPool();
        objectPool.poolsByClass = new HashMap<>();
        EntryActionsHandler handler = presenter;
        // Builds the section tree under one DayEntryCardSection. Each child section gets a
        // listener constructed with cardSection as its argument. The parent reports to the same
        // EntryActionsHandler that presenter holds.
        DayEntryCardSection cardSection = new DayEntryCardSection();
        cardSection.photoSection = objectPool;
        cardSection.listener = handler;
        // The drinks chain is nested: ViewWithCallback wraps both the card section and the
        // handler, becomes the chart of a WeightSection, and that section is stored as
        // moodSection.
        ViewWithCallback drinksListener = new ViewWithCallback(cardSection, handler);
        WeightSection drinksSection = new WeightSection();
        drinksSection.chart = drinksListener;
        cardSection.moodSection = drinksSection;
        // The activity and tag lists start empty and goalSection is explicitly null. Code that
        // reads them must therefore handle an empty list and a null section.
        cardSection.activitySection = new ArrayList<>();
        cardSection.tagSection = new ArrayList<>();
        cardSection.goalSection = null;
        // The two fasting panes share the MealCardBinder type but use different listeners: the
        // left pane uses FastingBannerListener and the right uses FastingBannerClickListener.
        // restoreScrollPosition checks leftPane first when picking a scroll target.
        FastingBannerListener topBannerListener = new FastingBannerListener(cardSection);
        MealCardBinder fastingTopSection = new MealCardBinder(topBannerListener);
        cardSection.leftPane = fastingTopSection;
        FastingBannerClickListener bottomBannerListener = new FastingBannerClickListener(cardSection);
        MealCardBinder fastingBottomSection = new MealCardBinder(bottomBannerListener);
        cardSection.rightPane = fastingBottomSection;
        // The rating, notes and macronutrient sections follow one pattern. A holder is created
        // around cardSection, the section is created, the holder is assigned as its listener or
        // price formatter, and the section is attached to cardSection.
        PresenterHolder premiumListener = new PresenterHolder(cardSection);
        ProductBinder premiumSection = new ProductBinder();
        premiumSection.priceFormatter = premiumListener;
        cardSection.ratingSection = premiumSection;
        HostHolder expirationListener = new HostHolder(cardSection);
        InfoRowHolder expirationSection = new InfoRowHolder();
        expirationSection.listener = expirationListener;
        cardSection.notesSection = expirationSection;
        ScreenLauncher caloriesListener = new ScreenLauncher(cardSection);
        MacronutrientsSection caloriesSection = new MacronutrientsSection();
        caloriesSection.listener = caloriesListener;
        caloriesSection.items = new ArrayList<>();
        cardSection.macronutrientSection = caloriesSection;
        // cardController is the same object as cardSection, so the bindings and visibility set on
        // cardSection below are seen through cardController later.
        cardController = cardSection;

        // From here on, each section is bound to its part of the inflated layout. detailsSentence
        // is the panel binding that inflateBinding built from the card views.
        SettingsPanelBinding panelCards = ((DetailsBinding) binding).detailsSentence;
        cardSection.binding = panelCards;
        // The whole panel is hidden right after its binding is assigned, before the individual
        // cards are configured.
        cardSection.hide();
        TextView buttonEdit = panelCards.titleSectionLeftView;
        buttonEdit.setOnClickListener(new ActionClickListener(2, cardSection));
        // The accent color comes from the current theme's accent resource, read through the card
        // section's context.
        ThemeColors themeColors = ThemeColors.current();
        buttonEdit.setTextColor(cardSection.getContext().getColor(themeColors.accentColorRes));

        // Drinks card. The root gets a top-to-bottom gradient with two stops: index 0 is the
        // gradient top color and index 1 the gradient bottom color, both read through the
        // section's context.
        CardScaleBinding drinksCard = panelCards.feelingsCardView;
        drinksSection.binding = drinksCard;
        View drinksRoot = drinksCard.root;
        Context drinksContext = drinksSection.getContext();
        int[] gradientColors = new int[2];
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        gradientColors[0] = drinksContext.getColor(R.color.predefined_blue_gradient_top);
        gradientColors[1] = drinksContext.getColor(R.color.predefined_blue_gradient_bottom);
        drinksRoot.setBackground(new GradientDrawable(orientation, gradientColors));
        ScaleBarLineView drinksScale = drinksCard.scaleBar;
        // The scale bar's corner radius is the large_margin dimension converted to pixels, and its
        // track uses the white_transparent_20 color.
        drinksScale.setRadius(DrawableUtils.getDimensionPixels(R.dimen.large_margin, drinksSection.getContext()));
        drinksScale.setBackgroundColor(drinksSection.getContext().getColor(R.color.white_transparent_20));
        // Both ends of the scale line read the same drink_card_scale_color, so the line has one
        // color, while the overlay below gets two different ends.
        int scaleLineColor = drinksSection.getContext().getColor(R.color.drink_card_scale_color);
        int scaleLineColorEnd = drinksSection.getContext().getColor(R.color.drink_card_scale_color);
        drinksScale.startColor = scaleLineColor;
        drinksScale.endColor = scaleLineColorEnd;
        // The overlay ends are blends of the gradient top and bottom colors, with ratios 0.6 and
        // 0.8. This ties the overlay to the card's background pair instead of separate resources.
        int barColorStart = ColorBlender.blend(0.6F, drinksSection.getContext().getColor(R.color.predefined_blue_gradient_top),
                drinksSection.getContext().getColor(R.color.predefined_blue_gradient_bottom));
        int barColorEnd = ColorBlender.blend(0.8F, drinksSection.getContext().getColor(R.color.predefined_blue_gradient_top),
                drinksSection.getContext().getColor(R.color.predefined_blue_gradient_bottom));
        drinksScale.overlayStartColor = barColorStart;
        drinksScale.overlayEndColor = barColorEnd;
        // The scale, icon, title and value start INVISIBLE rather than GONE. They keep their
        // layout space, so the card does not change size when data fills them.
        drinksScale.setVisibility(View.INVISIBLE);
        drinksCard.icon.setVisibility(View.INVISIBLE);
        drinksCard.textTitle.setVisibility(View.INVISIBLE);
        drinksCard.textValue.setVisibility(View.INVISIBLE);
        // The log area gets a ripple background in the translucent white color with the
        // corner_radius_large radius.
        View drinksLog = drinksCard.layoutStart;
        Context logContext = drinksSection.getContext();
        int logColor = drinksSection.getContext().getColor(R.color.white_transparent_20);
        int logRadius = DrawableUtils.getDimensionPixels(R.dimen.corner_radius_large, drinksSection.getContext());
        drinksLog.setBackground(ViewUtils.createRippleBackground(logContext, logColor, logRadius, 0, 0));
        // The drinks card has three click targets, each with its own listener over drinksSection:
        // the log area, the plus button and, below, the whole card root.
        drinksLog.setOnClickListener(new DebugClickListener4(4, drinksSection));
        CircleButton plusButton = drinksCard.button;
        plusButton.setOnClickListener(new DebugMenuClickListener2(7, drinksSection));
        // The plus button's colors depend on dark mode, which is checked once per property. In
        // dark mode the circle is white_transparent_20 and the icon white. In light mode the
        // circle is white and the icon predefined_blue_gradient_bottom, so the icon shows against
        // the white circle. The icon test is negated, which is why its branches read in the
        // opposite order.
        plusButton.setBackgroundCircleColor(ViewUtils.isDarkMode(drinksSection.getContext()) ? R.color.white_transparent_20
                : R.color.white);
        plusButton.setIconResWithColor(R.drawable.ic_menu_plus,
                !ViewUtils.isDarkMode(drinksSection.getContext()) ? R.color.predefined_blue_gradient_bottom : R.color.white);
        drinksCard.root.setOnClickListener(new OnClickDispatcher(5, drinksSection));
        // The edit button is set to GONE only after its listener and color are in place, so
        // showing it later needs no further setup.
        buttonEdit.setVisibility(View.GONE);

        // Both fasting banners are set up the same way: bind, make the title, description and
        // button text INVISIBLE, then hide the section. The widget card feeds the left pane and
        // the stats card the right pane.
        FastingCardBinding fastingTop = cardSection.binding.widgetFastingCard;
        fastingTopSection.binding = fastingTop;
        fastingTop.textTitle.setVisibility(View.INVISIBLE);
        fastingTop.textDescription.setVisibility(View.INVISIBLE);
        fastingTop.textButton.setVisibility(View.INVISIBLE);
        fastingTopSection.hide();
        FastingCardBinding fastingBottom = cardSection.binding.statsFastingCard;
        fastingBottomSection.binding = fastingBottom;
        fastingBottom.textTitle.setVisibility(View.INVISIBLE);
        fastingBottom.textDescription.setVisibility(View.INVISIBLE);
        fastingBottom.textButton.setVisibility(View.INVISIBLE);
        fastingBottomSection.hide();

        // cardSection.binding is cast back to SettingsPanelBinding. It holds the panelCards object
        // assigned above, so the cast succeeds.
        TaggedActionBinding premiumCard = ((SettingsPanelBinding) cardSection.binding).titleWidgetSection;
        premiumSection.binding = premiumCard;
        premiumCard.label3.setVisibility(View.INVISIBLE);
        premiumCard.tag.setVisibility(View.INVISIBLE);
        premiumCard.label1.setVisibility(View.INVISIBLE);
        premiumCard.label2.setVisibility(View.INVISIBLE);
        premiumCard.actionButton.setVisibility(View.INVISIBLE);
        // The premium card has two click paths, the close button and the whole card. Both report
        // to premiumSection through different listeners, and its labels, tag and action button
        // start INVISIBLE.
        premiumCard.closeButton.setOnClickListener(new SecondaryActionClickListener(5, premiumSection));
        premiumCard.rootView.setOnClickListener(new ViewClickListener(4, premiumSection));
        premiumSection.hide();

        CircleButtonCardBinding expirationCard = ((SettingsPanelBinding) cardSection.binding).serviceCircleCard;
        MaterialCardView expirationRoot = expirationCard.rootView;
        expirationSection.binding = expirationCard;
        // Dark mode is read once and reused for both the card and the close-button colors. Dark
        // mode gives a gray card with a paper_gray circle; light mode gives dark_gray with
        // light_gray.
        boolean darkTheme = ViewUtils.isDarkMode(expirationSection.getContext());
        int cardColor = expirationSection.getContext().getColor(darkTheme ? R.color.gray : R.color.dark_gray);
        CircleButton closeButton = expirationCard.button;
        // The card and the background of its inner RelativeLayout get the same color, so the inner
        // layer matches the card. The inner background must already be a GradientDrawable,
        // otherwise the cast throws ClassCastException.
        expirationRoot.setCardBackgroundColor(cardColor);
        ((GradientDrawable) ((RelativeLayout) expirationCard.content.held).getBackground()).setColor(cardColor);
        closeButton.setBackgroundCircleColor(darkTheme ? R.color.paper_gray : R.color.light_gray);
        expirationCard.title.setVisibility(View.INVISIBLE);
        expirationCard.subtitle.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.INVISIBLE);
        // The close button and the card root get separate listeners. The close button starts
        // INVISIBLE together with the title and subtitle.
        closeButton.setOnClickListener(new ClickActionListener2(3, expirationSection));
        expirationRoot.setOnClickListener(new ActivityClickListener3(4, expirationSection));
        expirationSection.hide();

        // Calories card. ringContainer1, divider and row7 are set to GONE, so they take no space
        // at all.
        StatisticsCardBinding caloriesCard = cardSection.binding.serviceMoodStatsView;
        caloriesSection.binding = caloriesCard;
        caloriesCard.ringContainer1.setVisibility(View.GONE);
        caloriesCard.divider.setVisibility(View.GONE);
        caloriesCard.row7.setVisibility(View.GONE);
        // The large ring runs from the orange bottom color to the orange top color, the reverse of
        // the small ring below. refresh is called right after the two color fields are assigned.
        RingWithProgress progressLarge = caloriesCard.ring2;
        int largeStartColor = caloriesSection.getContext().getColor(R.color.predefined_orange_gradient_bottom);
        int largeEndColor = caloriesSection.getContext().getColor(R.color.predefined_orange_gradient_top);
        progressLarge.startColor = largeStartColor;
        progressLarge.endColor = largeEndColor;
        progressLarge.refresh();
        // Large ring geometry: a 40-degree cutout, rotated 180 degrees, with rounded caps and a
        // 14dp stroke converted to pixels through the section's context.
        progressLarge.setCutoutInDegrees(40.0F);
        progressLarge.setRotationInDegrees(180.0F);
        progressLarge.setRoundedCaps(true);
        progressLarge.setStrokeWidth(ViewUtils.dpToPx(14, caloriesSection.getContext()));
        RingWithProgress progress = caloriesCard.ring1;
        int startColor = caloriesSection.getContext().getColor(R.color.predefined_orange_gradient_top);
        int endColor = caloriesSection.getContext().getColor(R.color.predefined_orange_gradient_bottom);
        progress.startColor = startColor;
        progress.endColor = endColor;
        progress.refresh();
        // The small ring uses a narrower 30-degree cutout and an 8dp stroke, and starts at
        // progress 0.25 before any data is bound.
        progress.setCutoutInDegrees(30.0F);
        progress.setRotationInDegrees(180.0F);
        progress.setRoundedCaps(true);
        progress.setStrokeWidth(ViewUtils.dpToPx(8, caloriesSection.getContext()));
        progress.setProgress(0.25F);
        // Text colors: value6 and value3 use the orange bottom color, while value5 and titleBurned
        // use the blue bottom color.
        int orangeColor = caloriesSection.getContext().getColor(R.color.predefined_orange_gradient_bottom);
        caloriesCard.value6.setTextColor(orangeColor);
        caloriesCard.value3.setTextColor(orangeColor);
        int blueColor = caloriesSection.getContext().getColor(R.color.predefined_blue_gradient_bottom);
        caloriesCard.value5.setTextColor(blueColor);
        caloriesCard.titleBurned.setTextColor(blueColor);
        // Builds the three macronutrient rows. macronutrientLayoutIds must hold at least three
        // ids, or indexing throws ArrayIndexOutOfBoundsException. The findViewById result goes to
        // ScaleBarBinding.bind unchecked. Rows are added to items in index order, so items.get(0)
        // belongs to macronutrientLayoutIds[0].
        for (int i = 0; i < 3; i++) {
            int layoutId = MacronutrientsSection.macronutrientLayoutIds[i];
            // Each row gets its own listener and section. Every listener is constructed over
            // caloriesSection, the parent, not over the row.
            ActionCallbacks rowListener = new ActionCallbacks(6, caloriesSection);
            GoalDataAdapter rowSection = new GoalDataAdapter();
            rowSection.listener = rowListener;
            ScaleBarBinding row = ScaleBarBinding.bind(caloriesCard.root.findViewById(layoutId));
            rowSection.binding = row;
            row.textTitle.setVisibility(View.INVISIBLE);
            row.textValue.setVisibility(View.INVISIBLE);
            ScaleBarLineView rowScale = row.scaleBar;
            rowScale.setVisibility(View.INVISIBLE);
            // The row scale's radius is 4dp in pixels. The text, scale and icon start INVISIBLE,
            // and the row section is hidden before it is added to the list.
            rowScale.setRadius(ViewUtils.dpToPx(4, rowSection.getContext()));
            row.icon.setVisibility(View.INVISIBLE);
            rowSection.hide();
            caloriesSection.items.add(rowSection);
        }
        // row2 is set to GONE. The flame icon is drawn as a gradient bitmap of ic_60_calories
        // between the orange bottom and top colors.
        caloriesCard.row2.setVisibility(View.GONE);
        ImageView flameIcon = caloriesCard.icon;
        Context caloriesContext = caloriesSection.getContext();
        flameIcon.setImageDrawable(DrawableUtils.createGradientBitmap(caloriesContext, R.drawable.ic_60_calories,
                caloriesContext.getColor(R.color.predefined_orange_gradient_bottom),
                caloriesContext.getColor(R.color.predefined_orange_gradient_top)));
        // Seven separate click targets on the calories card, each with its own listener over
        // caloriesSection. The calories section itself is hidden once they are all set.
        caloriesCard.layoutRing.setOnClickListener(new ClickActionListener2(2, caloriesSection));
        caloriesCard.layoutGoal.setOnClickListener(new ActivityClickListener3(3, caloriesSection));
        caloriesCard.row3.setOnClickListener(new MoreMenuClickListener(5, caloriesSection));
        caloriesCard.layoutOpenGoal.setOnClickListener(new SectionClickHandler(2, caloriesSection));
        caloriesCard.titleText.setOnClickListener(new MenuClickListener(5, caloriesSection));
        caloriesCard.layoutLeft.setOnClickListener(new MiscClickHandler(5, caloriesSection));
        caloriesCard.layoutMiddle.setOnClickListener(new MainClickListener(5, caloriesSection));
        caloriesSection.hide();

        // Show-today banner: a ScreenPresenter fed by a MultiActionCallback2 over this fragment.
        // It is stored in calendarController so loadDayData can toggle it.
        MultiActionCallback2 showTodayListener = new MultiActionCallback2(10, this);
        ScreenPresenter showTodaySection = new ScreenPresenter();
        showTodaySection.dataSource = showTodayListener;
        calendarController = showTodaySection;
        CardLayoutBinding showTodayBinding = ((DetailsBinding) binding).emptyView;
        MaterialCardView showTodayButton = showTodayBinding.card;
        showTodaySection.binding = showTodayBinding;
        ThemeColors colors = ThemeColors.current();
        // The card takes the theme accent color. Both the card and its surrounding layout get
        // listeners, then the layout is set to GONE and the presenter hidden until loadDayData
        // shows it for a date other than the newest.
        showTodayButton.setCardBackgroundColor(showTodaySection.getContext().getColor(colors.accentColorRes));
        showTodayButton.setOnClickListener(new com.google.android.material.datepicker.BackupLogOutClickListeners(6, showTodaySection));
        View showTodayLayout = showTodayBinding.layout;
        showTodayLayout.setOnClickListener(new com.google.android.material.datepicker.BackupRestoreClickListeners(5, showTodaySection));
        showTodayLayout.setVisibility(View.GONE);
        showTodaySection.hide();

        // The calendar list is bound last, with a listener that holds this fragment.
        AchievementsCalendarListener dateListener = new AchievementsCalendarListener(this);
        scrollListenerHelper = new CalendarBinder(dateListener);
        // setupRecyclerView receives the calendar RecyclerView found by inflateBinding.
        scrollListenerHelper.setupRecyclerView(((DetailsBinding) binding).recyclerView);

        // The scroll listener is registered after every section exists, so no scroll event arrives
        // while setup is still running.
        scrollChangedListener = new JournalScrollListener(this);
        ((DetailsBinding) binding).scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The host's top bar data may be null. In that case the day is not reloaded, but the
        // registrations below still happen.
        TopBarData data = host.getTopBarData();
        if (data != null) {
            loadDayData(data.getVisibleDate(), data.getNewestDate());
        }

        // Order on resume: add the notifier observer, restore pane and scroll state, then register
        // with the data source and the drink store. onPause removes the data source, notifier and
        // drink store registrations.
        dataChangeNotifier.addListener(dataObserver);
        restoreScrollPosition();
        journalDataSource.register(this);
        // The drink controller registers itself with its own store and then refreshes its sheet,
        // so the sheet reflects the store's data each time the screen resumes.
        DrinkEntryController drinkController = presenter.drinkEntryController;
        drinkController.drinkStore.register(drinkController);
        drinkController.refreshSheet();
    }

    @Override
    public final void onPause() {
        // Unregisters from the data source first, then removes the notifier observer, then the
        // drink controller's store registration, and calls super.onPause last.
        journalDataSource.unregister(this);
        dataChangeNotifier.removeListener(dataObserver);
        DrinkEntryController drinkController = presenter.drinkEntryController;
        drinkController.drinkStore.unregister(drinkController);
        super.onPause();
    }

    @Override
    public final void onDestroyView() {
        DrinkEntryController drinkController = presenter.drinkEntryController;
        // Any open drink sheet is dismissed and its edit launcher unregistered before the view
        // goes away.
        drinkController.dismissSheet();
        drinkController.editLauncher.unregister();
        // The view is already detached here, so the listener is taken off the window's observer.
        requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        // Drops both host references so the fragment does not hold on to the host it left. The
        // next onAttach sets them again if the new host implements the interfaces.
        parentCallbacks = null;
        activityCallbacks = null;
        super.onDetach();
    }

    @Override
    public final void onRefresh() {
        // Repeats the reload part of onResume: reload for the top bar's dates, add dataObserver
        // and restore pane and scroll state. Unlike onResume it does not register with the data
        // source or the drink store.
        var data = host.getTopBarData();
        if (data != null) {
            loadDayData(data.getVisibleDate(), data.getNewestDate());
        }

        dataChangeNotifier.addListener(dataObserver);
        restoreScrollPosition();
    }

    public final void restoreScrollPosition() {
        var data = host.getTopBarData();
        // With no top bar data, or a visible date other than today, the panes are bound EMPTY and
        // no scroll is scheduled. LocalDate.now uses the system clock in the default time zone, so
        // "today" follows the device's zone.
        if (data == null || !LocalDate.now().equals(data.getVisibleDate())) {
            cardController.bindPanes(MealCardBinder.CardState.EMPTY);
            return;
        }

        // When the card section is not shown, the panes keep their current state and no scroll is
        // scheduled.
        if (!cardController.isShown()) return;

        // For today, the pane state comes from the data source's createAiDialog, called with the
        // current context.
        cardController.bindPanes(journalDataSource.createAiDialog(getContext()));

        // Scrolls once to whichever fasting banner is shown.
        ((DetailsBinding) binding).scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable runs one second later and reads pendingScrollToTop and
                // cardController at that moment, so a flag set during the delay still takes
                // effect.
                if (!pendingScrollToTop) return;

                // The top banner is preferred; the bottom banner is used only when the top one is
                // not shown. -1 means "no target" and covers a missing section binding, a missing
                // banner binding, or neither banner being shown.
                DayEntryCardSection cardSection = cardController;
                BasePresenter bottomBanner = cardSection.rightPane;
                BasePresenter topBanner = cardSection.leftPane;
                int scrollPosition;
                if (cardSection.binding != null) {
                    if (topBanner.isShown()) {
                        ViewBinding bannerBinding = topBanner.binding;
                        if (bannerBinding != null) {
                            // The target is the banner root's getTop value, which is its top edge
                            // relative to its parent view.
                            scrollPosition = ((FastingCardBinding) bannerBinding).rootView.getTop();
                        } else {
                            scrollPosition = -1;
                        }
                    } else if (bottomBanner.isShown()) {
                        ViewBinding bannerBinding = bottomBanner.binding;
                        if (bannerBinding != null) {
                            scrollPosition = ((FastingCardBinding) bannerBinding).rootView.getTop();
                        } else {
                            scrollPosition = -1;
                        }
                    } else {
                        scrollPosition = -1;
                    }
                } else {
                    scrollPosition = -1;
                }
                // Example: top banner hidden and bottom banner shown with a root top of 420 px
                // gives smoothScrollTo(0, 420). If neither banner is shown, nothing scrolls.
                if (scrollPosition != -1) {
                    ((DetailsBinding) binding).scrollView.smoothScrollTo(0, scrollPosition);
                }

                // Reset whether or not a scroll happened, so the first delayed run uses up the
                // request.
                pendingScrollToTop = false;
            }
        }, 1000);
    }

    public final void loadDayData(final LocalDate visibleDate, final LocalDate newestDate) {
        // Returns early when the fragment is not added, because the calls below need its context
        // and sections.
        if (!isAdded()) return;

        // For any day other than today, the fasting panes are reset to EMPTY, but loading
        // continues. visibleDate must not be null, since equals is called on it when a current
        // entry exists.
        if (!LocalDate.now().equals(visibleDate)) {
            cardController.bindPanes(MealCardBinder.CardState.EMPTY);
        }

        // If the data source reports a current entry for another date, the host is asked to select
        // that date and loading stops here; the entry stays cached. Example: visible date is today
        // and the entry is dated yesterday, so host.onDateSelected(yesterday) is called and the
        // method returns.
        DayEntry dayEntry = journalDataSource.getCurrentEntry();
        if (dayEntry != null) {
            currentDayEntry = dayEntry;
            if (!visibleDate.equals(dayEntry.getLocalDate())) {
                host.onDateSelected(dayEntry.getLocalDate());
                return;
            }
        }

        // When getCurrentEntry returned null, the cached field is reused, so the entry passed on
        // may be from an earlier load or null.
        DayEntry entry = currentDayEntry;
        MultiActionListener4 entryListener = new MultiActionListener4(10, this);
        // The entry listener is wrapped in a JournalContentListener bound to this fragment, and
        // passed to the data source with the visible date.
        journalDataSource.showEntryDialog(getContext(), visibleDate, entry, new JournalContentListener(this, entryListener));

        // Example: when the visible date equals the newest date, the show-today banner is hidden;
        // when it is one day before the newest, the banner is shown. newestDate must not be null,
        // since equals is called on it.
        if (newestDate.equals(visibleDate)) {
            calendarController.hide();
        } else {
            calendarController.show();
        }

        // The date range request runs after the banner is toggled and has its own result listener.
        journalDataSource.showDateRangeDialog(getContext(), visibleDate, newestDate, new ResultDispatcher3(4, this));
    }

    @Override
    public final void onItemClick(int position, Object item) {
    }

    @Override
    public final void onCreateGoal() {
        // Goal creation is left entirely to presenter. Like the other sheet callbacks below, it
        // relies on presenter having been built in onViewCreated.
        presenter.onCreateGoal();
    }

    @Override
    public final void onEntryOpen(DayEntry entry, FormGroup form) {
        presenter.onEntryOpen(entry, form);
    }

    @Override
    public final void onEntryDuplicate(DayEntry entry, FormGroup form) {
        presenter.onEntryDuplicate(entry, form);
    }

    @Override
    public final void onEntryEdit(WeightEntry entry) {
        presenter.onEntryEdit(entry);
    }

    @Override
    public final void onEntryDelete(DayEntry entry, FormGroup form) {
        presenter.onEntryDelete(entry, form);
    }

    @Override
    public final void onEntryDelete(WeightEntry entry) {
        // Overload for weight entries, separate from the DayEntry and FormGroup version above.
        // Both are passed to presenter unchanged.
        presenter.onEntryDelete(entry);
    }

    @Override
    public final void onStats() {
        presenter.onStats();
    }

    @Override
    public final void onSettings() {
        presenter.onSettings();
    }

    @Override
    public final Boolean isTopBarEnabled() {
        // Returns TRUE once the scroll view has moved below its top, FALSE when it is at the top,
        // and null when the fragment is not added. Callers that unbox the result must check for
        // null first.
        if (isAdded()) {
            return ((DetailsBinding) binding).scrollView.getScrollY() > 0;
        }
        return null;
    }

    @Override
    public final void refreshContent() {
        // Scrolls smoothly back to the top. Does nothing when the fragment is not added.
        if (isAdded()) {
            ((DetailsBinding) binding).scrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public final void updateTopBar(TopBarData data) {
        // Unlike onResume, this does not check data for null, so callers must pass non-null top
        // bar data.
        loadDayData(data.getVisibleDate(), data.getNewestDate());
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching to the container, leaving the parent to add the root. Every
        // required view is then looked up, and the method fails at the first one that is missing.
        View root = inflater.inflate(R.layout.fragment_journal, container, false);

        // id always holds the id currently being looked up. When a lookup returns null, the nested
        // ifs fall through to the throw at the end, and the message names that id.
        int id;
        id = R.id.layout_journal_container;
        // Lookups are scoped to a subtree: card views are searched inside panelContainer, calories
        // views inside caloriesCard, and so on. This matters because badge, btn_close, text_title
        // and text_description are searched in both the expiration banner and the premium card,
        // and each search must return that card's own view.
        View panelContainer = UtilsHelper.findViewByIdRecursive(root, R.id.layout_journal_container);
        if (panelContainer != null) {
            id = R.id.button_edit;
            TextView btnEdit = UtilsHelper.findViewByIdRecursive(panelContainer, R.id.button_edit);
            if (btnEdit != null) {
                id = R.id.container_cards;
                LinearLayout cardsContainer = UtilsHelper.findViewByIdRecursive(panelContainer, R.id.container_cards);
                if (cardsContainer != null) {
                    id = R.id.container_items;
                    LinearLayout itemContainer = UtilsHelper.findViewByIdRecursive(panelContainer, R.id.container_items);
                    if (itemContainer != null) {
                        id = R.id.layout_calories_card;
                        // Every view from here through value_remaining is searched only inside the
                        // calories card subtree.
                        View caloriesCard = UtilsHelper.findViewByIdRecursive(panelContainer, R.id.layout_calories_card);
                        if (caloriesCard != null) {
                            id = R.id.button_set_calorie_goal;
                            TextView btnSetGoal = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.button_set_calorie_goal);
                            if (btnSetGoal != null) {
                                id = R.id.divider;
                                View divider1 = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.divider);
                                if (divider1 != null) {
                                    id = R.id.icon_flame;
                                    ImageView iconFlame = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.icon_flame);
                                    if (iconFlame != null) {
                                        id = R.id.icon_redirect;
                                        CircleButton btnRedirect = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.icon_redirect);
                                        if (btnRedirect != null) {
                                            id = R.id.layout_burned;
                                            LinearLayout layoutBurned = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.layout_burned);
                                            if (layoutBurned != null) {
                                                id = R.id.layout_burned_calories;
                                                LinearLayout layoutBurnedCal = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.layout_burned_calories);
                                                if (layoutBurnedCal != null) {
                                                    id = R.id.layout_food_and_drinks;
                                                    LinearLayout layoutFoodDrinks = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.layout_food_and_drinks);
                                                    if (layoutFoodDrinks != null) {
                                                        id = R.id.layout_goal;
                                                        LinearLayout layoutGoal = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.layout_goal);
                                                        if (layoutGoal != null) {
                                                            id = R.id.layout_large_form;
                                                            RelativeLayout layoutLargeForm = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.layout_large_form);
                                                            if (layoutLargeForm != null) {
                                                                id = R.id.layout_left;
                                                                LinearLayout layoutLeft = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.layout_left);
                                                                if (layoutLeft != null) {
                                                                    id = R.id.layout_macronutrient_1;
                                                                    View macroLayout1 = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.layout_macronutrient_1);
                                                                    if (macroLayout1 != null) {
                                                                        ScaleBarBinding.bind(macroLayout1);

                                                                        id = R.id.layout_macronutrient_2;
                                                                        View macroLayout2 = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.layout_macronutrient_2);
                                                                        if (macroLayout2 != null) {
                                                                            ScaleBarBinding.bind(macroLayout2);

                                                                            id = R.id.layout_macronutrient_3;
                                                                            View macroLayout3 = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.layout_macronutrient_3);
                                                                            if (macroLayout3 != null) {
                                                                                ScaleBarBinding.bind(macroLayout3);

                                                                                id = R.id.layout_macronutrients;
                                                                                LinearLayout layoutMacronutrients = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.layout_macronutrients);
                                                                                if (layoutMacronutrients != null) {
                                                                                    id = R.id.layout_middle;
                                                                                    RelativeLayout layoutMiddle = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.layout_middle);
                                                                                    if (layoutMiddle != null) {
                                                                                        id = R.id.layout_middle_overlay;
                                                                                        FrameLayout layoutMiddleOverlay = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.layout_middle_overlay);
                                                                                        if (layoutMiddleOverlay != null) {
                                                                                            id = R.id.layout_open_goal;
                                                                                            LinearLayout layoutOpenGoal = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.layout_open_goal);
                                                                                            if (layoutOpenGoal != null) {
                                                                                                id = R.id.layout_remaining;
                                                                                                LinearLayout layoutRemaining = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.layout_remaining);
                                                                                                if (layoutRemaining != null) {
                                                                                                    id = R.id.layout_right;
                                                                                                    RelativeLayout layoutRight = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.layout_right);
                                                                                                    if (layoutRight != null) {
                                                                                                        id = R.id.layout_ring;
                                                                                                        RelativeLayout layoutRing = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.layout_ring);
                                                                                                        if (layoutRing != null) {
                                                                                                            id = R.id.layout_top;
                                                                                                            LinearLayout layoutTop = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.layout_top);
                                                                                                            if (layoutTop != null) {
                                                                                                                id = R.id.progress;
                                                                                                                RingWithProgress progressRing = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.progress);
                                                                                                                if (progressRing != null) {
                                                                                                                    id = R.id.progress_large;
                                                                                                                    RingWithProgress progressRingLarge = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.progress_large);
                                                                                                                    if (progressRingLarge != null) {
                                                                                                                        id = R.id.text_burned_calories;
                                                                                                                        TextView textBurnedCalories = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.text_burned_calories);
                                                                                                                        if (textBurnedCalories != null) {
                                                                                                                            id = R.id.text_open_goal;
                                                                                                                            TextView textOpenGoal = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.text_open_goal);
                                                                                                                            if (textOpenGoal != null) {
                                                                                                                                id = R.id.title_burned;
                                                                                                                                TextView titleBurned = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.title_burned);
                                                                                                                                if (titleBurned != null) {
                                                                                                                                    id = R.id.title_food_and_drinks;
                                                                                                                                    TextView titleFoodDrinks = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.title_food_and_drinks);
                                                                                                                                    if (titleFoodDrinks != null) {
                                                                                                                                        id = R.id.title_goal;
                                                                                                                                        TextView titleGoal = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.title_goal);
                                                                                                                                        if (titleGoal != null) {
                                                                                                                                            id = R.id.title_left;
                                                                                                                                            TextView titleLeft = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.title_left);
                                                                                                                                            if (titleLeft != null) {
                                                                                                                                                id = R.id.title_remaining;
                                                                                                                                                TextView titleRemaining = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.title_remaining);
                                                                                                                                                if (titleRemaining != null) {
                                                                                                                                                    id = R.id.value_burned;
                                                                                                                                                    TextView valueBurned = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.value_burned);
                                                                                                                                                    if (valueBurned != null) {
                                                                                                                                                        id = R.id.value_food_and_drinks;
                                                                                                                                                        TextView valueFoodDrinks = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.value_food_and_drinks);
                                                                                                                                                        if (valueFoodDrinks != null) {
                                                                                                                                                            id = R.id.value_goal;
                                                                                                                                                            TextView valueGoal = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.value_goal);
                                                                                                                                                            if (valueGoal != null) {
                                                                                                                                                                id = R.id.value_left;
                                                                                                                                                                TextView valueLeft = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.value_left);
                                                                                                                                                                if (valueLeft != null) {
                                                                                                                                                                    id = R.id.value_remaining;
                                                                                                                                                                    TextView valueRemaining = UtilsHelper.findViewByIdRecursive(caloriesCard, R.id.value_remaining);
                                                                                                                                                                    if (valueRemaining != null) {
                                                                                                                                                                        // The calories binding is assembled from the views
                                                                                                                                                                        // found above. The card root is cast to
                                                                                                                                                                        // MaterialCardView, so a root of another type throws
                                                                                                                                                                        // ClassCastException instead of the missing-view
                                                                                                                                                                        // error.
                                                                                                                                                                        StatisticsCardBinding calories = new StatisticsCardBinding((MaterialCardView) caloriesCard, btnSetGoal, divider1, iconFlame, layoutBurned, layoutBurnedCal, layoutFoodDrinks, layoutGoal, layoutLargeForm, layoutLeft, layoutMiddle, layoutOpenGoal, layoutRing, layoutTop, progressRing, progressRingLarge, textBurnedCalories, titleBurned, titleFoodDrinks, titleLeft, valueBurned, valueFoodDrinks, valueGoal, valueLeft, valueRemaining);

                                                                                                                                                                        id = R.id.layout_drinks_card;
                                                                                                                                                                        // The drinks card is found under panelContainer, and
                                                                                                                                                                        // its own views are then searched inside it.
                                                                                                                                                                        View drinksCard = UtilsHelper.findViewByIdRecursive(panelContainer, R.id.layout_drinks_card);
                                                                                                                                                                        if (drinksCard != null) {
                                                                                                                                                                            id = R.id.icon_glass;
                                                                                                                                                                            ImageView iconGlass = UtilsHelper.findViewByIdRecursive(drinksCard, R.id.icon_glass);
                                                                                                                                                                            if (iconGlass != null) {
                                                                                                                                                                                id = R.id.icon_plus;
                                                                                                                                                                                CircleButton iconPlus = UtilsHelper.findViewByIdRecursive(drinksCard, R.id.icon_plus);
                                                                                                                                                                                if (iconPlus != null) {
                                                                                                                                                                                    id = R.id.layout_log;
                                                                                                                                                                                    LinearLayout drinksLogLayout = UtilsHelper.findViewByIdRecursive(drinksCard, R.id.layout_log);
                                                                                                                                                                                    if (drinksLogLayout != null) {
                                                                                                                                                                                        id = R.id.root;
                                                                                                                                                                                        LinearLayout drinksRoot = UtilsHelper.findViewByIdRecursive(drinksCard, R.id.root);
                                                                                                                                                                                        if (drinksRoot != null) {
                                                                                                                                                                                            id = R.id.scale;
                                                                                                                                                                                            ScaleBarLineView drinksScale = UtilsHelper.findViewByIdRecursive(drinksCard, R.id.scale);
                                                                                                                                                                                            if (drinksScale != null) {
                                                                                                                                                                                                id = R.id.text_volume_left;
                                                                                                                                                                                                TextView textDrinkLeft = UtilsHelper.findViewByIdRecursive(drinksCard, R.id.text_volume_left);
                                                                                                                                                                                                if (textDrinkLeft != null) {
                                                                                                                                                                                                    id = R.id.text_volume_right;
                                                                                                                                                                                                    TextView textDrinkRight = UtilsHelper.findViewByIdRecursive(drinksCard, R.id.text_volume_right);
                                                                                                                                                                                                    if (textDrinkRight != null) {
                                                                                                                                                                                                        // The drinks binding also casts its root to
                                                                                                                                                                                                        // MaterialCardView, and expects the layout_log and
                                                                                                                                                                                                        // root views to be LinearLayouts, as their lookups
                                                                                                                                                                                                        // declare.
                                                                                                                                                                                                        CardScaleBinding drinks = new CardScaleBinding((MaterialCardView) drinksCard, iconGlass, iconPlus, drinksLogLayout, drinksRoot, drinksScale, textDrinkLeft, textDrinkRight);

                                                                                                                                                                                                        id = R.id.layout_expiration_banner;
                                                                                                                                                                                                        View expirationBanner = UtilsHelper.findViewByIdRecursive(panelContainer, R.id.layout_expiration_banner);
                                                                                                                                                                                                        if (expirationBanner != null) {
                                                                                                                                                                                                            id = R.id.badge;
                                                                                                                                                                                                            BadgeWithAppIcon badge2 = UtilsHelper.findViewByIdRecursive(expirationBanner, R.id.badge);
                                                                                                                                                                                                            if (badge2 != null) {
                                                                                                                                                                                                                id = R.id.btn_close;
                                                                                                                                                                                                                CircleButton btnClose = UtilsHelper.findViewByIdRecursive(expirationBanner, R.id.btn_close);
                                                                                                                                                                                                                if (btnClose != null) {
                                                                                                                                                                                                                    id = R.id.red_dot;
                                                                                                                                                                                                                    View redDot = UtilsHelper.findViewByIdRecursive(expirationBanner, R.id.red_dot);
                                                                                                                                                                                                                    if (redDot != null) {
                                                                                                                                                                                                                        // The red dot must be a RelativeLayout for the
                                                                                                                                                                                                                        // holder's cast to succeed.
                                                                                                                                                                                                                        ObjectHolder dot = new ObjectHolder((RelativeLayout) redDot);

                                                                                                                                                                                                                        id = R.id.text_description;
                                                                                                                                                                                                                        TextView textExpirationDesc = UtilsHelper.findViewByIdRecursive(expirationBanner, R.id.text_description);
                                                                                                                                                                                                                        if (textExpirationDesc != null) {
                                                                                                                                                                                                                            id = R.id.text_title;
                                                                                                                                                                                                                            TextView textExpirationTitle = UtilsHelper.findViewByIdRecursive(expirationBanner, R.id.text_title);
                                                                                                                                                                                                                            if (textExpirationTitle != null) {
                                                                                                                                                                                                                                // The expiration binding is built from its close
                                                                                                                                                                                                                                // button, dot holder and two texts, with the banner
                                                                                                                                                                                                                                // root cast to MaterialCardView.
                                                                                                                                                                                                                                CircleButtonCardBinding expiration = new CircleButtonCardBinding((MaterialCardView) expirationBanner, btnClose, dot, textExpirationDesc, textExpirationTitle);

                                                                                                                                                                                                                                id = R.id.layout_fasting_banner_bottom;
                                                                                                                                                                                                                                View fastingBanner1 = UtilsHelper.findViewByIdRecursive(panelContainer, R.id.layout_fasting_banner_bottom);
                                                                                                                                                                                                                                if (fastingBanner1 != null) {
                                                                                                                                                                                                                                    // Both fasting banners are bound with
                                                                                                                                                                                                                                    // FastingCardBinding.bind on their root. The other
                                                                                                                                                                                                                                    // cards instead build their bindings here from views
                                                                                                                                                                                                                                    // found one by one.
                                                                                                                                                                                                                                    FastingCardBinding fastingBottom = FastingCardBinding.bind(fastingBanner1);

                                                                                                                                                                                                                                    id = R.id.layout_fasting_banner_top;
                                                                                                                                                                                                                                    View fastingBanner2 = UtilsHelper.findViewByIdRecursive(panelContainer, R.id.layout_fasting_banner_top);
                                                                                                                                                                                                                                    if (fastingBanner2 != null) {
                                                                                                                                                                                                                                        FastingCardBinding fastingTop = FastingCardBinding.bind(fastingBanner2);

                                                                                                                                                                                                                                        id = R.id.layout_try_premium;
                                                                                                                                                                                                                                        View tryPremium = UtilsHelper.findViewByIdRecursive(panelContainer, R.id.layout_try_premium);
                                                                                                                                                                                                                                        if (tryPremium != null) {
                                                                                                                                                                                                                                            id = R.id.badge;
                                                                                                                                                                                                                                            BadgeWithAppIcon badge3 = UtilsHelper.findViewByIdRecursive(tryPremium, R.id.badge);
                                                                                                                                                                                                                                            if (badge3 != null) {
                                                                                                                                                                                                                                                id = R.id.btn_close;
                                                                                                                                                                                                                                                CircleButton btnClose2 = UtilsHelper.findViewByIdRecursive(tryPremium, R.id.btn_close);
                                                                                                                                                                                                                                                if (btnClose2 != null) {
                                                                                                                                                                                                                                                    id = R.id.button_buy;
                                                                                                                                                                                                                                                    RectangleButton buttonBuy = UtilsHelper.findViewByIdRecursive(tryPremium, R.id.button_buy);
                                                                                                                                                                                                                                                    if (buttonBuy != null) {
                                                                                                                                                                                                                                                        id = R.id.content_top;
                                                                                                                                                                                                                                                        LinearLayout contentTop = UtilsHelper.findViewByIdRecursive(tryPremium, R.id.content_top);
                                                                                                                                                                                                                                                        if (contentTop != null) {
                                                                                                                                                                                                                                                            id = R.id.layout_texts;
                                                                                                                                                                                                                                                            LinearLayout layoutTexts = UtilsHelper.findViewByIdRecursive(tryPremium, R.id.layout_texts);
                                                                                                                                                                                                                                                            if (layoutTexts != null) {
                                                                                                                                                                                                                                                                id = R.id.plus_tag;
                                                                                                                                                                                                                                                                PlusTag plusTag = UtilsHelper.findViewByIdRecursive(tryPremium, R.id.plus_tag);
                                                                                                                                                                                                                                                                if (plusTag != null) {
                                                                                                                                                                                                                                                                    id = R.id.text_description;
                                                                                                                                                                                                                                                                    TextView textPremDesc = UtilsHelper.findViewByIdRecursive(tryPremium, R.id.text_description);
                                                                                                                                                                                                                                                                    if (textPremDesc != null) {
                                                                                                                                                                                                                                                                        id = R.id.text_price;
                                                                                                                                                                                                                                                                        TextView textPremPrice = UtilsHelper.findViewByIdRecursive(tryPremium, R.id.text_price);
                                                                                                                                                                                                                                                                        if (textPremPrice != null) {
                                                                                                                                                                                                                                                                            id = R.id.text_title;
                                                                                                                                                                                                                                                                            TextView textPremTitle = UtilsHelper.findViewByIdRecursive(tryPremium, R.id.text_title);
                                                                                                                                                                                                                                                                            if (textPremTitle != null) {
                                                                                                                                                                                                                                                                                TaggedActionBinding premium = new TaggedActionBinding((MaterialCardView) tryPremium, btnClose2, buttonBuy, plusTag, textPremDesc, textPremPrice, textPremTitle);

                                                                                                                                                                                                                                                                                // The panel binding combines the five card bindings.
                                                                                                                                                                                                                                                                                // Its container must be a LinearLayout.
                                                                                                                                                                                                                                                                                SettingsPanelBinding panelCards = new SettingsPanelBinding((LinearLayout) panelContainer, btnEdit, cardsContainer, itemContainer, calories, drinks, expiration, fastingBottom, fastingTop, premium);

                                                                                                                                                                                                                                                                                id = R.id.layout_show_today;
                                                                                                                                                                                                                                                                                // The remaining lookups search from root again,
                                                                                                                                                                                                                                                                                // outside panelContainer.
                                                                                                                                                                                                                                                                                View showTodayLayout = UtilsHelper.findViewByIdRecursive(root, R.id.layout_show_today);
                                                                                                                                                                                                                                                                                if (showTodayLayout != null) {
                                                                                                                                                                                                                                                                                    id = R.id.button_show_today;
                                                                                                                                                                                                                                                                                    MaterialCardView buttonShowToday = UtilsHelper.findViewByIdRecursive(showTodayLayout, R.id.button_show_today);
                                                                                                                                                                                                                                                                                    if (buttonShowToday != null) {
                                                                                                                                                                                                                                                                                        // showTodayLayout is passed twice, as both the
                                                                                                                                                                                                                                                                                        // binding root and its layout field, so
                                                                                                                                                                                                                                                                                        // showTodayBinding.layout in onViewCreated is the
                                                                                                                                                                                                                                                                                        // same view as the root.
                                                                                                                                                                                                                                                                                        CardLayoutBinding infoBanner = new CardLayoutBinding((RelativeLayout) showTodayLayout, buttonShowToday, (RelativeLayout) showTodayLayout);

                                                                                                                                                                                                                                                                                        id = R.id.recycler_view_calendar;
                                                                                                                                                                                                                                                                                        RecyclerView recycler = UtilsHelper.findViewByIdRecursive(root, R.id.recycler_view_calendar);
                                                                                                                                                                                                                                                                                        if (recycler != null) {
                                                                                                                                                                                                                                                                                            id = R.id.scroll_view;
                                                                                                                                                                                                                                                                                            ScrollView scrollView = UtilsHelper.findViewByIdRecursive(root, R.id.scroll_view);
                                                                                                                                                                                                                                                                                            if (scrollView != null) {
                                                                                                                                                                                                                                                                                                // The success path. The inflated root must be a
                                                                                                                                                                                                                                                                                                // RelativeLayout, and this is the only return that
                                                                                                                                                                                                                                                                                                // leaves the method normally.
                                                                                                                                                                                                                                                                                                return new DetailsBinding((RelativeLayout) root, panelCards, infoBanner, recycler, scrollView);
                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the id into its
        // package:type/entry form for the message, and throws Resources.NotFoundException if the
        // id is unknown to root's Resources. Example: if layout_goal is absent, the message ends
        // with the resource name of layout_goal.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The launchers are assigned in onViewCreated, each with its own callback, and stay null
     * before that. firstLauncher and thirdLauncher are also given to presenter.
     */
    public ActivityResultLauncher<Intent> intentLauncher;
    public ActivityResultLauncher<Intent> firstLauncher;
    public ActivityResultLauncher<Intent> secondIntentLauncher;
    public ActivityResultLauncher<Intent> thirdLauncher;
    public ActivityResultLauncher<Intent> fourthLauncher;

    /**
     * Only this exact pair of request and result codes (a weight goal was set up) switches to GOALS. It requires
     * activityCallbacks to be set, which means the host implements EventHandler and the fragment
     * is attached.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 113 && resultCode == 101) {
            activityCallbacks.handleEvent(MainTab.GOALS);
        }
    }
}
