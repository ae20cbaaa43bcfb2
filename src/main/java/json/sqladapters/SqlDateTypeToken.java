/*
 * TypeToken subclass whose type argument captures java.sql.Date for Gson lookups.
 */
package json.sqladapters;

import java.sql.Date;

public final class SqlDateTypeToken extends com.google.gson.reflect.TypeToken<Date> {
}
