// Stand-in for the obfuscated Room 2.4 runtime name h1.d (androidx.room.util.TableInfo, final in the
// served Room 2.6.1) with Column (a_2) and Index (d_2): built from the generated expectations or read from
// the open database (a), and compared by the served TableInfo.equals.
package h1;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class d {
    private final TableInfo inner;

    private d(TableInfo inner) {
        this.inner = inner;
    }

    public d(String name, Map<String, a_2> columns, Set foreignKeys, Set<d_2> indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<>();
        for (Map.Entry<String, a_2> column : columns.entrySet()) realColumns.put(column.getKey(), column.getValue().inner);
        Set<TableInfo.Index> realIndices = new HashSet<>();
        for (d_2 index : indices) realIndices.add(index.inner);
        inner = new TableInfo(name, realColumns, foreignKeys, realIndices);
    }

    public static d a(k1.a_2 db, String tableName) {
        return new d(TableInfo.read(db.inner, tableName));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d && inner.equals(((d) o).inner);
    }

    @Override
    public int hashCode() {
        return inner.hashCode();
    }

    @Override
    public String toString() {
        return inner.toString();
    }

    public static final class a_2 {
        final TableInfo.Column inner;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            inner = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    public static final class d_2 {
        final TableInfo.Index inner;

        public d_2(String name, boolean unique, List<String> columns, List<String> orders) {
            inner = new TableInfo.Index(name, unique, columns, orders);
        }
    }
}
