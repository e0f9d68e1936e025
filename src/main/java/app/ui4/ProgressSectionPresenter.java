/*
 * A simple view presenter over a frame layout that keeps the collaborators and row bindings of a
 * progress section. Its state pairs a settings editor state with a title row model, one for each
 * of the two sub-holders it keeps.
 */
package app.ui4;

import android.widget.FrameLayout;

import app.listeners.MainFabListener;
import ui.binding.ImageTextRowBinding;
import ui.binding.StatsHeaderBinding;

public final class ProgressSectionPresenter extends SimpleViewPresenter<FrameLayout, ProgressSectionPresenter.ProgressSectionViews> {
    public SettingsEditor settingsEditor;
    public TitleRowHolder titleRowHolder;
    public MainFabListener mainFabListener;
    public StatsHeaderBinding specialOfferBinding;
    public ImageTextRowBinding holidayOfferBinding;

    public static final class ProgressSectionViews {
        public SettingsEditor.EditorState editorState;
        public TitleRowHolder.TitleRowModel titleRow;
    }
}
