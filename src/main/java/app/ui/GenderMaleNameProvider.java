/*
 * Builds the male gender label from the man emoji, a non-breaking space that keeps emoji and word
 * on one line, and the localized word, all run through EmojiText.format.
 */
package app.ui;

import android.content.Context;

import java.util.regex.Pattern;

import app.model2.Emoji;
import anonymization.Named;
import net.dordaren.R;
import app.html.EmojiText;
import app.util2.TextFormatUtils;

public final class GenderMaleNameProvider implements Named {
    @Override
    public final String getName(Context context) {
        Emoji emoji = Emoji.MAN;
        Pattern pattern = TextFormatUtils.tagPattern;
        return EmojiText.format(String.valueOf(emoji) + Character.valueOf('\u00a0').toString() + context.getString(R.string.gender_male)).toString();
    }
}
