/*
 * Builds the female gender label from a woman emoji and the localized word, formatted through
 * EmojiText.
 */
package app.ui;

import android.content.Context;

import anonymization.Named;
import app.html.EmojiText;
import app.model2.Emoji;

import net.dordaren.R;

public final class WomanGenderName implements Named {

    @Override
    public final String getName(Context context) {
        // The no-break space keeps the emoji and the word from being split across lines.
        return EmojiText.format(String.valueOf(Emoji.WOMAN) + "\u00a0" + context.getString(R.string.gender_female)).toString();
    }

}
