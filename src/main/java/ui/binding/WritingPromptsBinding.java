/*
 * Holds seven WritingPromptCardView prompts under a HorizontalScrollView root that getRoot
 * returns. The prompts share one type, so the constructor maps them to promptFirst through
 * promptSeventh purely by argument position. No array or list is kept, so code that wants them as
 * a sequence must list the seven fields itself.
 */
package ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.viewbinding.ViewBinding;

import net.dordaren.view.custom_views.WritingPromptCardView;

public final class WritingPromptsBinding implements ViewBinding {
    public final HorizontalScrollView root;
    public final WritingPromptCardView promptFirst;
    public final WritingPromptCardView promptSecond;
    public final WritingPromptCardView promptThird;
    public final WritingPromptCardView promptFourth;
    public final WritingPromptCardView promptFifth;
    public final WritingPromptCardView promptSixth;
    public final WritingPromptCardView promptSeventh;

    /**
     * Seven parameters share one type, so swapping any two compiles and changes which field each
     * card is read from.
     */
    public WritingPromptsBinding(
        HorizontalScrollView root,
        WritingPromptCardView promptFirst,
        WritingPromptCardView promptSecond,
        WritingPromptCardView promptThird,
        WritingPromptCardView promptFourth,
        WritingPromptCardView promptFifth,
        WritingPromptCardView promptSixth,
        WritingPromptCardView promptSeventh
    ) {
        this.root = root;
        this.promptFirst = promptFirst;
        this.promptSecond = promptSecond;
        this.promptThird = promptThird;
        this.promptFourth = promptFourth;
        this.promptFifth = promptFifth;
        this.promptSixth = promptSixth;
        this.promptSeventh = promptSeventh;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
