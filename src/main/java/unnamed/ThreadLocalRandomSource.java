/*
 * Supplies random numbers from the calling thread's own ThreadLocalRandom, so threads never share
 * one generator; nextIntInRange yields origin inclusive to bound exclusive and throws
 * IllegalArgumentException when origin is not below bound.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomProvider {
    @Override
    public final int nextIntInRange(int origin, int bound) {
        return ThreadLocalRandom.current().nextInt(origin, bound);
    }

    @Override
    public final Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
