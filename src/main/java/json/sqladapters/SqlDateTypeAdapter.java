/*
 * Gson TypeAdapter that writes java.sql.Date values as text in the pattern "MMM d, yyyy" and
 * parses them back, with JSON null mapping to null both ways. FACTORY hands out a new adapter only
 * for the exact java.sql.Date class. Each adapter's single SimpleDateFormat is used under the
 * adapter's lock for both reading and writing, as the format keeps mutable state.
 */
package json.sqladapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Adapter for {@link java.sql.Date}.
 */
public final class SqlDateTypeAdapter extends TypeAdapter<Date> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Returning null lets Gson try its other factories; subclasses of java.sql.Date fail
            // the == check.
            return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateTypeAdapter() : null;
        }
    };
    /**
     * Uses the default locale and time zone, so month names and the parsed midnight follow the
     * device settings.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");
    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            String s = in.nextString();

            try {
                synchronized(this) {
                    java.util.Date utilDate = this.format.parse(s);
                    return new Date(utilDate.getTime());
                }
            } catch (ParseException e) {
                // Wraps the parse failure with the offending text and its JSON path, so malformed
                // input surfaces as a Gson syntax error.
                throw new JsonSyntaxException("Failed parsing '" + s + "' as SQL Date; at path " + in.getPreviousPath(), e);
            }
        }
    }
    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            String dateFormatAsString;
            synchronized(this) {
                dateFormatAsString = this.format.format(value);
            }

            out.value(dateFormatAsString);
        }
    }
}
