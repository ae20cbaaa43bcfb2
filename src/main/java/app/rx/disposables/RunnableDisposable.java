/*
 * Wraps a task so that disposing runs it. The held reference doubles as the disposed flag: it is
 * non-null until the first dispose, and null from then on.
 */
package app.rx.disposables;

import java.util.concurrent.atomic.AtomicReference;

import rx.newthread.j_2;

public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {
    @Override
    public final void dispose() {
        // A null reference means the task has already run, so the atomic swap is skipped.
        if (this.get() == null) {
            return;
        }

        // Runs the task at most once
        Runnable andSet = this.getAndSet(null);
        if (andSet != null) {
            andSet.run();
        }
    }

    @Override
    public final String toString() {
        return "RunnableDisposable(disposed=" + (this.get() == null) + ", " + this.get() + ")";
    }

    public RunnableDisposable(j_2.c_2.a_2 task) {
        super(task);
    }
}
