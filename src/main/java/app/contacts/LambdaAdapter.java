/*
 * Packs many small callback bodies into one class. An int fixed at construction decides, inside
 * each method that switches on it, which body runs, and any value not matched falls to that
 * switch's default branch. An instance can be handed out as any of the implemented interfaces, but
 * the kind only matters to methods whose switch tests it; the rest delegate straight to static
 * helpers. Checked exceptions raised in continueWith and the two-argument accept leave unchanged
 * through sneakyThrow instead of being wrapped.
 */
package app.contacts;

import android.database.Cursor;
import android.util.JsonReader;

import auth.Token;

import codec.Decoder;
import codec.JsonAdapter;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.torrenix.whatsbulk.phonebook.MultiContactPickerActivity;

import config.Options;

import database.Limits;

import encoding.ObjectWriter;

import entities.Model;

import events.Listener;

import functions.BiConsumers;
import functions.BiFunctions;
import functions.BiPredicates;
import functions.Consumers;
import functions.DoubleConsumers;
import functions.DoubleFunctions;
import functions.DoublePredicates;
import functions.DoubleToIntFunctions;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.security.SecureRandom;

import model.Entity;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.function.FailableDoubleConsumer;
import org.apache.commons.lang3.function.FailableDoubleFunction;
import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.function.FailableDoubleToIntFunction;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.function.ToBooleanBiFunction;

import people.Contact;

import remote.Decodable;
import remote.Encodable;
import firestore.util.FirestoreUtil;

import results.Payload;

import rpc.ContactDao;
import rpc.Status;
import rpc.StatusException;
import rpc.StatusRuntimeException;

import tasks.Continuation;
import tasks.OnCompleteListener;
import tasks.Task;
import tasks.Tasks;

// Shared implementation of several small callbacks; kind selects which body runs.
public final class LambdaAdapter implements JsonUtils.Callback, Options.Listener.Event, Continuation, Encodable, Decodable,
        OnCompleteListener, Listener, Decoder, JsonAdapter,
        Functions.FailableConsumer, ToBooleanBiFunction, FailableBiConsumer, FailableConsumer, FailableBiFunction,
        FailableBiPredicate, FailableDoubleConsumer, FailableDoubleFunction, FailableDoublePredicate,
        FailableDoubleToIntFunction {
    /**
     * The values tested in this class are 1, 3, 4, 6, 7, 8, 15, 16, 18, 19, 22 and 27; any other
     * value takes each switch's default branch.
     */
    public final int kind;

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Ignores the kind; parsing belongs entirely to JsonUtils.read, and its IOException
        // propagates.
        return JsonUtils.read(reader);
    }

    @Override
    public final boolean applyAsBoolean(Object obj, Object obj2) {
        // Kind 16 matches case-insensitively and any other kind case-sensitively: for "Alice" and
        // "ali", kind 16 returns true and the default returns false. Both StringUtils calls return
        // false when either argument is null, and a non-CharSequence argument fails the cast.
        switch (this.kind) {
            case 16:
                return StringUtils.containsIgnoreCase((CharSequence) obj, (CharSequence) obj2);
            default:
                return StringUtils.contains((CharSequence) obj, (CharSequence) obj2);
        }
    }

    /**
     * A null argument throws NullPointerException, and any type other than ContactDao throws
     * ClassCastException before release is reached.
     */
    @Override
    public final void release(Object obj) {
        ((ContactDao) obj).release();
    }

    @Override
    public final void process(Token token) {
        // Only casts the token; anything but a string fails here
        String value = (String) (Object) token;
    }

    @Override
    public final Object continueWith(Task task) {
        try {
            // The try wraps both branches, so whatever they throw, checked or not, reaches the
            // catch and is rethrown unchanged.
            switch (this.kind) {
                // Kind 3 turns a successful task into a new completed task holding the Payload's
                // value, and a failed one into a failed task carrying the same exception.
                case 3:
                    if (task.isSuccessful()) {
                        return Tasks.forResult(((Payload) task.getResult()).getValue());
                    }
                    return Tasks.forException(task.getException());
                // Default branch: on success the result is returned as Void, and on failure an
                // exception is thrown rather than returned.
                default: {
                    SecureRandom random = FirestoreUtil.random;
                    if (task.isSuccessful()) {
                        return (Void) task.getResult();
                    }
                    // An exception that carries a Status is replaced by the one
                    // FirestoreUtil.exceptionFromStatus builds from that status; other exceptions
                    // go on as they are.
                    Exception exception = task.getException();
                    Status status;
                    if (exception instanceof StatusException) {
                        status = ((StatusException) exception).status;
                        exception = FirestoreUtil.exceptionFromStatus(status);
                    } else if (exception instanceof StatusRuntimeException) {
                        status = ((StatusRuntimeException) exception).status;
                        exception = FirestoreUtil.exceptionFromStatus(status);
                    }
                    // A FirebaseFirestoreException propagates as is. Anything else is wrapped with
                    // code UNKNOWN, keeping its message and the original as cause, so callers of
                    // this branch can catch FirebaseFirestoreException.
                    if (exception instanceof FirebaseFirestoreException) {
                        throw exception;
                    }
                    throw new FirebaseFirestoreException(exception.getMessage(),
                            FirebaseFirestoreException.Code.UNKNOWN, exception);
                }
            }
        } catch (Throwable thrown) {
            // This also rethrows the FirebaseFirestoreException thrown above, without change; the
            // throw keyword only tells the compiler this path ends.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object apply(Object t, Object u) {
        return BiFunctions.apply(t, u);
    }

    @Override
    public final FailableBiFunction andThen(FailableFunction failableFunction) {
        return BiFunctions.andThen(this, failableFunction);
    }

    @Override
    public final void accept(Object u, Object v) {
        try {
            switch (this.kind) {
                case 18:
                    // Kind 18 sleeps u milliseconds plus v nanoseconds, so 5L and 500000 pause
                    // about 5.5 ms. Thread.sleep rejects negative millis, or nanos outside 0 to
                    // 999999, with IllegalArgumentException, and an InterruptedException leaves
                    // through sneakyThrow.
                    Thread.sleep(((Long) u).longValue(), ((Integer) v).intValue());
                    return;
                default:
                    BiConsumers.accept(u, v);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final FailableBiConsumer andThen(FailableBiConsumer failableBiConsumer) {
        switch (this.kind) {
            case 18:
                return BiConsumers.andThen(this, failableBiConsumer);
            default:
                return BiConsumers.andThen(this, failableBiConsumer);
        }
    }


    @Override
    public final boolean test(Object t, Object u) {
        // Kind 22 tests with BiPredicates.testPrimary and any other kind with testSecondary. The
        // and, or and negate methods below pass this instance, so they keep the same choice.
        switch (this.kind) {
            case 22:
                return BiPredicates.testPrimary(t, u);
            default:
                return BiPredicates.testSecondary(t, u);
        }
    }

    @Override
    public final FailableBiPredicate and(FailableBiPredicate failableBiPredicate) {
        switch (this.kind) {
            case 22:
                return BiPredicates.and(this, failableBiPredicate);
            default:
                return BiPredicates.and(this, failableBiPredicate);
        }
    }

    public final FailableBiPredicate negateBiPredicate() {
        switch (this.kind) {
            case 22:
                return BiPredicates.negate(this);
            default:
                return BiPredicates.negate(this);
        }
    }

    @Override
    public final FailableBiPredicate or(FailableBiPredicate failableBiPredicate) {
        switch (this.kind) {
            case 22:
                return BiPredicates.or(this, failableBiPredicate);
            default:
                return BiPredicates.or(this, failableBiPredicate);
        }
    }

    @Override
    public final boolean test(double d) {
        // The same split applies to double predicates: kind 27 uses the primary helper and any
        // other kind the secondary one, and the combinators below wrap this instance.
        switch (this.kind) {
            case 27:
                return DoublePredicates.testPrimary(d);
            default:
                return DoublePredicates.testSecondary(d);
        }
    }

    @Override
    public final FailableDoublePredicate and(FailableDoublePredicate failableDoublePredicate) {
        switch (this.kind) {
            case 27:
                return DoublePredicates.and(this, failableDoublePredicate);
            default:
                return DoublePredicates.and(this, failableDoublePredicate);
        }
    }

    public final FailableDoublePredicate negateDoublePredicate() {
        switch (this.kind) {
            case 27:
                return DoublePredicates.negate(this);
            default:
                return DoublePredicates.negate(this);
        }
    }

    @Override
    public final FailableDoublePredicate or(FailableDoublePredicate failableDoublePredicate) {
        switch (this.kind) {
            case 27:
                return DoublePredicates.or(this, failableDoublePredicate);
            default:
                return DoublePredicates.or(this, failableDoublePredicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Ignores the kind: a contact passes only when its phone is non-null. A null or
        // non-Contact argument throws.
        Contact contact = (Contact) obj;
        int pickerState = MultiContactPickerActivity.pickerState;
        return contact.phone != null;
    }

    @Override
    public final Object apply(double d) {
        return DoubleFunctions.apply(d);
    }

    @Override
    public final void accept(double d) {
        DoubleConsumers.accept(d);
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 15 and 19 treat the argument as a Throwable and hand it to the commons-lang
        // rethrow helpers, which throw rather than return, so the return after each is not
        // reached.
        switch (this.kind) {
            case 15:
                Functions.rethrow((Throwable) obj);
                return;
            case 19:
                Failable.rethrow((Throwable) obj);
                return;
            default:
                Consumers.accept(obj);
                return;
        }
    }

    @Override
    public final FailableConsumer andThen(FailableConsumer failableConsumer) {
        switch (this.kind) {
            case 19:
                return Consumers.andThen(this, failableConsumer);
            default:
                return Consumers.andThen(this, failableConsumer);
        }
    }

    @Override
    public final FailableDoubleConsumer andThen(FailableDoubleConsumer failableDoubleConsumer) {
        return DoubleConsumers.andThen(this, failableDoubleConsumer);
    }

    @Override
    public final int applyAsInt(double d) {
        return DoubleToIntFunctions.applyAsInt(d);
    }

    @Override
    public final Object apply(Object sink) {
        // Kind 1 serializes an Entity and kind 4 reads a Model. Every other kind, including 6, 7
        // and 8, returns the first column of the Cursor's current row as a boxed Long, so the
        // cursor must already sit on a row.
        switch (this.kind) {
            case 1: {
                Entity entity = (Entity) sink;
                ObjectWriter serializer = JsonUtils.serializer;
                StringWriter stringWriter = new StringWriter();
                try {
                    // An IOException from the serializer is swallowed, so a failed write yields
                    // the bytes of whatever text reached the writer, possibly none, instead of an
                    // error.
                    serializer.write(entity, stringWriter);
                } catch (IOException ignored) {
                }
                // The text is encoded as UTF-8, so {"a":"é"} has 9 characters but becomes 10
                // bytes, because é takes two.
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
            }
            case 4:
                return ((Model) sink).getValue();
            case 6:
                return ((Cursor) sink).getLong(0);
            case 7: {
                int limit = Limits.MAX;
                return ((Cursor) sink).getLong(0);
            }
            case 8: {
                int limit = Limits.MAX;
                return ((Cursor) sink).getLong(0);
            }
            default:
                return ((Cursor) sink).getLong(0);
        }
    }




    public LambdaAdapter(int i) {
        this.kind = i;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast checks nothing and the original throwable leaves
        // as is, checked or not. The RuntimeException return type is never produced; it only lets
        // callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
