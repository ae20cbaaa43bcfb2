/*
 * Static helpers and shared constants for the message runtime. mergeFrom2 copies one message's
 * fields onto a builder of another of the same class and returns the partially built result. The
 * hash helpers return the same values as Boolean.hashCode and Long.hashCode. The static block sets
 * the UTF-8 charset and an empty byte array, with a ByteBuffer wrapping it.
 */
package proto;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.RandomAccess;

public final class ProtoUtil {
  public static LiteMessage mergeFrom2(
      Object message, Object other) {
    LiteMessage.Builder message1 = ((ProtoMessage) message).toBuilder();
    ProtoMessage message2 = (ProtoMessage) other;
    // Rejects other without merging when it is not an instance of the builder's default-instance
    // class.
    if (!message1.defaultInstance.getClass().isInstance(message2)) {
      throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }
    LiteMessage otherMessage = (LiteMessage) message2;
    // copyOnWrite runs before mergeFromInstance writes into message1.instance.
    message1.copyOnWrite();
    LiteMessage.Builder.mergeFromInstance(message1.instance, otherMessage);
    return (LiteMessage) message1.buildPartial();
  }

  public interface Checkable {
    boolean isInitialized();
  }

  public interface ProtoList<E> extends List<E>, RandomAccess {
    void makeImmutable();
    boolean isMutable();
    ProtoList<E> mutableCopyWithCapacity(int size);
  }

  public static int hashBoolean(boolean b) {
    return b ? 1231 : 1237;
  }

  public interface IntList extends ProtoList<Integer> {}

  public static int hashLong(long n) {
    // XORs the high 32 bits into the low 32 before truncating. For n = 1L << 32, this gives 1.
    return (int) (n ^ (n >>> 32));
  }

  public interface NumberedEnum {
    int getNumber();
  }

  public static final Charset utf8Charset;
  public static final ByteBuffer emptyByteBuffer;
  public static final byte[] emptyBytes;
  static {
    Charset.forName("US-ASCII");
    utf8Charset = Charset.forName("UTF-8");
    Charset.forName("ISO-8859-1");
    emptyBytes = new byte[0];
    // The buffer wraps the shared zero-length array, so it has no capacity.
    emptyByteBuffer = ByteBuffer.wrap(emptyBytes);
    CodedInput.newInstance(emptyBytes, 0, 0, false);
  }
}
