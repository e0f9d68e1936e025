/*
 * A platform random whose getImpl returns, on each call, whatever its RandomHolder gives.
 */
package random;

import java.util.Random;
import kotlin.random.AbstractPlatformRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {
    
    public final RandomHolder randomHolder = new RandomHolder();
    
    @Override
    public final Random getImpl() {
        return this.randomHolder.get();
    }
}
