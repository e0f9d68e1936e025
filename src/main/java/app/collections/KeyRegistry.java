/*
 * Exception type whose static initializer also builds shared key configuration, once, on first use
 * of the class. It collects three key specifications into an unmodifiable set and sorts each into
 * the repeating or plain map of a FlagBuilder. It then copies both maps and builds the LevelConfig
 * logger from Level.ALL, that key set and a new LogHandler.
 */
package app.collections;

import app.errors.BaseException;
import app.logging.LogHandler;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

public final class KeyRegistry extends BaseException {
  public KeyRegistry(String message) {
    super(message);
  }

  public static final Set repeatingKeys;
  public static final LevelConfig logger;

  static {
    List list =
        Arrays.asList(
            new FlagSpec[] {MapFieldKey.KEY, WidthConstraintKey.KEY, HeightConstraintKey.KEY});
    // The HashSet drops duplicate specs, and the unmodifiable wrapper keeps repeatingKeys fixed
    // once initialization ends.
    repeatingKeys = Collections.unmodifiableSet(new HashSet<>(list));

    FlagBuilder keyConfig = new FlagBuilder();
    for (FlagSpec flag : (Set<FlagSpec>) repeatingKeys) {
      // A null spec throws NullPointerException, so class initialization fails.
      if (flag == null) {
        String message = "key".concat(" must not be null");
        throw new NullPointerException(message);
      }
      // A repeating key moves to the repeating map, any other key to the plain map.
      boolean repeating = flag.repeating;
      HashMap repeatingFlags = keyConfig.repeatingFlags;
      HashMap plainFlags = keyConfig.plainFlags;
      if (repeating) {
        if (!repeating) {
          throw new IllegalArgumentException("key must be repeating");
        }
        // Removing the key from the other map first keeps each key in at most one of the two maps.
        plainFlags.remove(flag);
        repeatingFlags.put(flag, FlagBuilder.DEFAULT_REPEATING);
        continue;
      }
      repeatingFlags.remove(flag);
      plainFlags.put(flag, FlagBuilder.DEFAULT_PLAIN);
    }

    LogHandler handler = new LogHandler();

    HashMap defaultPlainKeyBehaviors = new HashMap<>();
    HashMap defaultRepeatingKeyBehaviors = new HashMap<>();
    // The copies are taken only after the loop, so they see the final placement of every spec.
    defaultPlainKeyBehaviors.putAll(keyConfig.plainFlags);
    defaultRepeatingKeyBehaviors.putAll(keyConfig.repeatingFlags);

    Level level = Level.ALL;
    logger = new LevelConfig(level, repeatingKeys, handler);
  }
}
