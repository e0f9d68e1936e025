package app.html;

import androidx.emoji2.text.EmojiCompat;

/**
 * Prepares text that holds emoji (see app.model2.Emoji) for a TextView or a notification.
 */
public final class EmojiText {
    private EmojiText() {
    }

    /**
     * Returns text with its emoji replaced by EmojiCompat spans, so they show even where the
     * system font lacks them. While EmojiCompat is not set up or its font has not loaded yet (the
     * Application starts the load), the text is returned unchanged and the system font draws
     * what it can.
     */
    public static CharSequence format(CharSequence text) {
        if (text == null || !EmojiCompat.isConfigured()) {
            return text;
        }
        EmojiCompat emojiCompat = EmojiCompat.get();
        if (emojiCompat.getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return text;
        }
        return emojiCompat.process(text);
    }
}
