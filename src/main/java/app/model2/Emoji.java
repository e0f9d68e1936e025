package app.model2;

public enum Emoji {
	/**
	 * Lists emoji as arrays of Unicode code points, and toString joins them into the displayable
	 * string. Entries with several ints are joined in their given order into one string.
	 * SNIPER_ONE_SHOT, DIRECT_HIT and BULLSEYE share the same single code point 127919, so their
	 * strings are identical even though the constants differ.
	 */
	THINKING(new int[]{129300}),
	US_FLAG(new int[]{127482, 127480}),
	UK_FLAG(new int[]{127468, 127463}),
	SMILING_FACE_WITH_OPEN_MOUTH(new int[]{128516}),
	DIZZY_FACE(new int[]{128565}),
	POINTING_UP(new int[]{128070}),
	FACE_SAVOURING_FOOD(new int[]{128523}),
	CLAPPING_HANDS(new int[]{128079}),
	SNIPER_ONE_SHOT(new int[]{127919}),
	CONFETTI(new int[]{127881}),
	CALENDAR(new int[]{128197}),
	ALARM_CLOCK(new int[]{9200}),
	TROPHY(new int[]{127942}),
	FLEXED_BICEPS(new int[]{128170}),
	CHECK_MARK_BUTTON(new int[]{9989}),
	RED_APPLE(new int[]{127822}),
	MICROSCOPE(new int[]{128300}),
	SCALES(new int[]{9878, 65039}),
	PORTABLE_WATER(new int[]{128688}),
	FORK_AND_KNIFE_WITH_PLATE(new int[]{127869, 65039}),
	BANKNOTE_WITH_DOLLAR_SIGN(new int[]{128181}),
	DIRECT_HIT(new int[]{127919}),
	BACKHAND_INDEX_POINTING_DOWN(new int[]{128071}),
	PILL(new int[]{128138}),
	FOLDED_HANDS(new int[]{128591}),
	WARNING_SIGN(new int[]{9888, 65039}),
	NO_ENTRY(new int[]{9940}),
	NOTEBOOK(new int[]{128211}),
	BACKHAND_INDEX_POINTING_RIGHT(new int[]{128073}),
	TICKET(new int[]{127915}),
	HIGH_VOLTAGE_SIGN(new int[]{9889}),
	FIRE(new int[]{128293}),
	STEAMING_BOWL(new int[]{127836}),
	RECYCLING_SYMBOL(new int[]{9851, 65039}),
	CANDY(new int[]{127852}),
	RED_HEART(new int[]{10084, 65039}),
	BRAIN(new int[]{129504}),
	OLD_MAN(new int[]{128116}),
	SLEEPING_FACE(new int[]{128564}),
	SLIGHTLY_SMILING_FACE(new int[]{128578}),
	SMILING_FACE_WITH_SUNGLASSES(new int[]{128526}),
	SPLASHING_SWEAT(new int[]{128166}),
	DONUT(new int[]{127849}),
	AVOCADO(new int[]{129361}),
	NO_ENTRY_SIGN(new int[]{128683}),
	STOPWATCH(new int[]{9201, 65039}),
	CHEQUERED_FLAG(new int[]{127937}),
	HOURGLASS_WITH_FLOWING_SAND(new int[]{9203}),
	FOUR_O_CLOCK(new int[]{128339}),
	BELL(new int[]{128276}),
	SEEDLING(new int[]{127793}),
	FACE_EXHALING(new int[]{128558, 8205, 128168}),
	BEAMING_FACE_WITH_SMILING_EYES(new int[]{128513}),
	MONEY_BAG(new int[]{128176}),
	TURTLE(new int[]{128034}),
	GRIMACING_FACE(new int[]{128556}),
	DOWN_ARROW(new int[]{11015, 65039}),
	FROWNING_FACE_WITH_OPEN_MOUTH(new int[]{128550}),
	POLICE_CAR_LIGHT(new int[]{128680}),
	CONFUSED_FACE(new int[]{128533}),
	MAN(new int[]{128104}),
	WOMAN(new int[]{128105}),
	BULLSEYE(new int[]{127919}),
	BELLHOP_BELL(new int[]{128718, 65039}),
	CAMERA_WITH_FLASH(new int[]{128248});

	public final int[] codepoints;

	/**
	 * The varargs array is kept as passed, and codepoints is a public, mutable array.
	 */
	private Emoji(int... codepoints) {
		this.codepoints = codepoints;
	}

	@Override // java.lang.Enum
	public final String toString() {
		// A new string is built on every call, and nothing is cached.
		StringBuilder sb = new StringBuilder();
		for (int codepoint : this.codepoints) {
			// Character.toChars returns two chars for code points above 0xFFFF, such as 129300,
			// and one char for the rest, such as 9200.
			sb.append(new String(Character.toChars(codepoint)));
		}
		return sb.toString();
	}
}
