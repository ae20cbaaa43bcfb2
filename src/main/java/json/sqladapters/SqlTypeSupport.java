/*
 * Decides once, at class load, whether java.sql.Date can be loaded, and exposes the date, time and
 * timestamp factories only then. Otherwise IS_SQL_AVAILABLE is false and all three factories are
 * null, so callers check the flag before registering them.
 */
package json.sqladapters;

import com.google.gson.TypeAdapterFactory;

/**
 * Provides the {@link java.sql} type adapters when {@code java.sql.Date} can be loaded.
 */
public final class SqlTypeSupport {
    public static final boolean IS_SQL_AVAILABLE;
    public static final TypeAdapterFactory DATE_FACTORY;
    public static final TypeAdapterFactory TIME_FACTORY;
    public static final TypeAdapterFactory TIMESTAMP_FACTORY;

    static {
        boolean sqlTypesSupported;
        try {
            // Only loads the class; a missing class just sets the flag to false.
            Class.forName("java.sql.Date");
            sqlTypesSupported = true;
        } catch (ClassNotFoundException e) {
            sqlTypesSupported = false;
        }

        IS_SQL_AVAILABLE = sqlTypesSupported;
        if (IS_SQL_AVAILABLE) {
            DATE_FACTORY = SqlDateTypeAdapter.FACTORY;
            TIME_FACTORY = SqlTimeTypeAdapter.FACTORY;
            TIMESTAMP_FACTORY = SqlTimestampTypeAdapter.FACTORY;
        } else {
            TIMESTAMP_FACTORY = null;
            DATE_FACTORY = null;
            TIME_FACTORY = null;
        }

    }
}
