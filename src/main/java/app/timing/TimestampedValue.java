/*
 * Pairs a value with a timestamp; the no-argument form uses Long.MIN_VALUE, earlier than any other
 * long.
 */
package app.timing;

import r4.m_2;

public final class TimestampedValue {
  public final Object value;
  public long timestamp;

  public TimestampedValue() {
    this.value = "";
    this.timestamp = Long.MIN_VALUE;
  }

  public TimestampedValue(w4.a_2 value) {
    m_2.i(value);
    this.value = value;
  }
}
