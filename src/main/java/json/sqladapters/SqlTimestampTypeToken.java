/*
 * TypeToken subclass whose type argument captures java.sql.Timestamp for Gson lookups.
 */
package json.sqladapters;

import java.sql.Timestamp;

public final class SqlTimestampTypeToken extends com.google.gson.reflect.TypeToken<Timestamp> {
}
