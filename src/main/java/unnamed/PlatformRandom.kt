package unnamed

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random

/**
 * Random backed by the current thread's ThreadLocalRandom; takes the upper [bitCount] bits.
 */
internal class PlatformRandom : Random() {
    override fun nextBits(bitCount: Int): Int =
        (ThreadLocalRandom.current().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
}
