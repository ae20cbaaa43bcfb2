// Stand-in for Google Play services' Task implementation (obfuscated q5.t_2 in the code): a task of the
// in-memory Firestore stand-in, done when made and never failing; its listeners run on the given
// executor, the main thread by default, as Play services runs them.
package q5;

import java.util.concurrent.Executor;

import tasks.FailureListener;
import tasks.SuccessListener;

public final class t_2 extends i_2 {
    private final Object result;

    private t_2(Object result) {
        this.result = result;
    }

    public static t_2 completed(Object result) {
        return new t_2(result);
    }

    @Override
    public boolean m() {
        // Always true here; a real task gives false when it failed.
        return true;
    }

    @Override
    public Object j() {
        return result;
    }

    @Override
    public t_2 c(final d listener) {
        k_2.a.execute(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(t_2.this);
            }
        });
        return this;
    }

    /** addOnSuccessListener(executor, listener) */
    public t_2 e(Executor executor, final SuccessListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    /** addOnFailureListener(executor, listener): an in-memory write does not fail. */
    public t_2 d(Executor executor, FailureListener listener) {
        // The listener is dropped and never called; Play services calls it when a task fails.
        return this;
    }
}
