package json.sqladapters;

import java.sql.Date;

/**
 * Empty subclass; its only content is the type argument java.sql.Date.
 */
public final class SqlDateTypeToken extends j9.d<Date> {
}
