/*
 * Holds a shared empty TimestampedValue and a v built from Long.MIN_VALUE.
 */
package app.timing;

import n8.v;

public final class CacheDefaults {
  public static final TimestampedValue defaultValue = new TimestampedValue();
  public static final v minimumTimestamp = new v(Long.MIN_VALUE);
}
