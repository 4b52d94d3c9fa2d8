/*
 * Immutable rate-limit settings given at construction; nothing here enforces them or reads the
 * clock.
 */
package limits;

public class RateLimiter {
    public final int burst;
    public final float perSecond;
    public final boolean strict;
    public final long startMs;

    public RateLimiter(int burst, float perSecond, boolean strict, long startMs) {
        this.burst = burst;
        this.perSecond = perSecond;
        this.strict = strict;
        this.startMs = startMs;
    }
}
