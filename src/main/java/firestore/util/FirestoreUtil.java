/*
 * Collects static helpers used across the Firestore code: wrapping an RPC error as a
 * FirebaseFirestoreException, ordering byte arrays, byte strings, ints and mixed long/double
 * numbers, and building repeated or hex text. The byte comparators settle prefix ties through
 * compareInts, and the long/double comparator settles equal integer parts through
 * Logger.compareTieBreak, so callers should rely only on the sign of the results. A SecureRandom
 * and a LambdaAdapter are created once, when the class loads, and shared through public static
 * fields.
 */
package firestore.util;

import com.google.firebase.firestore.FirebaseFirestoreException;

import java.security.SecureRandom;

import app.contacts.LambdaAdapter;
import app.logging.Logger;
import proto.ByteString;
import rpc.RpcError;
import rpc.RpcErrorException;

/**
 * Static helpers for comparing and formatting values.
 */
public final class FirestoreUtil {

    /**
     * Shared secure random source.
     */
    public static final SecureRandom random = new SecureRandom();

    public static final LambdaAdapter bufferPool = new LambdaAdapter(11);

    /**
     * Wraps the given RPC error in a {@link FirebaseFirestoreException} with the matching code.
     *
     * @param error RPC error to wrap
     */
    public static FirebaseFirestoreException toFirestoreException(RpcError error) {
        // The RpcErrorException built here supplies the message text and is kept as the cause, so
        // the Firestore exception still carries the original RPC error.
        RpcErrorException cause = new RpcErrorException(error);
        String message = cause.getMessage();
        int value = error.code.value;
        FirebaseFirestoreException.Code code = FirebaseFirestoreException.Code.f.get(value,
                FirebaseFirestoreException.Code.UNKNOWN);
        return new FirebaseFirestoreException(message, code, cause);
    }

    /**
     * Compares two byte arrays.
     */
    public static int compareBytes(byte[] l, byte[] r) {
        int x = Math.min(l.length, r.length);
        for (int i = 0; i < x; i++) {
            // Masking with 0xff compares bytes as unsigned: 0x80 becomes 128 and sorts after 0x01,
            // where a signed comparison would put it first as -128.
            int a = (l[i] & 0xff);
            int b = (r[i] & 0xff);
            if (a < b) {
                return -1;
            } else if (a > b) {
                return 1;
            }
        }
        // All shared bytes matched, so the shorter array sorts first: {1,2} against {1,2,3} gives
        // compareInts(2, 3), a negative result.
        return compareInts(l.length, r.length);
    }

    /**
     * Compares two byte strings.
     */
    public static int compareByteStrings(ByteString l, ByteString r) {
        // Uses the same unsigned, shorter-first ordering as compareBytes, reading each side
        // through byteAt.
        for (int i = 0, x = Math.min(l.size(), r.size()); i < x; i++) {
            int a = (l.byteAt(i) & 0xff);
            int b = (r.byteAt(i) & 0xff);
            if (a < b) {
                return -1;
            } else if (a > b) {
                return 1;
            }
        }
        return compareInts(l.size(), r.size());
    }

    /**
     * Compares two integers.
     */
    public static int compareInts(int l, int r) {
        return Integer.compare(l, r);
    }

    /**
     * Compares a double to a long; NaN sorts before every long.
     */
    public static int compareLongToDouble(long l, double r) {
        // The result's sign is that of r relative to l. NaN and doubles below the long range sort
        // before every long, and (double) Long.MIN_VALUE is exactly -2^63, so only values that
        // truly fall short are caught here.
        if (Double.isNaN(r) || r < (double) Long.MIN_VALUE) {
            return -1;
        }
        // (double) Long.MAX_VALUE rounds up to 2^63, so this catches every double at or beyond the
        // long range. Without it, the cast below would clamp such values to Long.MAX_VALUE.
        if (r >= (double) Long.MAX_VALUE) {
            return 1;
        }
        // The cast truncates toward zero, so integer parts are compared first. With l = 5 and r =
        // 3.2, ll is 3 and the result is -1. With l = 5 and r = 5.7, ll is 5, and the comparison
        // is left to Logger.compareTieBreak.
        long ll = (long) r;
        int temp = ll < l ? -1 : ll > l ? 1 : 0;
        return temp != 0 ? temp : Logger.compareTieBreak(r, l);
    }

    /**
     * Repeats the input {@code count} times, putting the separator between the copies.
     *
     * @param input     text to repeat
     * @param separator text placed between copies
     * @param count     number of copies
     */
    public static StringBuilder repeatJoin(CharSequence input, String separator, int count) {
        StringBuilder content = new StringBuilder();
        // A count of 0 yields an empty builder. With count 3, input "ab" and separator ",", the
        // result is "ab,ab,ab", with no separator before the first copy or after the last.
        if (count != 0) {
            content.append(input);
            for (int i = 1; i < count; i++) {
                content.append((CharSequence) separator).append(input);
            }
        }
        return content;
    }

    /**
     * Get the hex representation of the given bytes.
     */
    public static String toHex(ByteString byteString) {
        int size = byteString.size();
        // Each byte becomes exactly two lowercase digits, high nibble first, so 0x0a gives "0a";
        // that is why the builder is presized to twice the byte count.
        StringBuilder buf = new StringBuilder(size * 2);
        for (int i = 0; i < size; i++) {
            int b = byteString.byteAt(i) & 255;
            buf.append(Character.forDigit(b >>> 4, 16));
            buf.append(Character.forDigit(b & 15, 16));
        }
        return buf.toString();
    }

    public static String className(Object x) {
        return x == null ? "null" : x.getClass().getName();
    }
}
