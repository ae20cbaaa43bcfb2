// Stand-in for Google Play services' main-thread Executor (obfuscated q4.s0_2 in the code).
package q4;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class s0_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        new Handler(Looper.getMainLooper()).post(command);
    }
}
