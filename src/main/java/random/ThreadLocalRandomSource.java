package random;

import java.util.Random;

/**
 * Every getRandom call goes through this instance's own RandomHolder.
 */
public final class ThreadLocalRandomSource extends RandomSource {
    
    public final RandomHolder randomHolder = new RandomHolder();
    
    @Override
    public final Random getRandom() {
        return this.randomHolder.get();
    }
}
