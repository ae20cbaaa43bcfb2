// Stand-in for the obfuscated Room 2.4 runtime name f1.i_2 (androidx.room.InvalidationTracker):
// the served Room 2.6.1 tracker, with b(tables, callable) = createLiveData(tables, false, callable).
package f1;

import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Callable;

public class i_2 extends InvalidationTracker {
    final String[] tables;

    public i_2(l_2 database, HashMap<String, String> shadowTables, HashMap<String, Set<String>> viewTables, String... tables) {
        super(database, shadowTables, viewTables, tables);
        this.tables = tables;
    }

    public final <T> o_2<T> b(String[] tableNames, Callable<T> computeFunction) {
        return new o_2<>(createLiveData(tableNames, false, computeFunction));
    }
}
