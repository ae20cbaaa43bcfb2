/*
 * Lite protobuf-style message wrapping one int field, numbered 1. A static block creates the
 * shared default instance and registers it with LiteMessage. dynamicMethod answers framework
 * requests by operation ordinal: new instances, builders, field metadata, the default instance and
 * a lazily built parser. Builders start from that default instance.
 */
package proto;

/**
 * Message holding a single {@code int} value.
 */
public final class IntValue extends LiteMessage<IntValue, IntValue.Builder>
    implements LiteMessageOrBuilder {
  public static final int VALUE_FIELD_NUMBER = 1;
  /**
   * Stays 0 until set, so the default instance reports 0.
   */
  private int value_;
  /**
   * @return The value.
   */
  public final int getValue() {
    return value_;
  }
  /**
   * @param message The message to change.
   * @param value The value to set.
   */
  public static void setValue(IntValue message, int value) {
    // Writes directly into the given message, bypassing any builder copy step, so every holder of
    // that object sees the change.
    message.value_ = value;
  }

  public static IntValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static IntValue getDefaultValue() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    // Asks the default instance for a builder through createBuilder, whose result must be a
    // Builder for the cast to succeed.
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static final class Builder extends
      LiteMessage.Builder<
        IntValue, Builder> implements
      LiteMessageOrBuilder {
    public Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  public final Object dynamicMethod(
      LiteMessage.Operation method) {
    // Dispatches on the operation's position in LiteMessage.Operation.
    switch (method.ordinal()) {
      case 3: {
        return new IntValue();
      }
      case 4: {
        return new Builder();
      }
      case 2: {
          // Lists the field by its Java name value_, and MessageInfo is built from this list
          // together with the default instance.
          Object[] objects = new Object[] {
            "value_",
          };
          return new MessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Double-checked locking: the volatile read skips the lock once PARSER is set, and the
        // second read inside the lock stops two threads from each creating a parser.
        MessageParser<IntValue> parser = PARSER;
        if (parser == null) {
          synchronized (IntValue.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new LiteMessage.DefaultParser<IntValue>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
    case 0: {
      // Ordinal 0 returns the byte 1 and ordinal 1 returns null; any ordinal not listed reaches
      // the throw below.
      return (byte) 1;
    }
    case 1: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final IntValue DEFAULT_INSTANCE;
  static {
    // Runs once when the class loads, so DEFAULT_INSTANCE is set and registered before any static
    // method can return it.
    IntValue defaultInstance = new IntValue();
    DEFAULT_INSTANCE = defaultInstance;
    LiteMessage.registerDefaultInstance(
      IntValue.class, defaultInstance);
  }

  private static volatile MessageParser<IntValue> PARSER;

}
