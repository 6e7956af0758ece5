/*
 * License with a level, a start time and an expiry time. Two timed licenses are equal only when
 * the base check passes and level, startTime and expireTime all match.
 */
package license;

public abstract class TimedLicense extends License {
    public int level;
    public long startTime;
    public long expireTime;

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }

        if (o instanceof TimedLicense) {
            TimedLicense l = (TimedLicense) o;
            return l.level == level && l.startTime == startTime && l.expireTime == expireTime;
        }

        return false;
    }
}
